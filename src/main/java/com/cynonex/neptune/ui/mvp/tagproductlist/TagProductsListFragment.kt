/*
 * Shows a paged list of products for one tag, whose numeric id comes from the "PATHPARAM"
 * argument, and asks the injected presenter for each page. Pull-to-refresh sets isRefesh to true
 * and clears the list. Scrolling to the end sets it to false. Both paths then call initData, which
 * passes the flag and tagId to the presenter. Results come back through loadDataSuccess or
 * loadDataFail. transformListFromData then appends the page to dataBeanList, which the adapter
 * shares, and uses the page size to decide whether paging stops. Exposure tracking follows
 * onResume and onPause, and item clicks open the item's scheme_url with a source string built from
 * its list index and id.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import app.analytics.LogReporter
import app.analytics.MarketNavigator
import tracker.exposure.ExposureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pasaruang.kid.duanchun.R
import com.cynonex.neptune.adapter.TagProductListAdapter
import com.cynonex.neptune.bean.TagProductItemBean
import com.cynonex.neptune.bean.TagProductsListBean
import com.cynonex.neptune.bean.Tags
import com.cynonex.neptune.http.HttpThrowable
import com.cynonex.neptune.ui.activity.ContainerActivity
import com.cynonex.neptune.ui.mvp.BaseRxLifeFragment
import com.cynonex.neptune.utils.NorepetHelper
import com.cynonex.neptune.widget.WrapContentLinearLayoutManager
import com.scwang.smartrefresh.header.WaveSwipeHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

class TagProductsListFragment : BaseRxLifeFragment<TagProductsListPresenter>(), TagProductsListContract.View,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private var mTag: Tags? = null
    private var tagId = 0
    private lateinit var tagProductListAdapter: TagProductListAdapter
    /**
     * True for a first load or refresh and false for a load-more request; it picks the branch
     * taken in loadDataSuccess, refeshLoad and transformListFromData.
     */
    private var isRefesh = true
    /**
     * The same list object is handed to the adapter in initView and again through setNewData, so
     * adding to it and notifying the adapter updates what is shown.
     */
    private val dataBeanList: MutableList<TagProductItemBean> = mutableListOf()
    /**
     * These views are looked up on every access through requireView(), so reading one before
     * onCreateView or after the view is destroyed throws IllegalStateException.
     */
    private val recyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val mRefreshLayout: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
    private val floatActionButton: FloatingActionButton get() = requireView().findViewById<FloatingActionButton>(R.id.floatActionButton)

    override fun getLayout(): Int {
        return R.layout.fragment_tag_products
    }

    override fun initData() {
        // A null presenter, before injection, makes this call do nothing.
        mPresenter?.getProductsByTag(isRefesh, tagId)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component with this fragment as the module's view and injects into it.
        DaggerTagProductsListComponent.builder()
            .appComponent(appComponent)
            .tagProductsListModule(TagProductsListModule(this))
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {}
    override fun showMessage(message: String) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle? = this.arguments
        // With no arguments or a blank value, tagId stays 0.
        if (bundle != null) {
            val paramString = bundle.getString("PATHPARAM")
            if (!paramString.isNullOrBlank()) {
                val pathParam =
                    bundle.getString("PATHPARAM")?.replace("/", "")
                tagId = Integer.parseInt(pathParam!!)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        exUpdate(false)
    }

    override fun onResume() {
        super.onResume()
        exUpdate(true)
    }

    private fun exUpdate(isVisibleToUser: Boolean) {
        // requireView() inside the getter throws when no view exists; the catch prints that
        // instead of crashing.
        try {
            if (recyclerView != null) {
                ExposureHelper.setVisible(recyclerView, isVisibleToUser)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(view: View) {

        mRefreshLayout.setRefreshHeader(WaveSwipeHeader(context))

        val layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        // tagId is read here, so onCreate must have parsed it before initView runs.
        tagProductListAdapter = TagProductListAdapter(dataBeanList, tagId)
        recyclerView.adapter = tagProductListAdapter
        recyclerView.isNestedScrollingEnabled = true
        // Labels the list with "tag" under exp_view_name_id before it is bound for exposure
        // tracking.
        recyclerView.setTag(R.id.exp_view_name_id, "tag")
        ExposureHelper.bindRecycler(recyclerView)
        LogReporter.logAction(1002)
        tagProductListAdapter.setOnItemClickListener(this)
        tagProductListAdapter.setOnLoadMoreListener(this, recyclerView)

        // The loading view is set as the adapter's empty view, so it shows while no items are
        // loaded.
        showLoading()
        mRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                // The button appears once the last visible position reaches 10; for example,
                // seeing position 12 shows it and scrolling back to 9 hides it, while INVISIBLE
                // keeps its layout space.
                if (lastPosition >= 10) {
                    floatActionButton.setVisibility(View.VISIBLE)
                } else {
                    floatActionButton.setVisibility(View.INVISIBLE)
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        floatActionButton.setOnClickListener {
            recyclerView.scrollToPosition(0);
        }
    }


    override fun loadDataSuccess(tagProductsListBean: TagProductsListBean) {
        // Only a refresh has a pull-to-refresh animation to stop; load-more state is settled in
        // transformListFromData.
        if (isRefesh) {
            mRefreshLayout.finishRefresh()
        }
        transformListFromData(tagProductsListBean)
    }

    override fun loadDataFail(e: HttpThrowable) {
        refeshLoad()
        // A 401 also triggers loginFace after the failure state has been reset.
        if (e.code == 401) {
            loginFace()
        }
    }

    override fun loadMoreComplete() {
        tagProductListAdapter.loadMoreComplete()
    }

    override fun loadMoreEnd() {
        tagProductListAdapter.loadMoreEnd()
    }

    override fun loadMoreFail() {
        tagProductListAdapter.loadMoreFail()
    }

    /**
     * 刷新加载处理失败
     */
    private fun refeshLoad() {
        // A failed refresh shows the error view, while a failed load-more marks the adapter's
        // footer as failed.
        if (isRefesh) {
            mRefreshLayout.finishRefresh()
            showError()
        } else {
            loadMoreFail()
        }
    }

    /**
     * Item 点击跳转页面
     */
    private fun onOpenItem(item: TagProductItemBean) {
        val uri = item.scheme_url
        // The source string joins list index and id; for example, index 3 and id 57 give
        // "1002.1.3.57", and an item not in the list gives index -1.
        val source = StringBuilder("1002.1.").append(dataBeanList.indexOf(item))
            .append('.')
            .append(item.id).toString()

        MarketNavigator.instance.openWithSource(context, uri, source)
        LogReporter
            .logClickEvent(
                1002,
                1,
                mTag?.id!!,
                item.id,
                dataBeanList.indexOf(item),
                item.id.toString()
            )
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh() {
        isRefesh = true
        // The list is emptied before the request, so it stays empty until the new first page
        // arrives.
        dataBeanList.clear()
        tagProductListAdapter.notifyDataSetChanged()
        initData()
    }

    /**
     * Item 点击处理
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Clicks arriving too soon after the previous one are dropped.
        if (NorepetHelper.isFastClick()) {
            return
        }
        adapter?.let {

            // Rejects positions past the end; with 5 items, position 5 gives 4 < 5 and returns.
            if ((adapter.data.size - 1) < position) {
                return
            }
            val result = adapter.data[position] as TagProductItemBean
            onOpenItem(result)
        }
    }

    override fun showEmpty() {
        tagProductListAdapter.setEmptyView(emptyView())
    }

    private fun showError() {
        tagProductListAdapter.setEmptyView(errorView())
    }

    override fun showLoading() {
        tagProductListAdapter.setEmptyView(loadingView())
    }

    /**
     * RecyclerView 页面加载更多，滚动自动加载
     */
    override fun onLoadMoreRequested() {
        isRefesh = false
        initData()
    }

    /**
     * 数据处理，集合封装咋后，填充
     */
    private fun transformListFromData(data: TagProductsListBean?) {
        // mTag is replaced on every response, including load-more pages.
        this.mTag = data?.tags
        val list: ArrayList<TagProductItemBean>

        // Requires a non-null result; product data that is missing reads as an empty page.
        list = data!!.products.data as? ArrayList<TagProductItemBean> ?: ArrayList()
        if(activity is ContainerActivity) {
            (activity as ContainerActivity).setToolTitle(data.tags.name);
        }
        if (!isRefesh) {
            // An empty load-more page ends paging without touching the list.
            if(list.size <= 0 ) {
                loadMoreEnd()
                return
            }
            dataBeanList.addAll(list)
            tagProductListAdapter.setNewData(dataBeanList)
            tagProductListAdapter.notifyDataSetChanged()

            // Fewer than 10 items counts as the last page; 7 items call loadMoreEnd, while 10 call
            // loadMoreComplete so the next scroll to the end requests another page.
            if (list.size < 10) {
                loadMoreEnd()
            } else {
                loadMoreComplete()
            }
        } else {
            // An empty first page shows the empty view and leaves load-more state unchanged.
            if(list.size <= 0 ) {
                showEmpty();
                return
            }
            dataBeanList.addAll(list)
            tagProductListAdapter.setNewData(dataBeanList)
            tagProductListAdapter.notifyDataSetChanged()
            // A full first page leaves load-more enabled, so reaching the end requests the next
            // page.
            if (list.size < 10) {
                loadMoreEnd()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(pathParam: String?): TagProductsListFragment {
            val fragment = TagProductsListFragment()
            val bundle: Bundle = Bundle()
            // A null pathParam is stored as is; onCreate then skips parsing and tagId stays 0.
            bundle.putString("PATHPARAM", pathParam)
            fragment.arguments = bundle
            return fragment
        }
    }

}
