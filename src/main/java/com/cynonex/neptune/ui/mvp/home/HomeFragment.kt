/*
 * Shows the home feed: a pull-to-refresh, paged list of product items under a header whose content
 * comes from a separate header fragment. The presenter fetches a page through
 * getHomeData(isRefesh), and the answer comes back through loadDataSuccess or loadDataFail. The
 * isRefesh flag, set by onRefresh or onLoadMoreRequested, decides whether a result refills the
 * cleared list and ends the refresh, or is appended and updates the load-more footer. Each
 * successful response also updates the header fragment, the campaign setting and the splash ad
 * download, and may show the update dialog. Scroll listeners toggle the back-to-top button and
 * send the header's exposure event when the list settles at the top, while onResume and onPause
 * switch the exposure helper's visibility.
 */
package com.cynonex.neptune.ui.mvp.home

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.config.AppConfig
import app.analytics.LogReporter
import app.analytics.MarketNavigator
import app.dialog.UpdateDialog
import tracker.exposure.ExposureHelper

import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cynonex.neptune.adapter.HomeAdapter
import com.cynonex.neptune.bean.HomeBean
import com.cynonex.neptune.bean.TagProductItemBean
import com.cynonex.neptune.http.HttpThrowable
import com.cynonex.neptune.ui.mvp.BaseRxLifeFragment
import com.cynonex.neptune.ui.mvp.CommonActivity
import com.cynonex.neptune.utils.NorepetHelper
import com.cynonex.neptune.utils.glide.AdUtils
import com.cynonex.neptune.widget.WrapContentLinearLayoutManager
import com.pasaruang.kid.duanchun.R
import com.scwang.smartrefresh.header.WaveSwipeHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

