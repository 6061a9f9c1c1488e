/*
 * Shows the privacy agreement fetched by the presenter and lets the user accept it or leave.
 * initData starts the agreement request behind a loading dialog, and either loadDataSuccess or
 * loadDataFail closes it. Accepting runs the phone permission check through
 * DeclarPermissionHelper, which receives its results via onRequestPermissionsResult. The denial,
 * never-ask-again and device id paths all end in finishToCommon, which logs the launch events,
 * requests user info and moves on to the common activity.
 */
package com.cynonex.neptune.ui.activity;

import app.tools.LoadingHelper;
import com.blankj.utilcode.util.PhoneUtils;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.config.AppConfig;
import app.analytics.LogReporter;
import app.ui.DeclarPermissionHelper;

import com.jess.arms.di.component.AppComponent;

import com.cynonex.neptune.bean.AgreementsBean;
import com.cynonex.neptune.http.HttpThrowable;
import com.cynonex.neptune.ui.mvp.declar.DaggerDeclarComponent;
import com.cynonex.neptune.ui.mvp.declar.DeclarContract;
import com.cynonex.neptune.ui.mvp.declar.DeclarModule;
import com.cynonex.neptune.ui.mvp.declar.DeclarPresenter;
import com.cynonex.neptune.utils.ActivityUtils;
import com.cynonex.neptune.utils.CheckUtils;
import com.jess.arms.base.BaseActivity;
import com.pasaruang.kid.duanchun.R;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class DeclarActivity extends BaseActivity<DeclarPresenter> implements DeclarContract.View {
    public final void initDeviceId() {
        // Any exception from reading or checking the IMEI is ignored, so the method always reaches
        // finishToCommon and AppConfig.source keeps its earlier value.
        try {
            // only keep the device id when it is a valid IMEI
            if (CheckUtils.judgeCorrectImei(PhoneUtils.getIMEI())) {
                String deviceId = PhoneUtils.getIMEI();
                AppConfig.source = deviceId;
            }
        } catch (Exception ignored) {
        }
        finishToCommon();
    }

    @Override
    public void loadDataFail(HttpThrowable e) {
        LoadingHelper.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DeclarPermissionHelper.onPhonePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Looks each view up once and remembers it by id. A null lookup is stored too, but because get
     * then returns null, that view is looked up again on the next call.
     */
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
    public int initView(Bundle bundle) {
        return R.layout.activity_declar;
    }

    public final void onPermissionDenied() {
        finishToCommon();
    }

    public final void onNeverAskAgain() {
        finishToCommon();
    }

    public final void finishToCommon() {
        LogReporter.INSTANCE.logAppLaunch();
        LogReporter.INSTANCE.reportInstallOnce();
        LogReporter instance = LogReporter.INSTANCE;

        instance.logAction(1004);
        LogReporter.INSTANCE.logDefaultEvent(1004, 4, 0, 0);
        // The null check lets logging and navigation go ahead even when there is no presenter.
        DeclarPresenter declarPresenter = this.mPresenter;
        if (declarPresenter != null) {
            declarPresenter.userInfo();
        }

        ActivityUtils.INSTANCE.openCommonActivity(this);
        // Finishing removes the declaration screen from the back stack, so pressing back does not
        // return to it.
        finish();
    }

    @Override
    public void initData(Bundle bundle) {
        // This dialog is closed only by loadDataSuccess or loadDataFail.
        LoadingHelper.show(getSupportFragmentManager());
        DeclarPresenter declarPresenter = this.mPresenter;
        if (declarPresenter != null) {
            declarPresenter.getAgreements();
        }
        ((TextView) findCachedViewById(R.id.btnSubmit)).setOnClickListener(new ButtonClickListener(0, this));
        ((TextView) findCachedViewById(R.id.btn_next)).setOnClickListener(new ButtonClickListener(1, this));
    }

    @Override
    public void loadDataSuccess(AgreementsBean agressBean) {
        String privacy_agreement = agressBean.getPrivacy_agreement();
        // A blank agreement leaves the text view's layout content in place; the loading dialog is
        // dismissed either way.
        if (!StringsKt.isBlank(privacy_agreement)) {
            TextView textView = (TextView) findCachedViewById(R.id.tv_content);
            textView.setText(Html.fromHtml(agressBean.getPrivacy_agreement()));
        }
        LoadingHelper.dismiss();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDeclarComponent.builder().appComponent(appComponent).declarModule(new DeclarModule(this)).build().inject(this);
    }

    private HashMap viewCache;
}
