/*
 * Robolectric tests for the product page, which is reached through a products deep link in
 * ContainerActivity and fed by the mock back end in the AppHost rule. Each test opens the page
 * with open(), which waits until the product name is filled in. The test then taps views through
 * AppHost and checks the joined screen text or the next activity the shadow recorded. Products are
 * read by position from host.server.data(), so a test that edits one must do it before it opens
 * the page.
 */
package com.cynonex.neptune;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonex.neptune.ui.activity.ContainerActivity;
import com.cynonex.neptune.ui.activity.DetailsInfoActivity;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.gson.JsonObject;
import com.pasaruang.kid.duanchun.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    /**
     * JUnit builds a new test object for every test, so each test gets its own rule instance and
     * its own host.
     */
    @Rule
    public AppHost host = new AppHost();

    @Before
    public void setUp() {
        // The campaign is a static field, so it is cleared before each test to keep a value left
        // by another test in the same run out of this one.
        AppConfig.campaign = "";
    }

    @Test
    public void showsProductAndRecomputesForChosenValues() {
        Activity page = open(1);
        // With the default picks, the first amount and the first term are shown: 500,000 for 7
        // days gives a total of 500,175, which is the amount plus 175.
        assertShows(page, "Pinjam Cepat | 4.7 | 4.5 | 4.2 | 4.6 | 500,000 | Amount: 500,000 - 2,000,000 | 7 days | "
                + "Term: 7 - 30 days | 500,175 | 500,000 | 175 | Age 21-55 | Indonesian ID card (KTP) | Steady monthly income | "
                + "Reviews | Approval | Steps | 4.7 | Andi | 12 | Fast and easy");
        // Position 2 is the third entry of each picker; after both picks the page shows 2,000,000
        // for 30 days, and the total 2,003,000 is again the amount plus the new fee of 3,000.
        choose(page, R.id.loanAmount, 2);
        choose(page, R.id.loanTime, 2);
        assertShows(page, "2,000,000 | Amount: 500,000 - 2,000,000 | 30 days | Term: 7 - 30 days | 2,003,000 | 2,000,000 | 3,000 |");
    }

    @Test
    public void applyTracksThenOpensDownloadAndNextOpensSwitch() throws Exception {
        // The user is logged in, so the apply tap tracks the product instead of opening the login
        // screen that applyWithoutLoginOpensLogin expects.
        host.login("0811");
        String store = "https://play.google.com/store/apps/details?id=com.example.loan1";
        // Registers an activity that resolves a VIEW intent for the store link, because
        // Robolectric's package manager resolves only what it has been given.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        Activity page = open(1);
        AppHost.tap(page.findViewById(R.id.btnSubmit));
        // Takes the recorded request to the track endpoint; its form body carries only the product
        // id.
        RecordedRequest track = host.request("/api/v1/me/track/");
        assertEquals("POST", track.getMethod());
        // Reading through a clone leaves the recorded body's buffer unread.
        assertEquals("product_id=1", track.getBody().clone().readUtf8());
        // The store link is started only after the track call, so the test waits for it instead of
        // reading at once.
        AppHost.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(store, shadowOf(page).getNextStartedActivity().getDataString());

        // The next button opens the h5 scheme link with has_source and source parameters appended.
        AppHost.tap(page.findViewById(R.id.btn_next));
        assertEquals("pasaruang_h5:https://example.com/next?has_source=1&source=1001.2.0.1",
                shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void detailButtonShowsInfoPage() {
        Activity page = open(1);
        AppHost.tap(page.findViewById(R.id.btnDetail));
        // Builds the activity from the intent the page started, so the info page's text can be
        // read.
        Activity info = host.follow(page);
        assertTrue(info instanceof DetailsInfoActivity);
        assertShows(info, "Pinjam Cepat | Apply with your ID card and phone number. Money goes to your bank account.");
    }

    @Test
    public void applyWithoutLoginOpensLogin() {
        // No login happens here, so the tap must lead to the login activity.
        Activity page = open(2);
        AppHost.tap(page.findViewById(R.id.btnSubmit));
        AppHost.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(AccountKitActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void arrowShowsTheConditionsAfterThree() {
        Activity page = open(1);
        // The second container holds conditions that stay hidden until the arrow is tapped.
        View arrow = page.findViewById(R.id.img_down), rest = page.findViewById(R.id.ll_loan_cdtsecond);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals(View.GONE, rest.getVisibility());
        AppHost.tap(arrow);
        assertEquals(View.VISIBLE, rest.getVisibility());
        // After the tap, the hidden conditions follow the visible ones in the screen text.
        assertShows(page, "Steady monthly income | Bank account in your name |");
        AppHost.tap(arrow);
        assertEquals(View.GONE, rest.getVisibility());
        // Product 5 gets no arrow at all.
        assertEquals(View.GONE, open(5).findViewById(R.id.img_down).getVisibility());
    }

    @Test
    public void longCommentExpandsAndCollapses() {
        // Five lines in the first comment are more than the three shown while folded, so the row
        // gets an arrow; the edit is made on the server data before open() fetches it.
        product(1).getAsJsonArray("comments").get(0).getAsJsonObject().addProperty("description", "1\n2\n3\n4\n5");
        Activity page = open(1);
        TextView comment = page.findViewById(R.id.tv_comment_txt);
        View arrow = page.findViewById(R.id.iv_arrow);
        // The arrow is not yet visible when the name is, so the test waits for it.
        AppHost.until(() -> arrow.getVisibility() == View.VISIBLE);
        assertEquals(3, comment.getMaxLines());
        AppHost.tap(arrow);
        assertEquals(5, comment.getMaxLines());
        AppHost.tap(arrow);
        assertEquals(3, comment.getMaxLines());
        // a row bound again while open shows three lines, and one tap opens it
        AppHost.tap(arrow);
        // Climbs the parents from the text view to the list that holds it, then rebinds every row.
        View list = comment;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        ((RecyclerView) list).getAdapter().notifyDataSetChanged();
        // Looks the views up again because rebinding may hand the row to another view.
        AppHost.until(() -> ((TextView) page.findViewById(R.id.tv_comment_txt)).getMaxLines() == 3);
        AppHost.tap(page.findViewById(R.id.iv_arrow));
        assertEquals(5, ((TextView) page.findViewById(R.id.tv_comment_txt)).getMaxLines());
    }

    @Test
    public void productOpenedWithoutSourceShowsItsTabs() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pasaruang://products/1"));
        // The link has no source parameter, yet the page still loads and shows the review tabs.
        Activity page = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        AppHost.until(() -> AppHost.texts(page).contains("Reviews | Approval | Steps | 4.7 | Andi"));
    }

    @Test
    public void unknownProductLeavesPageEmptyAndClosesLoading() throws Exception {
        // Product 99 is not in the data, so the name never fills and open() must not wait on it.
        Activity page = open(99, false);
        host.request("/api/v1/products/99/");
        // The loading dialog must close even though the product request fails.
        AppHost.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ((TextView) page.findViewById(R.id.proName)).getText().toString());
        // The page stays open with an empty name instead of finishing.
        assertFalse(page.isFinishing());
    }

    private Activity open(int id) {
        return open(id, true);
    }

    private Activity open(int id, boolean wait) {
        // The source parameter ends with the product id, so product 1 opens with 1000.3.0.1.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pasaruang://products/" + id + "?source=1000.3.0." + id));
        Activity page = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // A non-empty name means the product answer has been bound to the page.
        if (wait) AppHost.until(() -> ((TextView) page.findViewById(R.id.proName)).length() > 0);
        return page;
    }

    private void choose(Activity page, int picker, int position) {
        AppHost.tap(page.findViewById(picker));
        // The picker opens as a popup window whose content is the list of values.
        PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        // The first value is checked when the page opens.
        assertEquals(0, list.getCheckedItemPosition());
        list.performItemClick(null, position, position);
        // Picking a value closes the popup.
        assertFalse(popup.isShowing());
    }

    private static void assertShows(Activity page, String part) {
        String shown = AppHost.texts(page);
        // The full text goes in the failure message, so a mismatch shows what was on screen.
        assertTrue(shown, shown.contains(part));
    }

    private JsonObject product(int id) {
        // Ids are 1-based positions in the products array, so the data must keep the products in
        // id order.
        return host.server.data().getAsJsonArray("products").get(id - 1).getAsJsonObject();
    }
}