class HomeFragment : BaseRxLifeFragment<HomePresenter>(),
    HomeContract.HomeView, BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Lets the header exposure fire once each time the list comes back to the top: it is cleared
     * after sending and set again only after the list settles below position 0.
     */
    private var isExposure = true
    var headTagFragment: HeadTagFragment? = null
    /**
     * Never assigned in this class, so these lateinit values must be set before initView reads
     * them, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var dataBeanList: MutableList<TagProductItemBean>
    lateinit var mHomeAdapter: HomeAdapter
    var mHeaderView: View? = null
    var isShowUpdateDialog = true
    /**
     * True for the first page and for pull-to-refresh, false for load-more pages; loadDataSuccess,
     * transformListFromData and refeshLoad all branch on it.
     */
    private var isRefesh = true
    lateinit var linage: WrapContentLinearLayoutManager
    /**
     * Each access looks the view up through requireView, so these work only while the fragment has
     * a view; at other times they throw IllegalStateException.
     */
    private val recyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val mRefreshLayout: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
    private val floatActionButton: FloatingActionButton get() = requireView().findViewById<FloatingActionButton>(R.id.floatActionButton)

    override fun setData(data: Any?) {

    }

    override fun showMessage(message: String) {

    }


    /**
     * context!! throws if the fragment is not attached when the component is built.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMainComponent.builder()
            .appComponent(appComponent)
            .mainModule(MainModule(this, context!!))
            .build()
            .inject(this)
    }

    override fun getLayout(): Int = R.layout.fragment_home

    @SuppressLint("RestrictedApi")
    override fun initView(view: View) {
        mRefreshLayout.setRefreshHeader(WaveSwipeHeader(context))
        LogReporter.logAction(1000)
        recyclerView.layoutManager = linage
        recyclerView.adapter = mHomeAdapter
        mHeaderView =
            LayoutInflater.from(context).inflate(R.layout.layout_home_header, null)
        mHomeAdapter.addHeaderView(mHeaderView)
        // The plain cast throws if no fragment with this tag exists yet, because null cannot be
        // cast to the non-null type.
        headTagFragment =
            fragmentManager?.findFragmentByTag("tag_home_header") as HeadTagFragment
        mHomeAdapter.onItemClickListener = this
        // The loading view is the adapter's empty view, shown until the first response replaces it
        // with data, the empty view or the error view.
        showLoading()
        // 给列表打上首页标记
        recyclerView.setTag(267452419, "home")
        // 初始化曝光管理工具 绑定列表
        ExposureHelper.bindRecycler(recyclerView)
        //监听加载更多
        mHomeAdapter.setOnLoadMoreListener(this, recyclerView)

        // 监听 floatActionButton 点击事件
        floatActionButton.setOnClickListener {
            recyclerView.smoothScrollToPosition(0)
        }

        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                onRefresh()
            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Index 0 is the header added in initView, so the button appears only once the
                // header has scrolled completely out of view.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstCompletelyVisibleItemPosition =
                    linearLayoutManager.findFirstVisibleItemPosition()
                if (firstCompletelyVisibleItemPosition >= 1) {
                    floatActionButton.visibility = View.VISIBLE
                } else {
                    floatActionButton.visibility = View.INVISIBLE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is checked only after scrolling stops, not on every intermediate frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val firstPosition = layoutManager.findFirstVisibleItemPosition()

                if (firstPosition == 0 && isExposure) {
                    isExposure = false
                    headTagFragment?.trackSendExp()
                }
                if (firstPosition > 0) {
                    isExposure = true
                }

            }
        })

    }

    override fun initData() {
        // The flag passed here tells the presenter which kind of page is wanted; nothing is
        // requested if the presenter is null.
        mPresenter?.getHomeData(isRefesh)
    }


    var mHomeBean: HomeBean? = null


    private fun transformListFromData(data: HomeBean) {

        mHomeBean = data
        // Throws NullPointerException when the response has no currency_unit; the preceding
        // assignment makes mHomeBean itself non-null here.
        AppConfig.campaign = mHomeBean?.currency_unit!!
        val dataList = data.products.data
        // Throws if the header fragment was not found in initView.
        headTagFragment!!.notifyDataChange(data)

        //check whether need to update
        if (data.version.isNeedUpdate) {
            // Shown at most once per fragment instance, since the flag is never reset, not even by
            // pull-to-refresh.
            if (isShowUpdateDialog) {
                val version = data.version
                val updateDialog = UpdateDialog()
                updateDialog.version = version
                updateDialog.listener = mUpdateListener
                updateDialog.show(childFragmentManager, "dialog-argument")
                isShowUpdateDialog = false
            }
        }
        AdUtils.downloadSplashAd(data.feature.splash_screen, activity)


        if (isRefesh) {
            if (dataList.size > 0) {
                dataBeanList.addAll(dataList)
                mHomeAdapter.setNewData(dataBeanList)
                mHomeAdapter.notifyDataSetChanged()
                // Ten is treated as the page size: a refresh returning 7 items ends paging at
                // once, while one returning 10 leaves load-more enabled.
                if (dataList.size < 10) {
                    loadMoreEnd()
                }
            } else {
                // The list was already cleared in onRefresh, so an empty first page shows the
                // empty view.
                showEmpty()
            }
        } else {
            if (dataList.size > 0) {
                dataBeanList.addAll(dataList)
                mHomeAdapter.setNewData(dataBeanList)
                mHomeAdapter.notifyDataSetChanged()
                if (dataList.size < 10) {
                    loadMoreEnd()
                } else {
                    loadMoreComplete()
                }
            } else {
                // An empty load-more page ends paging, so no further page is requested.
                loadMoreEnd()
            }
        }
    }


    override fun loadMoreComplete() {
        mHomeAdapter.loadMoreComplete()
    }


    override fun loadMoreEnd() {
        mHomeAdapter.loadMoreEnd()
    }


    override fun loadMoreFail() {
        mHomeAdapter.loadMoreFail()
    }


    override fun showLoading() {
        mHomeAdapter.emptyView = loadingView()
    }


    override fun showEmpty() {
        mHomeAdapter.emptyView = emptyView()
    }


    fun showError() {
        mHomeAdapter.emptyView = errorView()
    }

    override fun loadDataSuccess(homeBean: HomeBean) {

        // The refresh indicator is stopped only for refreshes; load-more pages end through the
        // footer calls in transformListFromData.
        if (isRefesh) {
            mRefreshLayout.finishRefresh()
        }

        transformListFromData(homeBean)

    }


    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Ignores rapid repeated taps so that one tap opens only one page.
        if (NorepetHelper.isFastClick()) {
            return
        }

        if (adapter == null) return

        //位置超出数据范围时忽略
        if (adapter.data.size - 1 < position) return

        (adapter.data[position]).run {

            val bean = (this as TagProductItemBean)

            LogReporter.logClickEvent(
                1000,
                3, 0,
                bean.id, position, bean.id.toString()
            )

            // For position 5 and id 42 this produces "1000.3.5.42", the same values passed to the
            // click log above.
            val source = "1000.3.$position.${bean.id}"

            //  页面的跳转
            MarketNavigator.instance.openWithSource(context, bean.scheme_url, source)

        }


    }


    override fun onLoadMoreRequested() {
        // Clearing the flag before fetching makes the response append to the list rather than
        // replace it.
        isRefesh = false
        initData()
    }


    override fun onPause() {
        super.onPause()
        exUpdate(false)
    }


    override fun loadDataFail(e: HttpThrowable) {
        // Routes the failure to the refresh or load-more path according to isRefesh.
        refeshLoad()
        val code = e.code

    }


    fun onRefresh() {
        isRefesh = true
        // The old items are removed before the request, so until the response arrives the list is
        // empty and the refreshed page replaces the old one.
        dataBeanList.clear()
        mHomeAdapter.notifyDataSetChanged()
        initData()
    }


    override fun onResume() {
        super.onResume()
        exUpdate(true)
    }


    //刷新和加载更多失败
    fun refeshLoad() {
        if (isRefesh) {
            mRefreshLayout.finishRefresh()
            // After a failed refresh the list is empty, so the error view becomes visible; a
            // failed load-more keeps its items and only marks the footer as failed.
            showError()
        } else {
            loadMoreFail()
        }
    }


    private fun exUpdate(visible: Boolean) {
        // The recyclerView getter calls requireView, which throws once the view is gone; the catch
        // stops that from crashing onPause or onResume.
        try {
            if (recyclerView != null) {
                ExposureHelper.setVisible(recyclerView, visible)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //    刷新app
    var mUpdateListener: UpdateDialog.ActionListener = object : UpdateDialog.ActionListener {
        // Opens the version URL; when the opened view is dismissed, a mandatory update closes the
        // activity. Throws NullPointerException if no version data has been loaded.
        override fun onOK(dialog: DialogFragment) {

            val url = mHomeBean?.version?.url
            MarketNavigator.instance.openUri(context, url, DialogInterface.OnDismissListener {

                val version = mHomeBean?.version ?: throw NullPointerException()

                if (version.isMustUpdate) {
                    activity?.finish()
                }

            }, true, "")

            (dialog).dismiss()

        }

        override fun onCancel() {
            // Cancelling a mandatory update closes the activity, and missing version data throws
            // NullPointerException.
            val mustUpdate = mHomeBean?.version?.isMustUpdate
            if (mustUpdate == null) {
                throw NullPointerException()
            } else {
                if (mustUpdate) {
                    activity?.finish()
                }
            }
        }
    }

    private fun login() {
        // Nothing happens when the host activity is not a CommonActivity.
        if (activity is CommonActivity) {
            (activity as CommonActivity).loginFace()
        }
    }
}
