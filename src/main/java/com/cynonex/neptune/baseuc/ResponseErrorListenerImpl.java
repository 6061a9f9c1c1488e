package com.cynonex.neptune.baseuc;

import android.content.Context;

import com.orhanobut.logger.Logger;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Request errors are only logged; each screen shows its own error state.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        Logger.e(t, "response error");
    }
}
