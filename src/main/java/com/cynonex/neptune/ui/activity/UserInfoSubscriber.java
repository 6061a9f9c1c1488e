/*
 * Stores the user info response as Gson JSON under the USER preference key. Errors are ignored, so
 * any value stored earlier is kept.
 */
package com.cynonex.neptune.ui.activity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.http.HttpResponseSubscriber;
import com.cynonex.neptune.http.HttpThrowable;

public final class UserInfoSubscriber extends HttpResponseSubscriber<UserDataBean> {
    @Override
    public void _onError(HttpThrowable httpThrowable) {
    }

    @Override
    public void onSuccess(UserDataBean userDataBean) {
        SPUtils.getInstance().put("USER", new Gson().toJson(userDataBean));
    }
}
