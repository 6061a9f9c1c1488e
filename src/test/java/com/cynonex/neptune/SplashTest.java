/*
 * Robolectric tests for the splash screen: its two second countdown, the phone state permission
 * request on later launches, the skip button, refreshing a stored user, and the splash ad read
 * from and written to the cache. AppHost.advance moves the clock by the given milliseconds. The
 * tests check that nothing starts at 1,900 ms and that the next screen starts at 2,000 ms. next()
 * returns the class of the next explicitly started activity.
 */
package com.cynonex.neptune;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cynonex.neptune.bean.AdEntityBean;
import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.http.RetrofitUtil;
import com.cynonex.neptune.ui.activity.DeclarActivity;
import com.cynonex.neptune.ui.activity.SplashActivity;
import com.cynonex.neptune.ui.mvp.CommonActivity;
import com.cynonex.neptune.utils.glide.AdUtils;
import com.pasaruang.kid.duanchun.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void firstLaunchShowsTheDeclarationAfterTwoSeconds() {
        SplashActivity splash = host.start(SplashActivity.class);
        AppHost.advance(1900);
        assertNull(next(splash));
        AppHost.advance(100);
        assertEquals(DeclarActivity.class.getName(), next(splash));
        // The splash finishes itself when it moves on.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchAsksForThePhonePermissionAndGoesHomeWhateverTheAnswer() {
        // This flag marks the declaration as already seen, so the splash goes home rather than to
        // DeclarActivity.
        SPUtils.getInstance().put("ShowDeclar", true);
        for (int answer = 0; answer < 3; answer++) {
            SplashActivity splash = host.start(SplashActivity.class);
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
            // 0 allowed, 1 denied, 2 denied with "never ask again"
            shadowOf(host.app.getPackageManager()).setShouldShowRequestPermissionRationale(
                    Manifest.permission.READ_PHONE_STATE, answer == 1);
            // The result is handed straight to the activity; the home screen is started for all
            // three answers.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{answer == 0 ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
            AppHost.advance(1900);
            assertNull(next(splash));
            AppHost.advance(100);
            assertEquals("answer " + answer, CommonActivity.class.getName(), next(splash));
        }
    }

    @Test
    public void openHomeTapSkipsTheCountdown() {
        SplashActivity splash = host.start(SplashActivity.class);
        AppHost.tap(splash.findViewById(R.id.btn_open_home));
        assertEquals(DeclarActivity.class.getName(), next(splash));
        // Advancing past the countdown starts nothing more, so the tap also stopped the timer.
        AppHost.advance(2000);
        assertNull(next(splash));
    }

    @Test
    public void storedTokenFetchesTheUserIntoUser() {
        // Logs in through the service against the mock server to get a valid uid and token.
        UserDataBean user = RetrofitUtil.createServiceAll().facebookLogin("0812345", "0", "0").blockingFirst().body();
        // Only uid and token are stored, so a phone number in USER can only come from a user fetch
        // made by the splash.
        SPUtils.getInstance().put("USER", "{\"uid\":" + user.getUid() + ",\"token\":\"" + user.getToken() + "\"}");
        host.start(SplashActivity.class);
        AppHost.until(() -> SPUtils.getInstance().getString("USER").contains("\"phone_number\":\"0812345\""));
    }

    @Test
    public void cachedAdIsTappableAndATapLogsTheProductOfItsScheme() throws Exception {
        // Writes a real 72 by 48 PNG at the path the ad image is read from, beside a cached ad
        // with id 7 that links to product 5.
        ImageIO.write(new BufferedImage(72, 48, BufferedImage.TYPE_INT_RGB), "png", new File(AdUtils.SPLASh_AD_PATH));
        CacheDiskUtils.getInstance().put("SPLASH_AD", new AdEntityBean(7, "http://127.0.0.1/img/ad.png", "pasaruang://products/5"));
        SplashActivity splash = host.start(SplashActivity.class);
        // The click listener is attached later than start() returns, so the test waits for it.
        AppHost.until(() -> splash.findViewById(R.id.ad_splash).hasOnClickListeners());
        AppHost.tap(splash.findViewById(R.id.ad_splash));
        assertEquals(DeclarActivity.class.getName(), next(splash));
        // The log entry carries product 5 from the ad's scheme URL, not the ad's own id 7.
        assertTrue(ShadowLog.getLogsForTag("LogReporter").stream()
                .anyMatch(log -> log.msg.startsWith("simple") && log.msg.contains("ad_product_id=5")));
    }

    @Test
    public void homeDataSplashAdIsSavedForTheNextLaunch() throws Exception {
        // External storage is marked mounted so the image can be saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File image = new File(AdUtils.SPLASh_AD_PATH);
        // Deleting the file first stops an image left by another test from satisfying the wait.
        image.delete();
        host.start(CommonActivity.class);
        // Waits for both the image file and the cached ad, which the home page saves from its
        // data.
        AppHost.until(() -> image.length() > 0 && CacheDiskUtils.getInstance().getSerializable("SPLASH_AD") != null);
        AdEntityBean ad = (AdEntityBean) CacheDiskUtils.getInstance().getSerializable("SPLASH_AD");
        assertEquals("pasaruang://products/1", ad.getScheme_url());
        assertTrue(ad.getImages().endsWith("/img/splash.png"));
        // A PNG file starts with one byte followed by the letters PNG, so bytes 1 to 3 show that
        // the saved file is a PNG.
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(image)) {
            in.read(head);
        }
        assertEquals("PNG", new String(head, 1, 3, StandardCharsets.US_ASCII));
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
