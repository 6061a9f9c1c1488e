/*
 * Drives the home page header, which has three parts: an auto-playing image banner, a horizontal
 * tag list with left and right arrow hints, and a text marquee. notifyDataChange is the entry
 * point. It refills the banner, tag and marquee lists from a HomeBean, then reports an exposure
 * for the banner page currently shown. The banner's page listener keeps currentPosition up to date
 * for that exposure. Banner and tag clicks log an event and then open the item's scheme_url
 * through MarketNavigator with a source string. initView must run before any other call, because
 * it sets the lateinit views, layoutManager and adapter that every later method uses.
 */
package com.cynonex.neptune.ui.mvp.home

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cynonex.neptune.R
import com.cynonex.neptune.adapter.TagHeaderAdapter
import com.cynonex.neptune.bean.BannerData
import com.cynonex.neptune.bean.HomeBean
import com.cynonex.neptune.bean.TagData
import com.cynonex.neptune.helper.BannerImageLoader
import com.cynonex.neptune.ui.mvp.BaseRxLifeFragment
import com.cynonex.neptune.ui.mvp.CommonActivity
import com.cynonex.neptune.utils.NorepetHelper
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.SimpleMF
import com.gongwen.marqueen.SimpleMarqueeView
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import app.analytics.LogReporter
import app.analytics.MarketNavigator
import com.jess.arms.di.component.AppComponent

class HeadTagFragment : BaseRxLifeFragment<HomePresenter>(), OnBannerListener, BaseQuickAdapter.OnItemClickListener {

    override
    fun setData(data: Any?) {
    }

    override
    fun getLayout(): Int {
        return R.layout.fragment_home_head_tag
    }

    override
    fun initData() {
    }

    override
    fun setupFragmentComponent(appComponent: AppComponent) {
    }

    private lateinit var tagHeaderAdapter: TagHeaderAdapter
    /**
     * This same list instance is given to TagHeaderAdapter and later passed back through
     * setNewData, so refilling it also refills the adapter's data.
     */
    private var tagDataList: MutableList<TagData> = ArrayList()
    /**
     * Handed to Banner.setImages and indexed by banner position in trackSendExp and OnBannerClick.
     * It is empty until notifyDataChange fills it.
     */
    private val banners = arrayListOf<BannerData>()

    /**
     * 作用：跑马灯
     */
    private lateinit var marqueeView: SimpleMarqueeView<String>
    /**
     * Filled by transformListFromData and given to a fresh marquee factory on each refresh.
     */
    var dataMarquee: MutableList<String> = ArrayList()
    private lateinit var layoutManager: LinearLayoutManager


