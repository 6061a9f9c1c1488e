/*
 * Shows a refreshable list of downloaded tracks and opens a tapped track through MarketNavigator,
 * logging views and clicks under page id 1005. initView wires the adapter to the shared downList
 * and shows a loading view. initData asks the presenter for tracks, and the result arrives through
 * loadDataSuccess or loadDataFail, which fill the list or show an empty or error view.
 * Pull-to-refresh clears downList and requests again. Exposure tracking is switched on and off
 * with onResume and onPause.
 */
package com.cynonex.neptune.ui.mvp.downloadpro

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tracker.exposure.ExposureHelper
import app.analytics.LogReporter
import app.analytics.MarketNavigator
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cynonex.neptune.adapter.DownloadListAdapter
import com.cynonex.neptune.bean.DownLoadTracksBean
import com.cynonex.neptune.bean.TracksData
import com.cynonex.neptune.http.HttpThrowable
import com.cynonex.neptune.ui.activity.ContainerActivity
import com.cynonex.neptune.ui.mvp.BaseRxLifeFragment
import com.cynonex.neptune.utils.NorepetHelper
import com.pasaruang.kid.duanchun.R
import com.scwang.smartrefresh.header.WaveSwipeHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

class DownloadListFragment : BaseRxLifeFragment<DownLoadListPresenter>(),
    DownLoadListContract.DownLoadlistView,
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Assigned in initView; the data and view callbacks all use it, so none of them may run before
     * initView.
     */
    lateinit var downloadListAdapter: DownloadListAdapter
    /**
     * The adapter is built over this same list, and results are appended to it, so only the clear
     * in onRefresh stops repeated loads from stacking.
     */
    var downList: MutableList<TracksData> = mutableListOf()
    /**
     * Each getter looks the view up on every access through requireView, so using one before the
     * view exists or after it is destroyed throws.
     */
    private val recyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val mRefreshLayout: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
    private val floatActionButton: FloatingActionButton get() = requireView().findViewById<FloatingActionButton>(R.id.floatActionButton)

    override fun getLayout(): Int {

        return R.layout.fragment_tag_products
    }

    override fun initView(view: View) {
        LogReporter.logAction(1005)
        mRefreshLayout.setRefreshHeader(WaveSwipeHeader(context))
        (activity as? ContainerActivity)?.setToolTitle(getString(R.string.txt_profile_download))
        recyclerView.layoutManager = LinearLayoutManager(context)
        downloadListAdapter = DownloadListAdapter(downList)
        recyclerView.adapter = downloadListAdapter
        downloadListAdapter.setOnItemClickListener(this)
        // The loading view sits in the adapter's empty-view slot until a result replaces it with
        // data, the empty view or the error view.
        showLoading()
        mRefreshLayout.setOnRefreshListener( object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
               this@DownloadListFragment.onRefresh()
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            @SuppressLint("RestrictedApi")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast relies on the LinearLayoutManager set earlier in initView.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Show the back-to-top button once the list is scrolled past the tenth item
                if (layoutManager.findLastVisibleItemPosition() >= 10) {
                    floatActionButton.visibility = View.VISIBLE
                } else {
                    floatActionButton.visibility = View.INVISIBLE
                }
            }
        })
        floatActionButton.setOnClickListener {
            recyclerView.smoothScrollToPosition(0)
        }
        recyclerView.isNestedScrollingEnabled = true
        // The tag names this list for ExposureHelper before bindRecycler attaches tracking to it.
        recyclerView.setTag(R.id.exp_view_name_id, "download_list")
        ExposureHelper.bindRecycler(recyclerView)
    }


    override fun initData() {
        mPresenter?.getTracks()
    }

    fun transformListFromData(bean: DownLoadTracksBean?) {
        // A null bean, or data that is not an ArrayList, becomes an empty list, which leads to the
        // empty view.
        var list: MutableList<TracksData> = bean?.data as? ArrayList<TracksData> ?: ArrayList()
        downList.addAll(list)
        // downList is checked after appending, so a load that returns zero items into a cleared
        // list shows the empty view.
        if (downList.size <= 0) {
            showEmpty()
            return
        }
        downloadListAdapter.setNewData(downList)
        downloadListAdapter.notifyDataSetChanged()
        // Marks the list as complete, so no further page is requested.
        downloadListAdapter.loadMoreEnd()
    }

    override fun loadDataSuccess(tacks: DownLoadTracksBean) {
        transformListFromData(tacks)
        mRefreshLayout.finishRefresh()
    }

    override fun loadDataFail(e: HttpThrowable){
        mRefreshLayout.finishRefresh()
        // The error view shows only while the adapter holds no items, as after a refresh that
        // cleared the list.
        downloadListAdapter.setEmptyView(errorView())
    }

    fun showEmpty(){
        downloadListAdapter.setEmptyView(emptyView())
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Taps that come too quickly after the last one are ignored, so the item is not opened
        // twice.
        if (NorepetHelper.isFastClick()) {
            return
        }
        if (adapter != null) {
            // An out-of-range position is ignored: with 5 items the last index is 4, so position 5
            // returns here.
            if (adapter.data.size - 1 < position) {
                return
            }
            var downItem = adapter.data.get(position) as TracksData
            onOpenItem(downItem)
        }
    }

    fun onRefresh() {
        downList.clear()
        // Notifying right after the clear empties the list on screen before the new request
        // answers.
        downloadListAdapter.notifyDataSetChanged()
        initData()
    }


    private fun exUpdate(visible: Boolean) {
        try{
            // The getter throws instead of returning null when there is no view, and the catch
            // below absorbs that.
            if (recyclerView != null) {
                ExposureHelper.setVisible(recyclerView,visible)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    fun onOpenItem(
        item: TracksData,
    ) {
        // The source string is built as page.slot.index.product; item index 2 with product_id 77
        // gives "1005.1.2.77".
        MarketNavigator.instance.openWithSource(
            context,item.scheme_url,
            "1005.1.${downList.indexOf(item)}.${item.product_id}")
        LogReporter.logClickEvent(1005,1,item.product_id,downList.indexOf(item), item.product_id, "0")
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this fragment as the view, which injects the presenter
        // used by initData.
        DaggerDownLoadComponent
            .builder()
            .appComponent(appComponent)
            .downLoadModule(
                DownLoadModule(
                    this
                )
            )
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {}

    override fun showLoading(){
        downloadListAdapter.setEmptyView(loadingView())
    }

    override fun showMessage(message: String){}
    override fun onResume() {
        super.onResume()
        // Exposure tracking runs only while the fragment is resumed; onPause turns it off again.
        exUpdate(true)
    }

    override fun onPause() {
        super.onPause()
        exUpdate(false)
    }

}
