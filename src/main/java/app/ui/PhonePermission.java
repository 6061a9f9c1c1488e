package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The phone-state permission (the device id) that the splash and declaration screens ask for.
 */
final class PhonePermission {
    private PhonePermission() {
    }

    /** Runs granted at once when the permission is held, else asks for it under requestCode. */
    static void check(Activity activity, int requestCode, Runnable granted) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            granted.run();
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, requestCode);
        }
    }

    /** Hands the answer to the request asked under requestCode to granted, denied or neverAskAgain. */
    static void onResult(Activity activity, int requestCode, int asked, int[] grantResults,
                         Runnable granted, Runnable denied, Runnable neverAskAgain) {
        if (requestCode != asked) {
            return;
        }
        if (grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            granted.run();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.READ_PHONE_STATE)) {
            denied.run();
        } else {
            neverAskAgain.run();
        }
    }
}
