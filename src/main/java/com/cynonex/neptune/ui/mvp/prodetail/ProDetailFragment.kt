/*
 * Shows one loan product's detail screen. It reads a numeric product id from its arguments and
 * asks the presenter for that product. On success it fills the header, the amount and period
 * calculator, the condition list and three tabbed child fragments. Amount and period are picked in
 * a WheelPopup, whose callback setData recalculates the figures from the current defaults. Submit
 * first asks the presenter to track the download, and only loadTrackSuccess opens the download
 * link; a 401 on either request calls loginFace. Clicks and pickers depend on onDisplay having
 * run, which onClick checks through productInfoBean's initialization.
 */
package com.cynonex.neptune.ui.mvp.prodetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.config.AppConfig
import app.analytics.LogReporter
import app.analytics.MarketNavigator
import app.config.widget.WheelPopup
import com.jess.arms.di.component.AppComponent
import app.tools.LoadingHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cynonex.neptune.adapter.NewsViewPageAdapter
import com.cynonex.neptune.bean.ProductDataBean
import com.cynonex.neptune.bean.TrackResponseBean
import com.cynonex.neptune.http.HttpThrowable
import com.cynonex.neptune.ui.activity.ContainerActivity
import com.cynonex.neptune.ui.mvp.BaseRxLifeFragment
import com.cynonex.neptune.ui.mvp.prodetail.tabcontent.CommentFragment
import com.cynonex.neptune.ui.mvp.prodetail.tabcontent.LoanAuditFragment
import com.cynonex.neptune.ui.mvp.prodetail.tabcontent.LoanStepFragment
import com.cynonex.neptune.utils.ActivityUtils
import com.cynonex.neptune.utils.NorepetHelper
import com.cynonex.neptune.utils.StringUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.pasaruang.kid.duanchun.R


/**
 * Acts as the View of the ProDetail contract, as the click listener for every button it wires, and
 * as the WheelPopup callback for picker selections.
 */
class ProDetailFragment : BaseRxLifeFragment<ProDetailPresenter>(), View.OnClickListener, ProDetailContract.ProDetailView, WheelPopup.Callback {

    companion object {
        @JvmStatic
        fun newInstance(param: String?): ProDetailFragment {
            val fragment = ProDetailFragment()
            val args = Bundle()
            args.putString("PATHPARAM", param)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays 0 when the argument is missing, blank or not an integer, and that 0 is still sent to
     * getProductDetail in initData.
     */
    private var mProId = 0
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    private lateinit var newpAdape: NewsViewPageAdapter
    private lateinit var titleList: MutableList<String>
    private lateinit var productInfoBean: ProductDataBean
    /**
     * True while the conditions after the third are hidden and img_down shows the down icon; each
     * img_down click flips it.
     */
    private var isShowDown: Boolean = true;
    private var source: String? = null;
    /**
     * defAmount and defTime hold the selected amount and period strings; onDisplay seeds them with
     * the first list entries, and setData replaces one of them after each picker selection.
     */
    private var defAmount: String = "";
    private var defTime: String = "";
    /**
     * Each view property runs requireView().findViewById on every access, so it throws if read
     * before the view exists or after it is destroyed.
     */
    private val contentDetail: CoordinatorLayout get() = requireView().findViewById<CoordinatorLayout>(R.id.contentDetail)
    private val mAppBarLayout: AppBarLayout get() = requireView().findViewById<AppBarLayout>(R.id.mAppBarLayout)
    private val btnDetail: ImageView get() = requireView().findViewById<ImageView>(R.id.btnDetail)
    private val proName: TextView get() = requireView().findViewById<TextView>(R.id.proName)
    private val proScore: TextView get() = requireView().findViewById<TextView>(R.id.proScore)
    private val proScoreP: TextView get() = requireView().findViewById<TextView>(R.id.proScoreP)
    private val proScoreD: TextView get() = requireView().findViewById<TextView>(R.id.proScoreD)
    private val proScoreK: TextView get() = requireView().findViewById<TextView>(R.id.proScoreK)
    private val loanAmount: TextView get() = requireView().findViewById<TextView>(R.id.loanAmount)
    private val loanAmountRange: TextView get() = requireView().findViewById<TextView>(R.id.loanAmountRange)
    private val loanTime: TextView get() = requireView().findViewById<TextView>(R.id.loanTime)
    private val loanTimeRange: TextView get() = requireView().findViewById<TextView>(R.id.loanTimeRange)
    private val loanRequestAmount: TextView get() = requireView().findViewById<TextView>(R.id.loanRequestAmount)
    private val loanCardAmount: TextView get() = requireView().findViewById<TextView>(R.id.loanCardAmount)
    private val loanHandleFeeAmount: TextView get() = requireView().findViewById<TextView>(R.id.loanHandleFeeAmount)
    private val ll_loan_cdt: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.ll_loan_cdt)
    private val ll_loan_cdtsecond: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.ll_loan_cdtsecond)
    private val img_down: ImageView get() = requireView().findViewById<ImageView>(R.id.img_down)
    private val tabLayout: TabLayout get() = requireView().findViewById<TabLayout>(R.id.tabLayout)
    private val viewpager: ViewPager get() = requireView().findViewById<ViewPager>(R.id.viewpager)
    private val btn_next: Button get() = requireView().findViewById<Button>(R.id.btn_next)
    private val btnSubmit: Button get() = requireView().findViewById<Button>(R.id.btnSubmit)
    private val floatButton: FloatingActionButton get() = requireView().findViewById<FloatingActionButton>(R.id.floatButton)

