/*
 * Exercises the app's Android-bound helpers under Robolectric, each test getting a fresh back-end
 * and emptied stores from the AppHost rule. It covers URL checks and resolution, Play Store and
 * browser intents, page and activity launches, the circle and rounded-corner Picasso transforms,
 * the single loading dialog, and dialog window sizes. Most tests start DetailsInfoActivity only to
 * have a real activity or fragment manager, then read started intents and window attributes
 * through Robolectric's shadows.
 */
package com.cynonex.neptune;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cynonex.neptune.baseuc.CircleCornerForm;
import com.cynonex.neptune.baseuc.CircleForm;
import com.cynonex.neptune.ui.activity.ContainerActivity;
import com.cynonex.neptune.ui.activity.DetailsInfoActivity;
import com.cynonex.neptune.ui.mvp.CommonActivity;
import com.cynonex.neptune.utils.ActivityUtils;
import com.cynonex.neptune.utils.AndroidUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.cache.UrlUtils;
import app.dialog.ProgressDialogFragment;
import app.dialog.SizedDialogFragment;
import app.dialog.UpdateDialog;
import app.tools.LoadingHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The public helpers that need Android. */
@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void urlUtils() {
        assertTrue(UrlUtils.isHttpUrl("https://example.com/a"));
        // A path with no scheme counts as an HTTP URL, while a custom scheme, a host containing a
        // space and the empty string do not.
        assertTrue(UrlUtils.isHttpUrl("/img/logo.png"));
        assertFalse(UrlUtils.isHttpUrl("pasaruang://products/1"));
        assertFalse(UrlUtils.isHttpUrl("http://bad host/"));
        assertFalse(UrlUtils.isHttpUrl(""));
        // A leading-slash path resolves against the base's host and drops its "api/v1/" path; an
        // absolute URL is kept as it is, and an empty base leaves the path unchanged.
        assertEquals("https://example.com/img/a.png", UrlUtils.resolveUrl("/img/a.png", "https://example.com/api/v1/"));
        assertEquals("http://cdn.example/a.png", UrlUtils.resolveUrl("http://cdn.example/a.png", "https://example.com/"));
        assertEquals("/img/a.png", UrlUtils.resolveUrl("/img/a.png", ""));
    }

    @Test
    public void androidUtils() {
        Activity activity = host.start(DetailsInfoActivity.class);
        // An empty package name starts nothing, so no intent is recorded.
        AndroidUtils.INSTANCE.openGooglePlay(activity, "");
        assertNull(shadowOf(activity).getNextStartedActivity());
        AndroidUtils.INSTANCE.openGooglePlay(activity, "com.example.loan");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.loan", market.getDataString());
        assertEquals(AndroidUtils.GOOGLE_PLAY, market.getPackage());
        // without the Play Store, the application context opens the store's web page
        String web = "http://play.google.com/store/apps/details?id=com.example.loan";
        // Only a browser is registered for the web URL, and checkActivities(true) makes intents
        // with no matching activity fail, so the market intent from the application context cannot
        // start.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(host.app).checkActivities(true);
        AndroidUtils.INSTANCE.openGooglePlay(host.app, "com.example.loan");
        assertEquals(web, shadowOf(host.app).getNextStartedActivity().getDataString());
        // The version name comes from the test build's manifest; a null context gives an empty
        // string.
        assertEquals("1.0.1", AndroidUtils.INSTANCE.getAppVersionName(activity));
        assertEquals("", AndroidUtils.INSTANCE.getAppVersionName(null));
    }

    @Test
    public void activityUtils() {
        Activity activity = host.start(DetailsInfoActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        // openPager starts ContainerActivity with the page code under "PAGE_CODE" and the object
        // as a serializable extra.
        ActivityUtils.INSTANCE.openPager(activity, 3, "tag");
        Intent pager = shadow.getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(3, pager.getIntExtra("PAGE_CODE", 0));
        assertEquals("tag", pager.getSerializableExtra(ActivityUtils.PARAMS_NAME_OBJ));

        // An ftp URL starts nothing, while the https one is handed on as the intent's data.
        ActivityUtils.INSTANCE.openBrowser(activity, "ftp://example.com/");
        assertNull(shadow.getNextStartedActivity());
        ActivityUtils.INSTANCE.openBrowser(activity, "https://example.com/");
        assertEquals("https://example.com/", shadow.getNextStartedActivity().getDataString());

        // Besides starting CommonActivity, openCommonActivity finishes the calling activity.
        ActivityUtils.INSTANCE.openCommonActivity(activity);
        assertEquals(CommonActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picassoTransforms() {
        Bitmap wide = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // The circle crop uses the shorter side, so a 40×20 bitmap becomes 20×20, and the source
        // bitmap is recycled.
        Bitmap circle = new CircleForm().transform(wide);
        assertEquals(20, circle.getWidth());
        assertEquals(20, circle.getHeight());
        assertTrue(wide.isRecycled());

        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // The rounded-corner form keeps the 40×20 size and also recycles its source.
        Bitmap rounded = new CircleCornerForm().transform(source);
        assertEquals(40, rounded.getWidth());
        assertEquals(20, rounded.getHeight());
        assertTrue(source.isRecycled());
    }

    @Test
    public void loadingDialogShowsOneAtATimeAndClosesOnTouch() {
        FragmentActivity activity = host.start(DetailsInfoActivity.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        // Clears any dialog a previous test left in LoadingHelper's static field.
        LoadingHelper.dismiss();
        LoadingHelper.show(fm);
        // The second show dismisses the first, so once the looper has run only one
        // ProgressDialogFragment remains.
        LoadingHelper.show(fm);
        ShadowLooper.idleMainLooper();
        assertEquals(1, loadings(fm));
        ProgressDialogFragment loading = (ProgressDialogFragment) fm.getFragments().get(0);
        assertTrue(loading.getDialog().isShowing());

        // A down event at (1, 1) on the dialog's decor view, followed by idling the looper,
        // removes the fragment.
        loading.getDialog().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(0, loadings(fm));
        // Leaves the static field empty for the next test.
        LoadingHelper.dismiss();
    }

    /**
     * Runs at xhdpi, density 2, so a size in dp doubles in pixels: the 600 px width checked below
     * is 300 dp.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void sizedDialogsTakeTheirSizeInDp() {
        FragmentActivity activity = host.start(DetailsInfoActivity.class);
        UpdateDialog update = new UpdateDialog();
        update.show(activity.getSupportFragmentManager(), "update");
        Sized sized = new Sized();
        sized.show(activity.getSupportFragmentManager(), "sized");
        ShadowLooper.idleMainLooper();

        WindowManager.LayoutParams full = update.getDialog().getWindow().getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; UpdateDialog fills the window, centred,
        // with the background dimmed by half.
        assertEquals(-1, full.width);
        assertEquals(-1, full.height);
        assertEquals(Gravity.CENTER, full.gravity);
        assertEquals(0.5f, full.dimAmount, 0f);
        assertTrue((full.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        WindowManager.LayoutParams dp = sized.getDialog().getWindow().getAttributes();
        assertEquals(600, dp.width);
        assertEquals(-2, dp.height);
    }

    /**
     * An empty subclass that shows SizedDialogFragment's default sizing; it is public and static
     * so the fragment manager can recreate it.
     */
    public static class Sized extends SizedDialogFragment {
    }

    /**
     * Counts the ProgressDialogFragment instances among the manager's fragments.
     */
    private static int loadings(FragmentManager fm) {
        int count = 0;
        for (Object fragment : fm.getFragments()) if (fragment instanceof ProgressDialogFragment) count++;
        return count;
    }
}
