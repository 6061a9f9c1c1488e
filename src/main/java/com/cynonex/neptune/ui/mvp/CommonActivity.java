/*
 * Main screen that puts a HomeFragment into the container, sets the toolbar, and signs the user in
 * with an AccountKit phone login. loginFace logs action 1007 and calls phoneLogin, which launches
 * AccountKitActivity for an authorization code and sets responseType to CODE. onActivityResult
 * checks the request code, reads the login result and hands a non-blank code to facebookLogin.
 * facebookLogin posts the code with the referrer utm values, stores the returned user as JSON
 * under the "USER" preference key and closes the loading dialog. A failed request closes the
 * dialog and starts the login again.
 */
package com.cynonex.neptune.ui.mvp;

import app.tools.LoadingHelper;

import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import app.referrer.ReferrerInfo;
import app.analytics.LogReporter;
import app.analytics.MarketNavigator;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.AdvancedUIManager;
import com.facebook.accountkit.ui.AdvancedUIManagerWrapper;
import com.facebook.accountkit.ui.BaseUIManager;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.NotificationChannel;
import com.facebook.accountkit.ui.ThemeUIManager;
import com.facebook.accountkit.ui.UIManager;
import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.http.HttpResponseSubscriber;
import com.cynonex.neptune.http.HttpThrowable;
import com.cynonex.neptune.http.RetrofitUtil;
import com.cynonex.neptune.http.TransformUtils;
import com.cynonex.neptune.http.Webservice;
import com.cynonex.neptune.ui.mvp.home.HomeFragment;
import com.cynonex.neptune.utils.NorepetHelper;
import com.pasaruang.kid.duanchun.R;

import java.util.LinkedHashSet;

public final class CommonActivity extends BaseRxActivity {

    /**
     * Must equal the code passed to startActivityForResult; if the setter changes it between
     * launch and result, onActivityResult ignores the login result.
     */
    public int FACEBOOK_ACCOUNT_REQUEST_CODE = 10010;
    public HomeFragment homeFragment;
    /**
     * Holds the response type of the pending login; phoneLogin sets it to CODE, and
     * onActivityResult only acts on a successful result while it is CODE.
     */
    public AccountKitActivity.ResponseType responseType;

    @Override
    public void initData() {

    }

    @Override
    public Fragment getFragment() {
        // Each call makes a new HomeFragment and keeps it in homeFragment, replacing any earlier
        // reference.
        homeFragment = new HomeFragment();
        return homeFragment;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.container;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_common;
    }

    @Override
    public void initView() {
        super.initView();
        setImage(true);
        setToolTitle(getString(me.jessyan.rxerrorhandler.R.string.app_name));
    }

    @Override
    public void leftImageClick() {
        if (NorepetHelper.isFastClick()) {
            return;
        }
        MarketNavigator.instance.openWithSource(this, "pasaruang://me/", "");
    }

    public final void loginFace() {
        // Action 1007 is logged on every attempt, including the new attempt that a failed backend
        // request starts from _onError.
        LogReporter.INSTANCE.logAction(1007);
        phoneLogin();
    }

    public final int getFACEBOOK_ACCOUNT_REQUEST_CODE() {
        return FACEBOOK_ACCOUNT_REQUEST_CODE;
    }

    public final void setFACEBOOK_ACCOUNT_REQUEST_CODE(int requestCode) {
        FACEBOOK_ACCOUNT_REQUEST_CODE = requestCode;
    }

    public final AccountKitActivity.ResponseType getResponseType() {
        return responseType;
    }

    public final void setResponseType(AccountKitActivity.ResponseType responseType) {
        this.responseType = responseType;
    }

