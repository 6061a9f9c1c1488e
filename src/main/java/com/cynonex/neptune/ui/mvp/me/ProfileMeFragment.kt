/*
 * Shows the user's profile page and its logout and link actions. initData shows a loading state
 * and asks the presenter for the user's info. The presenter answers through loadDataSuccess or
 * loadDataFail, and each switches between the content, loading and error panels. A successful load
 * goes through onDisplay, which keeps the bean for later clicks and caches it as JSON under "USER"
 * in SPUtils. Logout deletes that cached entry, finishes every open activity and opens the common
 * activity.
 */
package com.cynonex.neptune.ui.mvp.me

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.tools.LoadingHelper
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.jess.arms.di.component.AppComponent
import com.blankj.utilcode.util.Utils
import app.analytics.LogReporter
import app.referrer.ReferrerInfo
import com.cynonex.neptune.baseuc.CircleForm
import com.cynonex.neptune.bean.UserDataBean
import com.cynonex.neptune.http.HttpThrowable
import com.cynonex.neptune.ui.mvp.BaseRxLifeFragment
import com.cynonex.neptune.utils.ActivityUtils
import com.cynonex.neptune.utils.AndroidUtils
import com.cynonex.neptune.utils.NorepetHelper
import com.pasaruang.kid.duanchun.R
import com.squareup.picasso.Picasso

class ProfileMeFragment : BaseRxLifeFragment<ProfileMePresenter>(),
    View.OnClickListener,ProfileMeContract.ProfileView{
    /**
     * Set only in onDisplay after a successful load, so it stays unset while the first request is
     * pending or has failed.
     */
    private lateinit var userBean: UserDataBean
    override fun onClick(v: View?) {
        // Taps that NorepetHelper.isFastClick reports as too quick are dropped before any other
        // check.
        if (NorepetHelper.isFastClick()){return}
        // Until userBean is set, every click except the error panel is ignored, so the about
        // branch never reads an uninitialized lateinit field.
        if (!::userBean.isInitialized && v?.id != R.id.line_error){return}
        when(v?.id){

            R.id.menu_down_his->{
                ActivityUtils.INSTANCE.openPager(context!!, 1004)
            }
            R.id.menu_about->{
                // The link comes from the loaded user data and the page title from the about
                // string resource.
                ActivityUtils.INSTANCE.openLink(context!!, userBean.about_link,getString(R.string.txt_profile_about))
            }
            R.id.line_error->{
                // Retry: initData puts the panels back into the loading state and sends the
                // request again.
                initData()
            }
            R.id.btn_login_out->{
                // Runs only while the fragment has a context, and that context is the one used to
                // start the next screen.
                context?.let {
                    // Removes the JSON that onDisplay cached, so the logged-out state does not
                    // keep the old user.
                    SPUtils.getInstance().remove("USER")
                    // close every open activity, newest first, without a transition
                    val activityList = com.blankj.utilcode.util.ActivityUtils.getActivityList()
                    for (i in activityList.size - 1 downTo 0) {
                        val activity = activityList[i] as Activity
                        activity.finish()
                        activity.overridePendingTransition(0, 0)
                    }
                    // finish only schedules each activity's destruction, so the context captured
                    // above can still start the new activity after the loop.
                    ActivityUtils.INSTANCE.openCommonActivity(it)
                }
            }
        }
    }

    /**
     * The parameter is non-nullable, so the let block below runs on every call and the cache is
     * rewritten on each successful load.
     */
    private fun onDisplay(userBean: UserDataBean) {
        this.userBean = userBean

        userBean?.let {
            SPUtils.getInstance().put("USER", Gson().toJson(it))
        }

        requireView().findViewById<TextView>(R.id.tv_name).text=userBean.display_name
    }

    override fun getLayout():Int {
        return R.layout.fragment_profile_me
    }

    override fun setupFragmentComponent( appComponent:  AppComponent)
    {
        // Builds the Dagger component around this view. mPresenter is null-checked in initData, so
        // without injection no request is sent.
        DaggerProfileMeComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .profileMeModule(ProfileMeModule(this))
            .build()
            .inject(this)
    }

    /**
     * Messages from the presenter are ignored here, and state is shown only through the panels.
     */
    override fun showMessage(message: String)
    {
    }

    override fun initData()
    {
        // The loading dialog is shown in the child fragment manager and dismissed by both result
        // callbacks.
        LoadingHelper.show(childFragmentManager)
        // The request uses the uid held by ReferrerInfo.
        mPresenter?.getUserInfo(ReferrerInfo.INSTANCE.uid)
        requireView().findViewById<ConstraintLayout>(R.id.pager_layout_content).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.line_loading).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.line_error).visibility = View.GONE
    }

    override fun loadDataSuccess(bean: UserDataBean) {
        LoadingHelper.dismiss()
        // The name is filled in before the content panel is made visible.
        onDisplay(bean)
        requireView().findViewById<ConstraintLayout>(R.id.pager_layout_content).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.line_loading).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.line_error).visibility = View.GONE

    }

    override fun loadDataFail(throwable: HttpThrowable) {
        LoadingHelper.dismiss()
        requireView().findViewById<ConstraintLayout>(R.id.pager_layout_content).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.line_loading).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.line_error).visibility = View.VISIBLE


        // A 401 code also calls loginFace, and the error panel stays visible in either case.
        if (throwable.code==401){
            loginFace()
        }
    }



    @SuppressLint("SetTextI18n")
    override fun initView(view: View)
    {
        // All four clickable views share this fragment as their listener, and onClick tells them
        // apart by id.
        requireView().findViewById<RelativeLayout>(R.id.menu_down_his).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.menu_about).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.line_error).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_login_out).setOnClickListener(this)
        // Prefixes the version name with V, so "1.2.0" is shown as "V1.2.0".
        requireView().findViewById<TextView>(R.id.tv_version).text="V"+AndroidUtils.INSTANCE.getAppVersionName(context)
        LogReporter.logAction(1003)

        // Always loads the default avatar resource, clipped by CircleForm. onDisplay only sets the
        // name and never changes this image.
        Picasso.get().load(R.mipmap.ic_user_head_default).placeholder(R.mipmap.ic_user_head_default).transform(CircleForm()).into(requireView().findViewById<ImageView>(R.id.iv_head))

    }

    override fun setData(data: Any?) {
    }

}
