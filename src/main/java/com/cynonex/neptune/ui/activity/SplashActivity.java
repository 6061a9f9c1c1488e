/*
 * Runs the launch splash screen. It shows an ad image and fetches user info, then after a
 * two-second countdown or a click moves on, either to the declaration screen or straight to the
 * common screen. Whether the declaration is still due comes from the ShowDeclar preference, which
 * DeclarActivity's accept button sets. Once it has been accepted, onCreate hands off to
 * SplashPermissionHelper, which receives results via onRequestPermissionsResult. The countdown is
 * a JumpRunnable posted on the handler and removed by cancelCountdown on a click or on destroy.
 */
package com.cynonex.neptune.ui.activity;

import com.blankj.utilcode.util.PhoneUtils;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AppConfig;
import app.analytics.LogReporter;
import app.referrer.ReferrerInfo;
import app.ui.SplashAdListener;
import app.ui.SplashPermissionHelper;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cynonex.neptune.CustomApp;
import com.cynonex.neptune.bean.AdEntityBean;
import com.cynonex.neptune.http.RetrofitUtil;
import com.cynonex.neptune.http.TransformUtils;
import com.cynonex.neptune.utils.ActivityUtils;
import com.cynonex.neptune.utils.CheckUtils;
import com.cynonex.neptune.utils.glide.AdUtils;
import com.pasaruang.kid.duanchun.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;


import java.util.HashMap;


public final class SplashActivity extends RxAppCompatActivity implements View.OnClickListener {
    public final void initDeviceId() {
        try {
            // only keep the device id when it is a valid IMEI
            if (CheckUtils.judgeCorrectImei(PhoneUtils.getIMEI())) {
                String deviceId = PhoneUtils.getIMEI();
                AppConfig.source = deviceId;
            }
        } catch (Exception ignored) {
        }
        setupViews();
    }

    /**
     * Binds the skip button, logs the launch events, starts the user info request and posts the
     * 2000 ms countdown.
     */
    public final void setupViews() {
        ((TextView) findCachedViewById(R.id.btn_open_home)).setOnClickListener(this);
        LogReporter.INSTANCE.logAppLaunch();
        LogReporter.INSTANCE.reportInstallOnce();
        LogReporter instance = LogReporter.INSTANCE;

        instance.logAction(1004);
        LogReporter.INSTANCE.logDefaultEvent(1004, 4, 0, 0);
        fetchUserInfo();
        this.handler.postDelayed(new JumpRunnable(this), 2000);
    }

