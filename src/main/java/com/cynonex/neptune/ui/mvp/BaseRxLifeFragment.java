/*
 * Adds Account Kit phone login, plus freshly inflated empty, loading and error views, to the base
 * fragment. loginFace logs an action and starts the Account Kit activity with a phone-login
 * configuration. onActivityResult reads the result for that request code: it finishes the host
 * activity on error or cancel, and otherwise sends the authorization code to facebookLogin.
 * facebookLogin posts the code with referrer values to the server, stores the returned user as
 * JSON in preferences, and calls initData. The responseType field carries the chosen mode from the
 * launch to the result handling.
 */
package com.cynonex.neptune.ui.mvp;

import app.tools.LoadingHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.gson.Gson;
import com.jess.arms.mvp.IPresenter;
import com.orhanobut.logger.Logger;

import app.analytics.LogReporter;
import app.referrer.ReferrerInfo;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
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
import com.cynonex.neptune.http.Webservice;
import com.pasaruang.kid.duanchun.R;

import com.trello.rxlifecycle3.android.FragmentEvent;
import retrofit2.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class BaseRxLifeFragment<P extends IPresenter> extends BaseFragment<P> {

    /**
     * Matches the login launch to its result in onActivityResult. Changing it through the setter
     * after a launch leaves that launch's result unhandled here.
     */
    public int FACEBOOK_ACCOUNT_REQUEST_CODE = 10010;
    /**
     * Read by onActivityResult to decide how a successful result is used; phoneLogin sets it to
     * CODE.
     */
    public AccountKitActivity.ResponseType responseType;

    private void phoneLogin() {
        // Builds the launch intent: phone login, a code response, and Facebook and voice callback
        // as notification channels. All of these travel in an AccountKitConfiguration under the
        // library's configuration extra key.
        Intent intent = new Intent(getActivity(), AccountKitActivity.class);
        LoginType loginType = LoginType.PHONE;
        AccountKitActivity.ResponseType responseType = AccountKitActivity.ResponseType.CODE;
        // A LinkedHashSet keeps the channels in insertion order and is sized to the number of
        // NotificationChannel values.
        Set channel = new LinkedHashSet(NotificationChannel.values().length);
        channel.add(NotificationChannel.FACEBOOK);
        channel.add(NotificationChannel.VOICE_CALLBACK);
        String key = AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION;
        BaseUIManager manger = new ThemeUIManager(-1);
        // A manager that is also an AdvancedUIManager is wrapped; either way the configuration
        // receives it as a UIManager.
        if (manger instanceof AdvancedUIManager) {
            manger = new AdvancedUIManagerWrapper((AdvancedUIManager) manger, -1);
        }
        UIManager uiManger = (UIManager) manger;
        intent.putExtra(key, new AccountKitConfiguration(uiManger, null, channel, null, null, null, loginType, true, true, responseType, null, null, null));
        AccountKitActivity.ResponseType respon = AccountKitActivity.ResponseType.CODE;
        // Stored on the field because the result arrives later in a separate onActivityResult
        // call, which must know that a code was requested.
        this.responseType = respon;
        startActivityForResult(intent, FACEBOOK_ACCOUNT_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes only go to super, and a result with no intent is
        // ignored.
        if (requestCode == FACEBOOK_ACCOUNT_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            // The login result is read from the intent extra by name. A missing extra leaves
            // loginResult null, so error is null as well.
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            AccountKitError error = loginResult != null
                    ? loginResult.getError() : null;
            // On an error, the host activity is finished and the error is only logged.
            if (error != null) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                Logger.d("face login is error");
            } else {
                // With no error, a null loginResult gives a null wasCancelled, and the check below
                // then throws a NullPointerException.
                Boolean wasCancelled = loginResult != null ? loginResult.wasCancelled() : null;
                if (wasCancelled == null) {
                    throw new NullPointerException();
                }
                if (wasCancelled) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    Logger.d("face login is cancled");
                } else if (responseType == AccountKitActivity.ResponseType.CODE) {
                    // In CODE mode with no access token, a non-null authorization code ends this
                    // method, and it is sent to the server only if not blank.
                    if (loginResult.getAccessToken() == null) {
                        String faceCode = loginResult.getAuthorizationCode();
                        if (faceCode != null) {
                            // only log in with a code that is not blank
                            if (!"".equals(faceCode.trim())) {
                                facebookLogin(faceCode);
                            }
                            return;
                        }
                    } else if (responseType == AccountKitActivity.ResponseType.TOKEN) {
                        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                            @Override
                            public void onError(AccountKitError error) {
                                Logger.d("TOKEN login is onError");
                            }

                            @Override
                            public void onSuccess(Account result) {
                                result.getId();
                                PhoneNumber phoneNumber = result.getPhoneNumber();
                                if (phoneNumber != null) {
                                    String phoneNumberString = phoneNumber.toString();
                                    facebookLogin(phoneNumberString);
                                }
                            }
                        });
                    }
                }
            }
        }
    }


    private void facebookLogin(String code) {
        // Shows the loading indicator in the child fragment manager; both callbacks below dismiss
        // it.
        LoadingHelper.show(getChildFragmentManager());
        Webservice service = RetrofitUtil.Companion.createServiceAll();
        String utm_source = ReferrerInfo.INSTANCE.getUtmSource();
        // Both referrer values must be non-null; a null one throws NullPointerException before any
        // request is made.
        if (utm_source == null) {
            throw new NullPointerException();
        }
        String utmContent = ReferrerInfo.INSTANCE.getUtmContent();
        if (utmContent == null) {
            throw new NullPointerException();
        }
        // Runs the request on the io scheduler and delivers callbacks on the main thread, so the
        // Handler and initData run on the UI thread; a destroyed fragment gets none.
        service.facebookLogin(code, utm_source, utmContent)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Response<UserDataBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HttpResponseSubscriber<UserDataBean>() {
                    @Override
                    public void _onError(HttpThrowable e) {
                        LoadingHelper.dismiss();
                    }

                    @Override
                    public void onSuccess(UserDataBean result) {
                        UserDataBean userDataBean = result;
                        if (userDataBean != null) {
                            // The user is saved under the key "USER" as Gson JSON. A null body
                            // skips the save, but the rest of the success path still runs.
                            SPUtils.getInstance().put("USER", new Gson().toJson(userDataBean));
                        }
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public final void run() {

                                LogReporter.INSTANCE.logCustomEvent(1007);

                            }
                        }, 1000L);
                        LoadingHelper.dismiss();
                        // initData is called again once the user is stored, so the subclass can
                        // load data for the signed-in user.
                        initData();
                    }
                });
    }

    public final void loginFace() {

        // Logs action 1007, then launches Account Kit; the outcome arrives later in
        // onActivityResult.
        LogReporter.INSTANCE.logAction(1007);

        this.phoneLogin();
    }


    public final View emptyView() {
        // Each call inflates a new view with no parent, so layout params on the XML root are not
        // applied; the caller must attach the view.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_empty, null);
        return view;
    }

    public final View loadingView() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_loading, null);
        return view;
    }

    public final View errorView() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_error, null);
        return view;
    }

    public final int getFACEBOOK_ACCOUNT_REQUEST_CODE() {
        return this.FACEBOOK_ACCOUNT_REQUEST_CODE;
    }

    /**
     * Changing the request code only affects later launches; a result already pending under the
     * old code will no longer match.
     */
    public final void setFACEBOOK_ACCOUNT_REQUEST_CODE(int requestCode) {
        this.FACEBOOK_ACCOUNT_REQUEST_CODE = requestCode;
    }

    public final AccountKitActivity.ResponseType getResponseType() {
        return this.responseType;
    }

    public final void setResponseType(AccountKitActivity.ResponseType responseType) {
        // Setting this before a result arrives changes which branch onActivityResult takes.
        this.responseType = responseType;
    }
}