    override
    fun initView(view: View) {
        // Pages advance automatically every 3000 ms. The image list is empty at this point and is
        // replaced in notifyDataChange.
        requireView().findViewById<Banner>(R.id.banner).setImageLoader(BannerImageLoader())
        requireView().findViewById<Banner>(R.id.banner).isAutoPlay(true)
        requireView().findViewById<Banner>(R.id.banner).setDelayTime(3000)
        requireView().findViewById<Banner>(R.id.banner).setBannerStyle(1)
        requireView().findViewById<Banner>(R.id.banner).setIndicatorGravity(6)
        requireView().findViewById<Banner>(R.id.banner).setOnBannerListener(this)
        requireView().findViewById<Banner>(R.id.banner).setImages(banners)

        layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        requireView().findViewById<RecyclerView>(R.id.tagRecyclerView).setLayoutManager(layoutManager)

        // This view is found from the view parameter, while the others are found through
        // requireView().
        marqueeView = view.findViewById(R.id.marqueeView)
        tagHeaderAdapter = TagHeaderAdapter(tagDataList, activity)
        requireView().findViewById<RecyclerView>(R.id.tagRecyclerView).setAdapter(tagHeaderAdapter)
        tagHeaderAdapter.setOnItemClickListener(this)

        requireView().findViewById<Banner>(R.id.banner).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override
            fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override
            fun onPageSelected(position: Int) {
                // trackSendExp reads this to pick which banner's exposure to report.
                currentPosition = position
            }

            override
            fun onPageScrollStateChanged(state: Int) {
            }


        })

        requireView().findViewById<RecyclerView>(R.id.tagRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override
            fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While dragging, the arrows only follow the direction of scroll; dx of zero
                // counts as forward. Once scrolling stops, viewShow sets them from the actual
                // visible range.
                if (dx >= 0) {
                    requireView().findViewById<ImageView>(R.id.img_left).setVisibility(View.INVISIBLE)
                    requireView().findViewById<ImageView>(R.id.img_right).setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<ImageView>(R.id.img_left).setVisibility(View.VISIBLE)
                    requireView().findViewById<ImageView>(R.id.img_right).setVisibility(View.INVISIBLE)
                }

            }

            override
            fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewShow()
                }

            }
        })

    }


    fun viewShow() {
        // Example with 5 tags: if items 0..2 are visible, the left arrow is hidden (0 is not above
        // 0) and the right arrow is shown (2 is less than 4). If items 2..4 are visible, the
        // reverse happens. With no tags, both positions are RecyclerView.NO_POSITION (-1), and
        // both arrows end up hidden.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        if (firstVisible > 0) {
            requireView().findViewById<ImageView>(R.id.img_left).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<ImageView>(R.id.img_left).setVisibility(View.INVISIBLE)
        }

        if (lastVisible >= tagDataList.size - 1) {
            requireView().findViewById<ImageView>(R.id.img_right).setVisibility(View.INVISIBLE)
        } else {
            requireView().findViewById<ImageView>(R.id.img_right).setVisibility(View.VISIBLE)
        }

    }

    private var currentPosition: Int = 0

    fun trackSendExp() {
        // Returns early when the stored page is past the last banner, which includes the case of
        // an empty list (size - 1 = -1).
        if (banners.size - 1 < currentPosition) return
        val scheme_url = banners[currentPosition].scheme_url
        var ad_product_id = "0"
        var errorMsg = "根据scheme 获取 ad_product_id 失败"
        var foundProductId = false

        // 从 scheme 中解析 ad_product_id，解析不到时为 "0"
        try {
            // Example: for a scheme whose host is "products" and whose path is "/123", the id
            // becomes "123". Every "/" is removed, so "/12/3" becomes "123".
            val schemeUri = Uri.parse(scheme_url)
            if ("products" == schemeUri?.host) {
                // A null path throws here. The exception is swallowed, foundProductId stays false,
                // and ad_product_id keeps "0".
                ad_product_id = schemeUri.path?.replace("/", "") ?: throw NullPointerException()
                foundProductId = true
            } else {
                errorMsg = "根据不是产品详情 ad_product_id=0"
            }
        } catch (ignored: Exception) {
        } finally {
            // The outcome is logged in every case. Because the catch block swallows errors,
            // reporting below still runs.
            if (foundProductId) {
                Log.i("market", "埋点上包时获取的ad_product_id是" + ad_product_id)
            } else {
                Log.e("market", errorMsg)
            }
        }




        // The event name always uses 0 in its third slot, followed by the banner id. The real page
        // index is passed as a separate argument.
        LogReporter.logScmEventWithAd("1000.1.0.${banners[currentPosition].id}", currentPosition, ad_product_id)

    }


    override
    fun OnBannerClick(position: Int) {
        // Repeated taps that NorepetHelper flags as too fast are ignored before any logging or
        // navigation.
        if (NorepetHelper.isFastClick()) {
            return
        }

        var ad_product_id: String? = ""
        val scheme_url = banners[position].scheme_url
        var isPutAdProduceId = false//解析过程是否正常完成

        try {
            val schemeUri = Uri.parse(scheme_url)
            if ("products" == schemeUri?.host) {
                ad_product_id = schemeUri.path?.replace("/", "") ?: throw NullPointerException()
                Log.i("market", "埋点上包时获取的ad_product_id是$ad_product_id")
            } else {
                ad_product_id = "0"
                Log.e("market", "根据不是产品详情 ad_product_id=0")
            }


            // This flag is reached only when the try block finishes without throwing. A
            // non-product scheme also gets here, with "0".
            isPutAdProduceId = true
        } catch (ignored: Exception) {
        } finally {
            // If parsing threw, the id is forced back to "0". Every path therefore leaves a
            // non-null value for the assertion below.
            if (!isPutAdProduceId) {
                ad_product_id = "0"
                Log.e("market", "根据scheme 获取 ad_product_id 失败")
            }

        }

        LogReporter.logSimpleEvent(1000, 1, banners[position].id, position, ad_product_id!!)

        // Example source: position 2 and banner id 57 give "1000.1.2.57".
        MarketNavigator.instance.openWithSource(context, banners[position].scheme_url, "1000.1.$position.${banners[position].id}")
    }

    override
    fun onStart() {
        super.onStart()
        // Flipping and autoplay run only between onStart and onStop, so they are paused while the
        // fragment is not visible.
        marqueeView.startFlipping()
        requireView().findViewById<Banner>(R.id.banner).startAutoPlay()
    }

    override
    fun onStop() {
        super.onStop()
        marqueeView.stopFlipping()
        requireView().findViewById<Banner>(R.id.banner).stopAutoPlay()
    }

    fun notifyDataChange(bean: HomeBean?) {

        banners.clear()
        // A null bean, or a bean without banner data, makes this cast throw, so callers must pass
        // a complete bean. The cast also smart-casts bean to non-null, which is what lets the
        // later bean.tags calls compile.
        banners.addAll(bean?.banners?.data as ArrayList)

        // start() re-renders the banner from the refreshed list.
        requireView().findViewById<Banner>(R.id.banner).setImages(banners)
        requireView().findViewById<Banner>(R.id.banner).start()

        // An empty tag list hides the whole tag row. The banner exposure is reported only when
        // tags are present.
        if (bean.tags.data.size <= 0) {
            requireView().findViewById<RelativeLayout>(R.id.relativelayout).setVisibility(View.GONE)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.relativelayout).setVisibility(View.VISIBLE)
            tagDataList.clear()
            tagDataList.addAll(bean.tags.data)
            tagHeaderAdapter.setNewData(tagDataList)
            tagHeaderAdapter.notifyDataSetChanged()
            trackSendExp()
        }
        // Sets the arrows again so they match the new tag count.
        viewShow()

        // This runs last, so a failure here leaves the banner and tags already updated.
        transformListFromData(bean)//转换数据

    }


    /**
     * 作用：初始化跑马灯
     */
    private fun initMarqueeViewData() {
        // A new factory is built on each refresh around the shared dataMarquee list, then flipping
        // is restarted.
        val marqueeFactory: MarqueeFactory<TextView, String> = SimpleMF<String>(activity)
        marqueeFactory.setData(dataMarquee)
        marqueeView.setMarqueeFactory(marqueeFactory)
        marqueeView.startFlipping()
    }

    override
    fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (NorepetHelper.isFastClick()) return
        // The position indexes the adapter's data, which is tagDataList, and each entry is cast to
        // TagData.
        onOpenItem(adapter!!.getData()[position] as TagData, position)
    }


    /**
     * 作用：拉取登陆
     */
    private fun login() {
        if (activity is CommonActivity)
            (activity as CommonActivity).loginFace()
    }

    /**
     * 作用：上报标签点击并打开对应链接
     */
    private fun onOpenItem(data: TagData?, position: Int) {
        // Logs event 1000/2 with the tag id and position. The source string then follows the same
        // pattern, e.g. "1000.2.0.8" for position 0 and id 8.
        LogReporter.logDefaultEvent(1000, 2, data!!.id, position)

        MarketNavigator.instance.openWithSource(context, data.scheme_url, "1000.2.$position.${data.id}")
    }


    /**
     * 作用：把跑马灯数据填入列表
     */
    private fun transformListFromData(bean: HomeBean?) {
        dataMarquee.clear()
        // A null bean or missing marquee data throws here, so callers must pass a complete bean.
        val listData = bean?.horseracelamp?.data ?: throw NullPointerException()
        if (listData.size <= 0) {
            requireView().findViewById<LinearLayout>(R.id.line_marq).setVisibility(View.GONE)
        } else {
            if (listData.size == 1) {
                requireView().findViewById<LinearLayout>(R.id.line_marq).setVisibility(View.VISIBLE)
                // A single item is added twice, which gives the factory two identical entries.
                dataMarquee.add(listData[0].content)
                dataMarquee.add(listData[0].content)
            } else {
                requireView().findViewById<LinearLayout>(R.id.line_marq).setVisibility(View.VISIBLE)
                for (data in listData)
                    dataMarquee.add(data.content)
            }
            // This is reached only for non-empty data. When the list is empty the row is hidden
            // and the previous factory is left in place.
            initMarqueeViewData()
        }
    }

}
