/*
 * Robolectric tests for WebViewActivity. They cover loading a URL from an h5 scheme link, an extra
 * or ActivityUtils.openLink, then taking the title, going back through web history, closing, and
 * downloading through the page's download listener. The helpers find the WebView inside its
 * container and read the toolbar title. The tests therefore check what the toolbar and the shadow
 * WebView report rather than page content.
 */
package com.cynonex.neptune;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cynonex.neptune.ui.activity.DetailsInfoActivity;
import com.cynonex.neptune.ui.activity.WebViewActivity;
import com.cynonex.neptune.utils.ActivityUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void h5SchemePageLoadsTakesPageTitleGoesBackAndCloses() {
        String page = host.server.url() + "help?lang=id";
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pasaruang_h5:" + page), host.app, WebViewActivity.class)).setup().get();
        ShadowWebView web = shadowOf(webView(activity));
        assertEquals(page, web.getLastLoadedUrl());

        // When the caller gives no title, the page's own title is put in the toolbar.
        web.getWebChromeClient().onReceivedTitle(webView(activity), "Help");
        assertEquals("Help", title(activity));

        // Two history entries make the back key go back in the WebView instead of closing the
        // activity.
        web.pushEntryToHistory(page);
        web.pushEntryToHistory(host.server.url() + "faq");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The toolbar's navigation button closes the activity even with history left.
        AppHost.tap(navigationButton(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkWithTitleKeepsItsTitle() {
        Activity caller = host.start(DetailsInfoActivity.class);
        // A title passed with the link wins over the title the page reports later.
        ActivityUtils.INSTANCE.openLink(caller, "https://example.com/about", "About us");
        Activity activity = host.follow(caller);
        assertEquals("https://example.com/about", shadowOf(webView(activity)).getLastLoadedUrl());
        shadowOf(webView(activity)).getWebChromeClient().onReceivedTitle(webView(activity), "Example");
        assertEquals("About us", title(activity));
    }

    @Test
    public void pageDownloadsThroughTheListenerAndReportsFailure() {
        WebViewActivity ok = open(host.server.url());
        download(ok, host.server.url() + "app.apk");
        // A download that succeeds finishes the activity.
        AppHost.until(ok::isFinishing);

        WebViewActivity failed = open(host.server.url());
        // The second download, of missing.apk, fails and shows an alert; the activity stays open
        // until the alert's positive button is tapped.
        download(failed, host.server.url() + "missing.apk");
        AppHost.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Download failed!", dialog.getMessage().toString());
        assertFalse(failed.isFinishing());
        AppHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(failed.isFinishing());
    }

    private WebViewActivity open(String url) {
        return Robolectric.buildActivity(WebViewActivity.class,
                new Intent(host.app, WebViewActivity.class).putExtra("url", url)).setup().get();
    }

    private static void download(Activity activity, String url) {
        // Calls the listener as the WebView would, with the apk MIME type and a length of -1.
        shadowOf(webView(activity)).getDownloadListener()
                .onDownloadStart(url, "test", "", "application/vnd.android.package-archive", -1);
    }

    private static String title(Activity activity) {
        // The toolbar ids come from the com.cynonex.neptune R class, while the container id comes
        // from com.pasaruang.kid.duanchun.R.
        return ((TextView) activity.findViewById(com.cynonex.neptune.R.id.toolbar_title)).getText().toString();
    }

    private static View navigationButton(Activity activity) {
        Toolbar toolbar = activity.findViewById(com.cynonex.neptune.R.id.toolbar);
        // The navigation button is the toolbar child that is an ImageButton; the first one found
        // is returned.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }

    private static WebView webView(Activity activity) {
        return AppHost.find(activity.findViewById(com.pasaruang.kid.duanchun.R.id.container_for_add), WebView.class);
    }
}
