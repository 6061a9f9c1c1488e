package com.cynonex.neptune;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cynonex.neptune.ui.activity.ContainerActivity;
import com.cynonex.neptune.ui.activity.WebViewActivity;
import com.cynonex.neptune.ui.mvp.downloadpro.DownloadListFragment;
import com.cynonex.neptune.ui.mvp.me.ProfileMeFragment;
import com.cynonex.neptune.ui.mvp.prodetail.ProDetailFragment;
import com.cynonex.neptune.ui.mvp.tagproductlist.TagProductsListFragment;
import com.pasaruang.kid.duanchun.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.analytics.MarketNavigator;
import app.dialog.DownloadDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {
    @Rule
    public AppHost host = new AppHost();
    private Activity from;

    @Before
    public void setUp() {
        // A bare Activity records the intents it starts without any of the app's own screens
        // involved.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void schemesOpenTheirPages() {
        Intent detail = open("pasaruang://products/3", "1000.3.2.3");
        assertEquals(ContainerActivity.class.getName(), resolve(detail));
        // The source is appended as a query parameter on app links.
        assertEquals("pasaruang://products/3?source=1000.3.2.3", detail.getDataString());
        Activity page = Robolectric.buildActivity(ContainerActivity.class, detail).setup().get();
        // Waits for the product detail to load from the mock server.
        AppHost.until(() -> AppHost.texts(page).contains("Uang Kita"));
        assertEquals(ContainerActivity.class.getName(), resolve(open("pasaruang://tags/2", "s")));
        assertEquals(ContainerActivity.class.getName(), resolve(open("pasaruang://me/", "s")));

        Intent web = open("pasaruang_h5:https://example.com/faq?has_source=1", "1000.1.0.1");
        assertEquals(WebViewActivity.class.getName(), resolve(web));
        Activity webPage = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // The web page loads the inner https URL. Because it has has_source=1, the source is
        // appended there as well.
        assertEquals("https://example.com/faq?has_source=1&source=1000.1.0.1",
                shadowOf(AppHost.find(webPage.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        // Registers a store activity for the market intent, so the navigator finds a store to
        // open.
        store("com.example.loan1");
        Intent market = open("pasaruang://details?id=com.example.loan1", "s");
        // A details link is rewritten to a market: URI aimed at the store package.
        assertEquals("market://details?id=com.example.loan1", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());

        MarketNavigator.instance.openWithSource(from, "pasaruang_apk:" + host.server.url() + "app.apk", "s");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadDialog && dialog.isShowing());
        ProgressBar bar = dialog.findViewById(R.id.progressBar);
        // The download runs in the background; full progress means the whole file arrived.
        AppHost.until(() -> bar.getProgress() == 100);
    }

    @Test
    public void sourceIsAddedOnlyWhereAsked() {
        assertEquals("pasaruang://tags/2?source=1000.2.1.2", open("pasaruang://tags/2", "1000.2.1.2").getDataString());
        // An h5 link without has_source keeps its URL unchanged, and plain https links follow the
        // same rule below.
        assertEquals("pasaruang_h5:https://example.com/faq", open("pasaruang_h5:https://example.com/faq", "x").getDataString());
        assertEquals("https://example.com/a?has_source=1&source=x",
                open("https://example.com/a?has_source=1", "x").getDataString());
        assertEquals("https://example.com/b", open("https://example.com/b", "x").getDataString());
        // Empty and null links start nothing.
        MarketNavigator.instance.openWithSource(from, "", "x");
        MarketNavigator.instance.openWithSource(from, null, "x");
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void storeLinkFallsBackToItsWebPage() {
        // With neither a store nor a browser registered, nothing starts.
        MarketNavigator.instance.openWithSource(from, "pasaruang://details?id=com.example.loan2", "s");
        assertNull(shadowOf(from).getNextStartedActivity());
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.loan2"));
        // Once a browser resolves the store's web details page, the same link opens that page
        // instead.
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(page, info("com.android.chrome"));
        assertEquals(page.getDataString(), open("pasaruang://details?id=com.example.loan2", "s").getDataString());
    }

    @Test
    public void hostWinsOverPageCodeAndUnknownHostUsesIt() {
        // The tags, me and products hosts pick their fragment whatever the code. An unknown host,
        // or no link at all, falls back to the code: 1004 gives the download list and 1002 the
        // profile page.
        assertTrue(page("pasaruang://tags/2", 1004) instanceof TagProductsListFragment);
        assertTrue(page("pasaruang://me/", 1003) instanceof ProfileMeFragment);
        assertTrue(page("pasaruang://products/1", 1002) instanceof ProDetailFragment);
        assertTrue(page("pasaruang://other/1", 1004) instanceof DownloadListFragment);
        assertTrue(page(null, 1002) instanceof ProfileMeFragment);
    }

    private Object page(String uri, int code) {
        Intent intent = new Intent(host.app, ContainerActivity.class).putExtra("PAGE_CODE", code);
        // Each link gets a source parameter, as links coming from the navigator have one.
        if (uri != null) intent.setData(Uri.parse(uri + "?source=t"));
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    private Intent open(String scheme, String source) {
        MarketNavigator.instance.openWithSource(from, scheme, source);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    private String resolve(Intent intent) {
        // Resolves the intent through the manifest's intent filters to find the handling activity.
        return host.app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    private void store(String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)).setPackage("com.android.vending");
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(intent, info("com.android.vending"));
    }

    /**
     * A package name and an activity name are enough for the shadow package manager to treat the
     * package as a handler.
     */
    private static ResolveInfo info(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        return info;
    }
}
