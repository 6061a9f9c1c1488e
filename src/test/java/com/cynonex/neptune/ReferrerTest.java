/*
 * Tests that the install referrer broadcast is parsed into ReferrerInfo and that its utm values go
 * out as request headers. install() sends the broadcast and runs the main looper, so ReferrerInfo
 * is updated before it returns.
 */
package com.cynonex.neptune;

import android.content.Context;
import android.content.Intent;

import com.cynonex.neptune.ui.activity.DeclarActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.referrer.ReferrerInfo;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {
    @Rule
    public AppHost host = new AppHost();

    /** Google Play's install broadcast, as the store sends it after an install from a campaign link. */
    static void install(Context app, String referrer) {
        // The package is set so only this app's receivers get the broadcast.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", referrer));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void installReferrerIsSentWithTheRequests() throws Exception {
        // The referrer is URL-encoded once, with %3D for = and %26 for &, so it must be decoded
        // before its pairs are split.
        install(host.app, "utm_source%3Dgoogle-play%26utm_content%3Dbanner7");
        host.start(DeclarActivity.class);
        RecordedRequest request = host.server.takeRequest();
        assertEquals("google-play", request.getHeader("utm-source"));
        assertEquals("banner7", request.getHeader("utm-content"));
    }

    @Test
    public void unsetOrMissingUtmValuesAreZero() {
        // Before any broadcast the source already reads as 0.
        assertEquals("0", ReferrerInfo.INSTANCE.getUtmSource());
        // A source of (not set), encoded or not, and an empty content both read as 0; a missing
        // source also gives 0.
        install(host.app, "utm_source=(not%20set)&utm_content=");
        assertEquals("0", ReferrerInfo.INSTANCE.getUtmSource());
        assertEquals("0", ReferrerInfo.INSTANCE.getUtmContent());
        install(host.app, "utm_source=(not set)&utm_content=x");
        assertEquals("0", ReferrerInfo.INSTANCE.getUtmSource());
        assertEquals("x", ReferrerInfo.INSTANCE.getUtmContent());
        install(host.app, "utm_content=x");
        assertEquals("0", ReferrerInfo.INSTANCE.getUtmSource());
    }
}
