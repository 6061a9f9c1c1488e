package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cynonex.neptune.ui.activity.SplashActivity;

/**
 * Asks SplashActivity for the phone-state permission (the device id), then hands back to it.
 */
public final class SplashPermissionHelper {
    private static final int REQUEST_PHONE_STATE = 101;

    public static void checkSplashPermission(SplashActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            activity.initDeviceId();
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
        }
    }

    public static void onSplashPermissionResult(SplashActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_PHONE_STATE) {
            return;
        }
        if (grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            activity.initDeviceId();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.READ_PHONE_STATE)) {
            activity.restartCountdown();
        } else {
            // denied with "never ask again"
            activity.resumeCountdown();
        }
    }
}
