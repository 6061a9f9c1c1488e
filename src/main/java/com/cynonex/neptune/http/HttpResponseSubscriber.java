package com.cynonex.neptune.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

/**
 * The observer every request subscribes with. A 2xx response goes to onSuccess with its body;
 * any other response, and any network or conversion failure, goes to _onError.
 */
public abstract class HttpResponseSubscriber<T> implements Observer<Response<T>> {

    public abstract void onSuccess(T body);

    // code is the HTTP status (401 means a login is needed), or -1 when no response came.
    public abstract void _onError(HttpThrowable e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            _onError(new HttpThrowable(response.code(), response.message()));
        }
    }

    @Override
    public void onError(Throwable e) {
        _onError(new HttpThrowable(-1, e != null ? String.valueOf(e.getMessage()) : "unknown error"));
    }

    @Override
    public void onComplete() {
    }
}