    private void phoneLogin() {
        final Intent intent = new Intent(this, AccountKitActivity.class);
        // Initial capacity is the count of all NotificationChannel values; insertion order keeps
        // FACEBOOK ahead of VOICE_CALLBACK.
        final LinkedHashSet<NotificationChannel> channels = new LinkedHashSet<>(NotificationChannel.values().length);
        channels.add(NotificationChannel.FACEBOOK);
        channels.add(NotificationChannel.VOICE_CALLBACK);

        BaseUIManager uiManager = new ThemeUIManager(-1);
        // The wrapper is used only when the theme manager also implements AdvancedUIManager;
        // otherwise the ThemeUIManager goes into the configuration unchanged.
        BaseUIManager wrappedUiManager = uiManager instanceof AdvancedUIManager
                ? new AdvancedUIManagerWrapper((AdvancedUIManager) uiManager, -1) : uiManager;

        // Phone login that answers with an authorization code
        intent.putExtra(
                AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                new AccountKitConfiguration((UIManager) wrappedUiManager, null, channels, null, null, null,
                        LoginType.PHONE, true, true, AccountKitActivity.ResponseType.CODE, null, null, null));
        // Must match the ResponseType.CODE in the configuration above, because onActivityResult
        // decides how to read the result from this field, not from the configuration.
        responseType = AccountKitActivity.ResponseType.CODE; // initialize

        // The result comes back in onActivityResult under this request code.
        startActivityForResult(intent, FACEBOOK_ACCOUNT_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes only reach the superclass.
        if (requestCode == FACEBOOK_ACCOUNT_REQUEST_CODE) {
            // Closing the login screen without result data ends here with no log.
            if (data == null) {
                return;
            }
            // The login result sits in the intent under the "account_kit_log_in_result" key.
            final AccountKitLoginResult loginResult = (AccountKitLoginResult) data.getParcelableExtra("account_kit_log_in_result");
            // Checks run in order: an error is logged, a missing result throws
            // NullPointerException, a cancelled login is logged, and only what remains counts as
            // success.
            if (loginResult != null && loginResult.getError() != null) {
                //登录失败
                Logger.d("face login is error");
            } else if (loginResult == null) {
                throw new NullPointerException();
            } else if (loginResult.wasCancelled()) {
                //登录取消
                Logger.d("face login is cancled");
            } else {
                // In CODE mode a successful result carries an authorization code and no access
                // token; the code is taken only when the token is null.
                if (responseType == AccountKitActivity.ResponseType.CODE) { // fb authorization code
                    if (loginResult.getAccessToken() == null) {
                        final String authCode = loginResult.getAuthorizationCode();
                        if (authCode != null) {
                            // A blank code such as "   " trims to empty and sends no request.
                            if (!"".equals(authCode.trim())) {
                                facebookLogin(authCode);
                            }

                        }
                    } else if (responseType == AccountKitActivity.ResponseType.TOKEN) { // fb access token
                        // Fetches the current account asynchronously; on success a non-null phone
                        // number is sent through facebookLogin in its string form, and an error is
                        // only logged.
                        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                            @Override
                            public void onSuccess(final Account account) {
                                account.getId();
                                // Get phone number
                                final PhoneNumber phoneNumber = account.getPhoneNumber();
                                if (phoneNumber != null) {
                                    final String phoneNumberString = phoneNumber.toString();
                                    facebookLogin(phoneNumberString);
                                }


                            }

                            @Override
                            public void onError(final AccountKitError error) {
                                // Handle Error
                                Logger.d("TOKEN login is onError");
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Sends the given value, which onActivityResult fills with the authorization code, to the
     * backend login together with the referrer utm source and content.
     */
    private void facebookLogin(String phoneNumber) {
        // Both callbacks below call LoadingHelper.dismiss() after this call to LoadingHelper.show.
        LoadingHelper.show(getSupportFragmentManager());
        Webservice webservice = RetrofitUtil.Companion.createServiceAll();
        String utmSource = ReferrerInfo.INSTANCE.getUtmSource();
        // Both referrer values must be non-null; either one missing throws NullPointerException
        // before the request is made.
        if (utmSource == null) {
            throw new NullPointerException();
        }
        String utmContent = ReferrerInfo.INSTANCE.getUtmContent();
        if (utmContent == null) {
            throw new NullPointerException();
        }
        webservice.facebookLogin(phoneNumber, utmSource, utmContent)
                .compose(TransformUtils.INSTANCE.defaultSchedulersActivity(this))
                .subscribe(new HttpResponseSubscriber<UserDataBean>() {

                    @Override
                    public void onSuccess(UserDataBean t) {
                        if (t != null) {
                            // A null body skips the store; otherwise the user is kept as Gson JSON
                            // under "USER", the same key DeclarPresenter.userInfo writes.
                            SPUtils.getInstance().put("USER", new Gson().toJson(t));
                        }
                        // Custom event 1007 is logged 1000 ms later through a Handler bound to the
                        // looper of the thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LogReporter.INSTANCE.logCustomEvent(1007);
                            }
                        }, 1000);
                        LoadingHelper.dismiss();
                    }

                    @Override
                    public void _onError(HttpThrowable e) {
                        // Dismisses first, then loginFace logs 1007 again and reopens the phone
                        // login screen.
                        LoadingHelper.dismiss();
                        loginFace();
                    }
                });
    }

}
