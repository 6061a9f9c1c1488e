/*
 * Writes a debug log line naming each fragment's simple class as it attaches to and detaches from
 * its context. The remaining FragmentManager callbacks keep the base class's empty defaults, and
 * nothing is logged for fragment managers it has not been registered with.
 */
package com.cynonex.neptune.baseuc;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Logs fragments as they are attached and detached.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
    private static final String TAG = "FragmentLifecycle";

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Log.d(TAG, "onFragmentAttached: " + f.getClass().getSimpleName());
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        Log.d(TAG, "onFragmentDetached: " + f.getClass().getSimpleName());
    }
}
