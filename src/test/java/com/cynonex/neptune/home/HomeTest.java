/*
 * Drives the home screen of CommonActivity under Robolectric against the AppHost rule's mock web
 * server, and checks what it shows, which links it opens and which API pages it asks for. Most
 * tests start through loadedHome, which waits until the first fixture product's name is on screen.
 * They then read rows with row, the next started intent with assertOpens and the next /api/
 * request with nextApi. The fixture JSON in host.server.data() is shared state: tests edit it
 * before start, or swap the server's dispatcher and pass other requests on to host.server.
 */
package com.cynonex.neptune.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonex.neptune.AppHost;
import com.cynonex.neptune.ui.activity.ContainerActivity;
import com.cynonex.neptune.ui.mvp.CommonActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pasaruang.kid.duanchun.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import app.config.AppConfig;
import app.dialog.DownloadDialog;
import app.dialog.UpdateDialog;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.*;
import static com.cynonex.neptune.AppHost.show;
import static com.cynonex.neptune.AppHost.text;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 (home list), 5 (home header) and 6 (update dialog), and the home list's paging rules. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public AppHost host = new AppHost();

    @Before
    public void reset() {
        // AppConfig.campaign is static and loading home sets it, as the first test checks for
        // "Rp". Clearing it here keeps that check from passing on a value left by an earlier test.
        AppConfig.campaign = "";
    }

    @Test
    public void homeListShowsProductRowsAndOpensTheTappedProduct() throws Exception {
        CommonActivity home = loadedHome();
        assertEquals("GET /api/v1/home/?ordering=&page_size=10&page=1", nextApi());
        assertEquals("Rp", AppConfig.campaign);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Position 0 is the list header, so the first product is at position 1; row joins its six
        // fields in order.
        assertEquals("Pinjam Cepat 4.7 Apply Term: 7-30 Rate: 0.005% Rp 2,000,000", row(list, 1));
        AppHost.tap(show(list, 2));
        // Position 2 is data index 1 (2 minus the one header), and the URI carries product id 2
        // and a source whose last two parts are 1 and 2.
        assertOpens(home, "pasaruang://products/2?source=1000.3.1.2");
        assertEquals(View.VISIBLE, show(list, 3).findViewById(R.id.icGold).getVisibility());
        assertEquals(View.INVISIBLE, show(list, 4).findViewById(R.id.icGold).getVisibility());

        View top = home.findViewById(R.id.floatActionButton);
        assertEquals(View.VISIBLE, top.getVisibility());
        AppHost.tap(top);
        // The scroll back to the top runs on the main looper, so the clock is moved 3 s for it to
        // finish before the first visible position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        AppHost.tap(home.findViewById(R.id.img_head));
        assertOpens(home, "pasaruang://me/?source=");
    }

    @Test
    public void homeHeaderShowsBannersTagsAndNoticeAndOpensThem() {
        CommonActivity home = loadedHome();
        assertTrue(AppHost.texts(home).contains("Budi borrowed Rp 1,000,000 from Dana Mudah | Popular | New | Members |"));
        assertTrue(ShadowLog.getLogsForTag("LogReporter").stream()
                .anyMatch(log -> log.msg.equals("scm_ad {ad_product_id=3, position=0, scm=1000.1.0.1}")));

        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // The current page sits at left 0. A page whose left edge equals the pager width is laid
        // out just to its right, the second banner, which opens tag 2 with 1 and 2 at the end of
        // its source.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getWidth()) AppHost.tap(pager.getChildAt(i));
        }
        assertOpens(home, "pasaruang://tags/2?source=1000.1.1.2");
        RecyclerView tags = home.findViewById(R.id.tagRecyclerView);
        AppHost.tap(tags.findViewHolderForAdapterPosition(2).itemView);
        assertOpens(home, "pasaruang://tags/3?source=1000.2.2.3");
    }

    @Test
    public void updateDialogShowsOnceAndItsButtonDownloadsTheNewVersion() {
        // version() is the fixture's own object, so this flag changes the version answer the
        // server gives below.
        version().addProperty("isNeedUpdate", true);
        // the APK never arrives, so the download dialog stays open
        host.server.server().setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the APK path is held; every other request goes to host.server's own
                // dispatch, so the fixture answers stay as they were.
                boolean apk = request.getPath().equals("/app.apk");
                return apk ? new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE) : host.server.dispatch(request);
            }
        });
        CommonActivity home = loadedHome();
        UpdateDialog dialog = updateDialog(home);
        assertEquals("1.0.1", dialog.version_tv.getText().toString());
        assertEquals("Faster pages and bug fixes.", dialog.descriptionView.getText().toString().trim());
        assertEquals(View.VISIBLE, dialog.closeButton.getVisibility());

        AppHost.tap(dialog.submitButton);
        // The submit button swaps the update dialog for a DownloadDialog, whose url is the fixture
        // URL without the prefix added here.
        DownloadDialog download = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertTrue(download.isShowing());
        assertEquals(version().get("url").getAsString(), "pasaruang_apk:" + download.url);
        assertNull(updateDialog(home));
        download.dismiss();
        // advance(0) runs the work the dismiss posted, so the check sees its effect: for an
        // optional update the home activity stays open.
        AppHost.advance(0);
        assertFalse(home.isFinishing());

        // A second load of the list must not bring the dialog back.
        home.homeFragment.onRefresh();
        AppHost.until(() -> home.homeFragment.dataBeanList.size() == 10);
        assertNull(updateDialog(home));
    }

    @Test
    public void aRequiredUpdateHasNoCloseButtonAndCancelClosesTheApp() {
        version().addProperty("isNeedUpdate", true);
        version().addProperty("isMustUpdate", true);
        CommonActivity home = loadedHome();
        UpdateDialog dialog = updateDialog(home);
        assertEquals(View.GONE, dialog.closeButton.getVisibility());
        // With the close button GONE, a tap on it is still expected to finish the home activity.
        AppHost.tap(dialog.closeButton);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aFailedLoadMoreAsksTheSamePageAgainAndAShortPageEndsPaging() throws Exception {
        CommonActivity home = loadedHome();
        nextApi();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        host.failing(true);
        // 10 products fill positions 1 to 10, so the load-more footer is position 11; binding it
        // asks for page 2, which fails here.
        AppHost.until(() -> text(show(list, 11)).equals("Loading failed, tap to retry"));
        assertTrue(nextApi().endsWith("&page=2"));

        host.failing(false);
        AppHost.tap(show(list, 11));
        // Retrying from the footer asks for page 2 again. That page holds 2 products, so the list
        // has 12, and with fewer than 10 on the page the footer at 13 ends paging.
        AppHost.until(() -> home.homeFragment.dataBeanList.size() == 12);
        assertTrue(nextApi().endsWith("&page=2"));
        assertEquals("Uang Segar 4.5 Apply Term: 30-90 Rate: 0.001% Rp 5,000,000", row(list, 12));
        assertEquals("No more data", text(show(list, 13)));
    }

    @Test
    public void refreshShowsLoadingThenTheErrorViewOnFailureAndTheEmptyViewForNoProducts() throws Exception {
        // The latch holds every server answer until countDown, so the loading view can be seen
        // before any data comes; only the server's thread waits.
        CountDownLatch answer = new CountDownLatch(1);
        host.server.server().setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                answer.await();
                return host.server.dispatch(request);
            }
        });
        CommonActivity home = host.start(CommonActivity.class);
        assertTrue(AppHost.texts(home).contains("Loading…"));
        answer.countDown();
        AppHost.until(() -> home.homeFragment.dataBeanList.size() == 10);

        host.failing(true);
        home.homeFragment.onRefresh();
        AppHost.until(() -> AppHost.texts(home).contains("Failed to load. Tap to retry."));
        assertFalse(AppHost.texts(home).contains("Pinjam Cepat"));

        host.failing(false);
        home.homeFragment.onRefresh();
        AppHost.until(() -> home.homeFragment.dataBeanList.size() == 10);
        // JsonObject.add replaces the fixture's products with an empty array, so the next refresh
        // gets no products.
        host.server.data().add("products", new JsonArray());
        home.homeFragment.onRefresh();
        AppHost.until(() -> AppHost.texts(home).contains("Nothing here yet"));
    }

    private CommonActivity loadedHome() {
        CommonActivity home = host.start(CommonActivity.class);
        AppHost.until(() -> AppHost.texts(home).contains("Pinjam Cepat"));
        return home;
    }

    private JsonObject version() {
        return host.server.data().getAsJsonObject("version");
    }

    /**
     * advance(0) runs pending main-looper work so a dialog just posted is in the fragment manager;
     * null means no update dialog is showing.
     */
    private static UpdateDialog updateDialog(CommonActivity home) {
        AppHost.advance(0);
        return (UpdateDialog) home.homeFragment.getChildFragmentManager().findFragmentByTag("dialog-argument");
    }

    private static String row(RecyclerView list, int position) {
        View row = show(list, position);
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.proName, R.id.proScore, R.id.proBtn, R.id.proLoanTerm, R.id.proCostRate, R.id.proMaxAmount}) {
            out.append(' ').append(text(row.findViewById(id)));
        }
        return out.toString().trim();
    }

    private static void assertOpens(Activity from, String uri) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(uri, intent.getDataString());
        assertEquals(ContainerActivity.class.getName(), intent.resolveActivity(from.getPackageManager()).getClassName());
    }

    private String nextApi() throws InterruptedException {
        RecordedRequest request = host.request("/api/");
        return request.getMethod() + " " + request.getPath();
    }
}