    /**
     * Title order must match the order in which onDisplay adds the child fragments, because both
     * lists go to NewsViewPageAdapter by index.
     */
    private fun initDataList() {
        titleList = mutableListOf()
        fragmentList = mutableListOf()
        titleList.add(getString(R.string.txt_pro_detail_comment))
        titleList.add(getString(R.string.txt_loan_audit_info))
        titleList.add(getString(R.string.txt_loan_step))
        tabLayout.addTab(tabLayout.newTab().also {
            it.text = titleList[0]
        }, true)
        tabLayout.addTab(tabLayout.newTab().also {
            it.text = titleList[1]
        })
        tabLayout.addTab(tabLayout.newTab().also {
            it.text = titleList[2]
        })
        btnDetail.setOnClickListener(this)
        loanAmount.setOnClickListener(this)
        loanTime.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
        btn_next.setOnClickListener(this)
        floatButton.setOnClickListener(this)
        img_down.setOnClickListener(this)
        // source stays null when the hosting intent has no data URI or no "source" query.
        activity?.intent?.data?.getQueryParameter("source").also {
            source = it
        }
    }

    override fun setData(any: Any?) {
    }

    /**
     * Type 1 updates the amount and type 2 the period, the same codes that showSelectWheel passes
     * to WheelPopup. Any other type changes neither, but the figures are still recalculated. It
     * reads productInfoBean, so it relies on the picker only opening after onClick's
     * initialization check.
     */
    override fun setData(v: String, type: Int) {
        if (type == 1) {
            defAmount = v
        } else if (type == 2) {
            defTime = v
        }
        changeAmount(defAmount, defTime, productInfoBean.loan_rate, productInfoBean.loan_type)
    }

    /**
     * Reads indices 0, 1 and 2 of the list returned by computerPayAmount into the three result
     * rows, so that list must have at least three entries. Each amount is shown with
     * AppConfig.campaign in front of it.
     */
    private fun changeAmount(amount: String, period: String, rate: String, type: Int) {
        loanAmount.text = AppConfig.campaign + String.format(resources.getString(R.string.txt_loan_amount), StringUtils.formatPrice(amount, false))
        loanTime.text = String.format(resources.getString(R.string.txt_loan_time), StringUtils.formatPrice(period, false))
        val list = StringUtils.computerPayAmount(amount, period, rate, type)
        loanRequestAmount.text = String.format(resources.getString(R.string.txt_loan_amount_l), AppConfig.campaign + StringUtils.formatPrice(list[0], false))
        loanCardAmount.text = String.format(resources.getString(R.string.txt_loan_amount_l), AppConfig.campaign + StringUtils.formatPrice(list[1], false))
        loanHandleFeeAmount.text = String.format(resources.getString(R.string.txt_loan_amount_l), AppConfig.campaign + StringUtils.formatPrice(list[2], false))
    }

