/*
 * Checks DownloadDialog, which MarketNavigator shows for apk links. The dialog streams the file
 * from the mock server into apkFile and fills the progress bar. When the file is complete, it
 * hands it to the package installer through the app's FileProvider and closes both itself and the
 * activity. The second test slows the body so the download is still running when back is pressed.
 * That lets it check the confirmation dialog and that stopping removes the partial file.
 */
package com.cynonex.neptune;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cynonex.neptune.ui.activity.DetailsInfoActivity;
import com.pasaruang.kid.duanchun.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.analytics.MarketNavigator;
import app.dialog.DownloadDialog;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void apkSchemeDownloadsThenInstallsThroughFileProvider() {
        Activity activity = host.start(DetailsInfoActivity.class);
        // The apk link comes from the version entry of the mock server's data, so the test follows
        // whatever URL the server advertises.
        String url = host.server.data().getAsJsonObject("version").get("url").getAsString();
        MarketNavigator.instance.openUri(activity, url, null, true, "");
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The download runs off the main thread, so the test waits until an intent is started
        // instead of asserting at once.
        AppHost.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content URI under the FileProvider authority, plus the read-grant flag, lets the
        // installer read a file that is private to this app.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.pasaruang.kid.duanchun.FileProvider", install.getData().getAuthority());
        assertEquals("pasar-uang.apk", install.getData().getLastPathSegment());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A complete copy of the served file has exactly 64 * 1024 bytes, and the bar then stands
        // at 100.
        assertEquals(64 * 1024, dialog.apkFile.length());
        assertEquals(100, dialog.progressBar.getProgress());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Advancing the clock by a second shows that no second install intent follows later.
        AppHost.advance(1000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksAndStopEndsTheDownload() {
        Dispatcher api = host.server;
        // Wraps the rule's dispatcher with the same responses, but throttles each body to 1024
        // bytes per second. The download is therefore still in progress while the test acts.
        host.server.server().setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return api.dispatch(request).throttleBody(1024, 1, TimeUnit.SECONDS);
            }
        });
        Activity activity = host.start(DetailsInfoActivity.class);
        MarketNavigator.instance.openUri(activity, "pasaruang_apk:" + host.server.url() + "app.apk", null, false, "");
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        // Once apkFile exists, the download has started writing.
        AppHost.until(() -> dialog.apkFile.exists());

        // Back does not close the download dialog; it opens the confirmation AlertDialog instead.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        AlertDialog confirm = dialog.alertDialog;
        assertTrue(confirm.isShowing());
        assertEquals(activity.getString(R.string.dialog_txt_download_message), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The negative button stops the download and closes both dialogs. The partial file is
        // deleted asynchronously, hence the wait below.
        AppHost.tap(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));

        assertFalse(confirm.isShowing());
        assertFalse(dialog.isShowing());
        AppHost.until(() -> !dialog.apkFile.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
