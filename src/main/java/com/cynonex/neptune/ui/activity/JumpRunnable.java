/*
 * SplashActivity posts this runnable with a delay; when it runs, it moves the splash screen on to
 * the next activity.
 */
package com.cynonex.neptune.ui.activity;

public final class JumpRunnable implements Runnable {
    private final SplashActivity activity;

    @Override
    public final void run() {
        SplashActivity.jumpToNext(this.activity);
    }

    public JumpRunnable(SplashActivity activity) {
        this.activity = activity;
    }
}