    /**
     * Name and scores are always set, but an empty loan_amount or period list returns early. In
     * that case no image, ranges, conditions or tabs are shown, and defAmount and defTime keep
     * their earlier values.
     */
    private fun onDisplay(bean: ProductDataBean) {
        productInfoBean = bean
        proName.text = bean.name
        if (activity is ContainerActivity) {
            (activity as ContainerActivity).setToolTitle(bean.name)
        }
        proScore.text = bean.gp_score
        proScoreP.text = bean.handling_fee_score.toString()
        proScoreD.text = bean.passing_rate_score.toString()
        proScoreK.text = bean.loan_speed_score.toString()
        var loadAmount = bean.loan_amount
        if (loadAmount.size <= 0) {
            return
        }
        var time = bean.period
        if (time.size <= 0) {
            return
        }

        defAmount = loadAmount[0]
        defTime = time[0]
        changeAmount(defAmount, defTime, bean.loan_rate, bean.loan_type)
        var options = RequestOptions.bitmapTransform(RoundedCorners(8));
        Glide.with(this).load(bean.images).apply(options).into(btnDetail)
        // Each range uses the first and last entries of its list. For example, amounts
        // ["1000","3000","5000"] give 1000 as the low end and 5000 as the high end.
        loanAmountRange.text = String.format(resources.getString(R.string.txt_loan_amount_range), AppConfig.campaign
                , StringUtils.formatPrice(bean.loan_amount[0], false),
                StringUtils.formatPrice(bean.loan_amount[loadAmount.size - 1], false))
        loanTimeRange.text = String.format(resources.getString(R.string.txt_loan_time_range),
                bean.period[0], bean.period[bean.period.size - 1])

        ll_loan_cdt.removeAllViews()//先清空原有选项
        ll_loan_cdtsecond.removeAllViews()//清空隐藏布局的选项
        // size counts the inflated items. The first three go to ll_loan_cdt and the rest to the
        // collapsed ll_loan_cdtsecond. With five conditions, three are shown, two are hidden, and
        // img_down is visible because 5 > 3.
        var size = 0
        val condition = bean.loan_condition.data
        if (condition.size > 3) {
            img_down.visibility = View.VISIBLE
        } else {
            img_down.visibility = View.GONE
        }
        // The extra conditions always start collapsed after each call.
        ll_loan_cdtsecond.visibility = View.GONE
        for (i in condition.indices) {
            val view = layoutInflater.inflate(R.layout.layout_item_loan_condition, null)
            val desc = condition[i].description
            val tv_cdt = view.findViewById<TextView>(R.id.tv_condition_con)
            tv_cdt.text = desc //设置选项文本内容
            tv_cdt.typeface = StringUtils.getLightTextType()
            if (size < 3) //显示前三个条件选项
            {
                ll_loan_cdt.addView(view)
            } else {
                ll_loan_cdtsecond.addView(view)
            }
            size++
        }
        LogReporter.logPageEvent(1001, bean.id, source, bean.id.toString())

        // Appended in the same order as titleList: comments, audit info, then steps.
        fragmentList.add(CommentFragment.newInstance(bean.gp_score, bean.googleplaycomment.data))
        fragmentList.add(LoanAuditFragment.newInstance(bean.review_step.data))
        fragmentList.add(LoanStepFragment.newInstance(bean.load_step.data))
        newpAdape = NewsViewPageAdapter(childFragmentManager, titleList, fragmentList)
        viewpager.adapter = newpAdape
        tabLayout.setupWithViewPager(viewpager)
    }

    /**
     * Setting the behavior offset to 0 expands the app bar. Nothing happens when the layout's
     * behavior is not an AppBarLayout.Behavior or the offset is already 0.
     */
    private fun scrollToTop() {
        var appBarLayout = mAppBarLayout
        // 直接操作 behavior 的偏移量回到顶部
        val layoutParams = appBarLayout.layoutParams
        val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is AppBarLayout.Behavior) {
            if (behavior.topAndBottomOffset != 0) {
                behavior.setTopAndBottomOffset(0)
            }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerProDetailComponent.builder()
                .appComponent(appComponent)
                .proDetailModule(ProDetailModule(this))
                .build()
                .inject(this)
    }

    override fun getLayout(): Int = R.layout.fragment_pro_detail

    override fun initData() {
        // The loading dialog opened here is closed by loadDataSuccess or loadDataFail.
        mPresenter?.getProductDetail(mProId)
        LoadingHelper.show(childFragmentManager)
    }

    override fun initView(view: View) {
        initDataList()
    }