    @Override
    public void onClick(View view) {
        String tag = "market";
        String errorMessage = "根据scheme 获取 ad_product_id 失败";
        // A null view gives a null id, so neither branch runs.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.btn_open_home) {
            // The pending countdown is removed first, so the user is not navigated twice, once by
            // the click and once by the timer.
            cancelCountdown();
            navigateNext();

            // The ad bean is read from the disk cache under SPLASH_AD. With no cached ad the event
            // is skipped, but navigation has already happened.
            AdEntityBean adEntityBean = (AdEntityBean) CacheDiskUtils.getInstance().getSerializable("SPLASH_AD");
            if (adEntityBean != null) {
                int id = adEntityBean.getId();
                LogReporter instance = LogReporter.INSTANCE;

                instance.logDefaultEvent(1004, 2, id, 0);
            }
        } else if (viewId != null && viewId.intValue() == R.id.ad_splash) {
            cancelCountdown();
            navigateNext();

            AdEntityBean adEntityBean = (AdEntityBean) CacheDiskUtils.getInstance().getSerializable("SPLASH_AD");
            if (adEntityBean != null) {
                int adId = adEntityBean.getId();
                LogReporter instance2 = LogReporter.INSTANCE;

                AdEntityBean schemeAdBean = (AdEntityBean) CacheDiskUtils.getInstance().getSerializable("SPLASH_AD");
                // The product id comes from the ad's scheme URL. A host of products with path /42
                // gives 42 once the slashes are stripped. Any other host gives 0, and so do a
                // missing path and a parse exception.
                String scheme_url = schemeAdBean != null ? schemeAdBean.getScheme_url() : null;
                String productId;
                try {
                    Uri uri = Uri.parse(scheme_url);
                    if ("products".equals(uri != null ? uri.getHost() : null)) {
                        String path = uri.getPath();

                        productId = path != null ? path.replace("/", "") : null;
                        if (productId == null) {
                            // a missing product id is handled as a failure below
                            throw new NullPointerException();
                        }
                        Log.i(tag, "埋点上包时获取的ad_product_id是" + productId);
                    } else {
                        errorMessage = "根据不是产品详情 ad_product_id=0";
                        Log.e(tag, errorMessage);
                        productId = "0";
                    }
                } catch (Exception e) {
                    Log.e(tag, errorMessage);
                    productId = "0";
                }
                instance2.logSimpleEvent(1004, 1, adId, 0, productId);
            }
        }
    }

    public final void cancelCountdown() {
        // Passing null clears every pending callback on this handler, which here only ever holds
        // countdown runnables.
        this.handler.removeCallbacksAndMessages(null);
    }

    private HashMap viewCache;
    /**
     * True until the declaration has been accepted; it decides which screen navigateNext opens.
     */
    private boolean shouldShowDeclar = true;
    /**
     * Created on the main thread together with the activity, so the countdown runs on the main
     * looper.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_info);
        // ShowDeclar defaults to false, so on a first launch shouldShowDeclar is true and the
        // countdown path below runs.
        this.shouldShowDeclar = !SPUtils.getInstance().getBoolean("ShowDeclar", false);
        ImageView ad_splash = (ImageView) findCachedViewById(R.id.ad_splash);
        ad_splash.setVisibility(View.VISIBLE);
        TextView btn_open_home = (TextView) findCachedViewById(R.id.btn_open_home);
        btn_open_home.setVisibility(View.VISIBLE);
        if (!shouldShowDeclar) {
            SplashPermissionHelper.checkSplashPermission((SplashActivity) this);
        } else {
            ((TextView) findCachedViewById(R.id.btn_open_home)).setOnClickListener(this);
            fetchUserInfo();
            startCountdown();
        }
        // The ad image from AdUtils.SPLASh_AD_PATH is not written to Glide's disk cache, and
        // SplashAdListener receives the load result.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(CustomApp.companion.getApplication().getApplicationContext()).load(AdUtils.SPLASh_AD_PATH).listener(new SplashAdListener(this)).apply(requestOptions).into((ImageView) findCachedViewById(R.id.ad_splash));
    }

    /**
     * Static entry point that JumpRunnable calls.
     */
    public static final void jumpToNext(SplashActivity splashActivity) {
        splashActivity.navigateNext();
    }

    /**
     * Both restartCountdown and resumeCountdown rerun setupViews, which posts a new countdown.
     */
    public final void restartCountdown() {
        setupViews();
    }

    public final void resumeCountdown() {
        setupViews();
    }

    public final void navigateNext() {
        if (this.shouldShowDeclar) {
            ActivityUtils.INSTANCE.openDeclarActivity(this);
        } else {
            ActivityUtils.INSTANCE.openCommonActivity(this);
        }
    }

    public final void fetchUserInfo() {
        // Requests user info for the referrer uid. The composed transformer ties scheduling to
        // this activity, and UserInfoSubscriber saves the result.
        RetrofitUtil.Companion.createServiceAll().userInfo(ReferrerInfo.INSTANCE.getUid()).compose(TransformUtils.INSTANCE.defaultSchedulersActivity(this)).subscribe(new UserInfoSubscriber());
    }

    public final void startCountdown() {
        this.handler.postDelayed(new JumpRunnable(this), 2000);
    }

    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown, so navigateNext cannot run after the activity is
        // destroyed.
        cancelCountdown();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SplashPermissionHelper.onSplashPermissionResult(this, requestCode, grantResults);
    }
}
