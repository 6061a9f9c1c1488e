package com.cynonex.neptune.ui.activity;

import c.c.a.b.f_2;
import c.i.b.j_2;

import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.http.HttpResponseSubscriber;
import com.cynonex.neptune.http.HttpThrowable;

/**
 * Errors are dropped with no retry or message. A success is put under the "USER" key.
 */
public final class UserInfoSubscriber extends HttpResponseSubscriber<UserDataBean> {
    @Override
    public void _onError(HttpThrowable httpThrowable) {
    }

    @Override
    public void onSuccess(UserDataBean userDataBean) {
        j_2 jsonParser = new j_2();
        f_2.a().b("USER", jsonParser.a(userDataBean));
    }
}
