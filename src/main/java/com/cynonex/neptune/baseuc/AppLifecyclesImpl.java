/*
 * Answers the framework's AppLifecycles hooks by writing a debug log line when the application is
 * created and when it terminates; attachBaseContext does nothing.
 */
package com.cynonex.neptune.baseuc;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * CustomApp does the app's own set-up, so these hooks only log.
 */
public class AppLifecyclesImpl implements AppLifecycles {
    private static final String TAG = "AppLifecyclesImpl";

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onTerminate(Application application) {
        Log.d(TAG, "onTerminate");
    }
}