    @SuppressLint("RestrictedApi")
    override fun onClick(v: View?) {
        // When isFastClick returns true, the click is dropped.
        if (NorepetHelper.isFastClick()) {
            return
        }
        // Until onDisplay has stored a product, every click is ignored, including the float button
        // and img_down.
        if (!::productInfoBean.isInitialized) {
            return
        }
        val v = v?.id
        if (v != null && v == R.id.btnDetail) {
            context?.apply {
                ActivityUtils.INSTANCE.openDetail(this, productInfoBean.product_detail, productInfoBean.name)
            }
            LogReporter.logItemEvent(1001, 3, "0",
                    productInfoBean.id.toString(), source, 0, productInfoBean.id.toString())
        } else if (v != null && v == R.id.loanAmount) {
            showSelectWheel(productInfoBean.loan_amount, 1, defAmount)
        } else if (v != null && v == R.id.loanTime) {
            showSelectWheel(productInfoBean.period, 2, defTime)
        } else if (v != null && v == R.id.btnSubmit) {
            // The download link is not opened here; loadTrackSuccess opens it once the track
            // request succeeds.
            trackDownload()
            LogReporter.logItemEvent(1001, 1, "0",
                    productInfoBean.id.toString(), source, 0, productInfoBean.id.toString())
        } else if (v != null && v == R.id.btn_next) {
            // The source tag "1001.2.0.<id>" uses the same numbers as the logItemEvent call below
            // it (1001, 2, "0"). Submit follows the same pattern with "1001.1.0.<id>".
            MarketNavigator.instance.openWithSource(context, productInfoBean.switch_next_scheme_url, "1001.2.0." + productInfoBean.id)
            LogReporter.logItemEvent(1001, 2,
                    "0", productInfoBean.id.toString(), source, 0, productInfoBean.id.toString())
        } else if (v != null && v == R.id.floatButton) {
            // The float button hides itself before the app bar is expanded.
            floatButton.visibility = View.GONE
            scrollToTop()
        } else if (v != null && v == R.id.img_down) {
            if (isShowDown) {
                img_down.setImageResource(R.mipmap.ic_detail_up)
                ll_loan_cdtsecond.visibility = View.VISIBLE
                isShowDown = false
            } else {
                img_down.setImageResource(R.mipmap.ic_detail_down)
                ll_loan_cdtsecond.visibility = View.GONE
                isShowDown = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            var pathParam = it.getString("PATHPARAM")
            if (pathParam != null && !pathParam.isBlank()) {
                try {
                    // Every slash is removed, so "/12/" parses as 12. A non-numeric or
                    // out-of-range value throws NumberFormatException, which is swallowed and
                    // leaves mProId at 0.
                    mProId = it.getString("PATHPARAM")?.replace("/", "")!!.toInt()
                } catch (e: NumberFormatException) {

                }
            }
        }
    }

    override fun showMessage(message: String) {
    }

    override fun loadDataSuccess(dataBean: ProductDataBean) {
        LoadingHelper.dismiss()
        onDisplay(dataBean)
    }

    /**
     * The response content is not read; any success opens the product's download scheme URL,
     * tagged with source "1001.1.0.<id>".
     */
    override fun loadTrackSuccess(result: TrackResponseBean) {
        LoadingHelper.dismiss()

        MarketNavigator.instance.openWithSource(context, productInfoBean.downloan_scheme_url, "1001.1.0." + productInfoBean.id)
    }

    /**
     * Only a 401 leads to loginFace; every other failure just closes the loading dialog.
     */
    override fun loadTrackFailed(e: HttpThrowable) {
        LoadingHelper.dismiss()
        if (e.code == 401) {
            loginFace()
        }
    }

    /**
     * As with tracking, only a 401 leads to loginFace, and the screen stays unfilled on any other
     * failure.
     */
    override fun loadDataFail(e: HttpThrowable) {
        LoadingHelper.dismiss()
        if (e.code == 401) {
            loginFace()
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        // Changing the window's alpha dims the whole host window. It is set to 0.5 while the
        // picker is open and back to 1 when it is dismissed. activity!! throws if the fragment is
        // detached.
        val lp = activity!!.window.attributes
        lp.alpha = bgAlpha
        activity!!.window.attributes = lp
    }

    private fun showSelectWheel(list: List<String>?, type: Int, defValue: String) {
        if (list == null || list.size <= 0) {
            return
        }

        // indexOf returns the first match, so duplicate entries always select their first
        // position. A value not in the list leaves the index at 0. For example, list
        // ["500","1000"] with defValue "1000" gives 1.
        var default: Int = 0;
        list.forEach {
            if (defValue == it) {
                default = list.indexOf(it)
            }
        };
        // Passing this as the callback routes the chosen value back into setData with the same
        // type.
        var popup = WheelPopup(context, this, list, type, default);
        popup.showAtLocation(contentDetail, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
        popup.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                //popwindow消失监听方法
                backgroundAlpha(1f)
            }
        });

        // The window is dimmed after the popup is shown; the dismiss listener above undoes it.
        backgroundAlpha(0.5f)
    }

    private fun trackDownload() {
        // The loading dialog stays up until loadTrackSuccess or loadTrackFailed closes it.
        LoadingHelper.show(childFragmentManager)
        mPresenter?.track(productInfoBean.id)
    }
}
