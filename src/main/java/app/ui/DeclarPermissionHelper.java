package app.ui;

import com.cynonex.neptune.ui.activity.DeclarActivity;

/**
 * Asks DeclarActivity for the phone-state permission (the device id), then hands back to it.
 */
public final class DeclarPermissionHelper {
    private static final int REQUEST_PHONE_STATE = 102;

    public static void checkPhonePermission(DeclarActivity activity) {
        PhonePermission.check(activity, REQUEST_PHONE_STATE, activity::initDeviceId);
    }

    public static void onPhonePermissionResult(DeclarActivity activity, int requestCode, int[] grantResults) {
        PhonePermission.onResult(activity, requestCode, REQUEST_PHONE_STATE, grantResults,
                activity::initDeviceId, activity::onPermissionDenied, activity::onNeverAskAgain);
    }
}
