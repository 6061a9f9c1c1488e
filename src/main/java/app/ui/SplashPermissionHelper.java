package app.ui;

import com.cynonex.neptune.ui.activity.SplashActivity;

/**
 * Asks SplashActivity for the phone-state permission (the device id), then hands back to it.
 */
public final class SplashPermissionHelper {
    private static final int REQUEST_PHONE_STATE = 101;

    public static void checkSplashPermission(SplashActivity activity) {
        PhonePermission.check(activity, REQUEST_PHONE_STATE, activity::initDeviceId);
    }

    public static void onSplashPermissionResult(SplashActivity activity, int requestCode, int[] grantResults) {
        PhonePermission.onResult(activity, requestCode, REQUEST_PHONE_STATE, grantResults,
                activity::initDeviceId, activity::restartCountdown, activity::resumeCountdown);
    }
}
