/*
 * Robolectric tests for the profile page: its rows, log out, the login prompt with retry, the
 * download history list and recreation. host.login signs a user in and returns the token. track()
 * and post() call the mock server directly with their own OkHttp client to seed track records
 * before a page opens. open() builds an activity and waits until the given text is on screen, so
 * later checks run on loaded data.
 */
package com.cynonex.neptune;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cynonex.neptune.ui.activity.ContainerActivity;
import com.cynonex.neptune.ui.activity.WebViewActivity;
import com.cynonex.neptune.ui.mvp.CommonActivity;
import com.cynonex.neptune.ui.mvp.downloadpro.DownloadListFragment;
import com.cynonex.neptune.ui.mvp.me.ProfileMeActivity;
import com.cynonex.neptune.ui.mvp.me.ProfileMeFragment;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.pasaruang.kid.duanchun.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void profileShowsUserAndOpensItsRows() throws Exception {
        String token = host.login("0812");
        // The profile also opens through a me deep link in ContainerActivity.
        Activity page = open(ContainerActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("pasaruang://me/")), "0812");
        RecordedRequest user = host.request("/api/v1/users/1/");
        // The user request carries the token as "JWT " followed by the token.
        assertEquals("JWT " + token, user.getHeader("Authorization"));
        assertTrue(AppHost.texts(page).contains("0812 | Download history | About us | Log out | V1.0.1"));

        AppHost.tap(page.findViewById(R.id.menu_down_his));
        // The history row starts ContainerActivity with PAGE_CODE 1004, the same extra the
        // download history tests use to open the list directly.
        Intent history = shadowOf(page).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(1004, history.getIntExtra("PAGE_CODE", 0));

        AppHost.tap(page.findViewById(R.id.menu_about));
        // The about row opens a WebViewActivity whose toolbar text comes first in the screen text.
        Activity about = host.follow(page);
        assertTrue(about instanceof WebViewActivity);
        assertTrue(AppHost.texts(about).startsWith("About us"));
        // The WebView is found inside the decor view, and its last loaded URL is the about link.
        assertEquals("https://example.com/about", shadowOf(AppHost.find(about.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void logOutForgetsUserClosesAllAndOpensHome() throws Exception {
        host.login("0813");
        // A second, unrelated activity is started so the test can show that log out finishes every
        // open activity and not only the profile.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        Activity page = open(ProfileMeActivity.class, new Intent(host.app, ProfileMeActivity.class), "0813");
        AppHost.tap(page.findViewById(R.id.btn_login_out));
        assertFalse(SPUtils.getInstance().contains("USER"));
        assertTrue(other.isFinishing() && page.isFinishing());
        // After finishing everything, the page starts CommonActivity as the new home.
        assertEquals(CommonActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutLoginProfileAsksForLoginAndErrorRowRetries() throws Exception {
        Activity page = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pasaruang://me/"))).setup().get();
        View error = page.findViewById(R.id.line_error);
        // With no user the fetch fails, the error row shows and the login activity is started.
        AppHost.until(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(AppHost.texts(page).contains("Failed to load. Tap to retry."));
        assertEquals(AccountKitActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Logging in after the failure lets the retry tap load the user and hide the error row.
        host.login("0814");
        AppHost.tap(error);
        AppHost.until(() -> AppHost.texts(page).contains("0814"));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void downloadHistoryListsTheUsersTracksAndOpensThem() throws Exception {
        String token = host.login("0815");
        // Products 3 and 7 are tracked in that order before the list opens.
        track(token, 3);
        track(token, 7);
        Intent intent = new Intent(host.app, ContainerActivity.class).putExtra("PAGE_CODE", 1004);
        Activity page = open(ContainerActivity.class, intent, "Uang Kita");
        assertTrue(AppHost.texts(page).startsWith("Download history | Dana Harian | Uang Kita"));

        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The second row opens product 3, the one tracked first.
        AppHost.tap(list.getChildAt(1));
        assertEquals("pasaruang://products/3?source=1005.1.1.3", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void refreshedDownloadHistoryScrollsWhileLoadingAndShowsEmptyForNoData() throws Exception {
        String token = host.login("0816");
        // Fifteen records for the same product give the list enough rows to scroll.
        for (int i = 0; i < 15; i++) track(token, 1);
        Intent intent = new Intent(host.app, ContainerActivity.class).putExtra("PAGE_CODE", 1004);
        FragmentActivity page = (FragmentActivity) open(ContainerActivity.class, intent, "Pinjam Cepat");
        // Keeps the rule's dispatcher so that every other path still gets its usual answer.
        Dispatcher api = host.server;
        host.server.server().setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (!request.getPath().startsWith("/api/v1/me/track/")) return api.dispatch(request);
                // Track requests now get a count of zero after a one second delay, so the refresh
                // is still loading while the list is scrolled.
                return new MockResponse().setBody("{\"count\": 0}").setHeadersDelay(1, TimeUnit.SECONDS);
            }
        });
        ((DownloadListFragment) page.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        ((RecyclerView) page.findViewById(R.id.recyclerView)).scrollBy(0, 3000);
        // Once the empty answer arrives, the list shows its empty text.
        AppHost.until(() -> AppHost.texts(page).contains("Nothing here yet"));
    }

    @Test
    public void recreatedProfileKeepsOneFragment() throws Exception {
        host.login("0817");
        ActivityController<ProfileMeActivity> me = Robolectric.buildActivity(ProfileMeActivity.class).setup();
        ActivityController<ContainerActivity> container = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pasaruang://me/"))).setup();
        // Recreating each host activity must restore a single profile fragment and not add a
        // second one beside it.
        assertEquals(1, profiles(me.recreate().get()));
        assertEquals(1, profiles(container.recreate().get()));
    }

    private static long profiles(FragmentActivity activity) {
        // Counts only ProfileMeFragment instances among the activity's support fragments.
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ProfileMeFragment).count();
    }

    private Activity open(Class<? extends Activity> type, Intent intent, String shown) {
        Activity page = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.until(() -> AppHost.texts(page).contains(shown));
        return page;
    }

    private void track(String token, int product) throws Exception {
        post("api/v1/me/track/", new FormBody.Builder().add("product_id", String.valueOf(product)).build(), token);
    }

    private String post(String path, FormBody form, String token) throws Exception {
        // Paths here start without a slash and are appended directly to the server URL.
        Request.Builder request = new Request.Builder().url(host.server.url() + path).post(form);
        // A null token sends the form without an Authorization header.
        if (token != null) request.header("Authorization", "JWT " + token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // Any non-2xx answer fails the test; try-with-resources closes the response after the
            // body is read.
            assertTrue(response.isSuccessful());
            return response.body().string();
        }
    }
}
