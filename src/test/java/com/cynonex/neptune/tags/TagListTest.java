/*
 * Opens the tag product list in ContainerActivity from a tags deep link under Robolectric, and
 * checks its rows, title, opened links, paging, empty view and the login after a failed first
 * load. Every test builds the activity with open and waits on its text. Page requests are read
 * with nextApi, and the AppHost rule's fixture JSON is edited, or its dispatcher wrapped, before
 * open to shape the answers.
 */
package com.cynonex.neptune.tags;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynonex.neptune.AppHost;
import com.cynonex.neptune.ui.activity.ContainerActivity;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pasaruang.kid.duanchun.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.*;
import static com.cynonex.neptune.AppHost.show;
import static com.cynonex.neptune.AppHost.text;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the tag list opened as pasaruang://tags/<id>, its paging and its 401 -> login. */
@RunWith(RobolectricTestRunner.class)
public class TagListTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void tagListShowsTheTagsProductsUnderItsNameAndOpensTheTappedOne() throws Exception {
        ContainerActivity tag = open(1);
        AppHost.until(() -> AppHost.texts(tag).contains("Pinjam Cepat"));
        // The tag list has no header. The request is a POST for page 1, and tag 1's rows fill
        // positions 0 to 5, leaving the end footer at 6.
        assertEquals("POST /api/v1/tag/1/products/?page_size=10&page=1", nextApi());
        assertEquals("Popular", text(tag.findViewById(R.id.toolbar_title)));
        RecyclerView list = tag.findViewById(R.id.recyclerView);
        assertEquals("No more data", text(show(list, 6)));

        // Position 2 is data index 2, so the third product opens, with 2 and 3 at the end of its
        // source.
        AppHost.tap(show(list, 2));
        Intent intent = shadowOf(tag).getNextStartedActivity();
        assertEquals("pasaruang://products/3?source=1002.1.2.3", intent.getDataString());
        assertEquals(ContainerActivity.class.getName(), intent.resolveActivity(tag.getPackageManager()).getClassName());
    }

    @Test
    public void aFailedLoadMoreAsksTheSamePageAgainAndRefreshStartsOver() throws Exception {
        JsonArray all = new JsonArray();
        for (int id = 1; id <= 12; id++) all.add(id);
        // Tag 1 gets 12 product ids, which split into a page of 10 and a page of 2.
        host.server.data().getAsJsonArray("tags").get(0).getAsJsonObject().add("products", all);
        ContainerActivity tag = open(1);
        RecyclerView list = tag.findViewById(R.id.recyclerView);
        // 10 rows plus the loading footer.
        AppHost.until(() -> list.getAdapter().getItemCount() == 11);
        nextApi();

        host.failing(true);
        AppHost.until(() -> text(show(list, 10)).equals("Loading failed, tap to retry"));
        assertTrue(nextApi().endsWith("&page=2"));
        host.failing(false);
        AppHost.tap(show(list, 10));
        // Page 2 adds 2 rows, giving 12 plus the footer; fewer than 10 on that page ends paging.
        AppHost.until(() -> list.getAdapter().getItemCount() == 13);
        assertTrue(nextApi().endsWith("&page=2"));
        assertEquals("No more data", text(show(list, 12)));

        // The list is scrolled to the top first; a pull then asks for page 1 again, and the list
        // goes back to 10 rows and a footer.
        list.scrollToPosition(0);
        pull(tag.findViewById(R.id.mRefreshLayout));
        assertTrue(nextApi().endsWith("&page=1"));
        AppHost.until(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void aTagWithoutProductsShowsTheEmptyView() {
        host.server.data().getAsJsonArray("tags").get(1).getAsJsonObject().add("products", new JsonArray());
        ContainerActivity tag = open(2);
        AppHost.until(() -> AppHost.texts(tag).contains("Nothing here yet"));
        // an answer without the product list shows the same
        Dispatcher api = host.server;
        host.server.server().setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse response = api.dispatch(request);
                if (!request.getPath().startsWith("/api/v1/tag/")) return response;
                // readUtf8 drains the body buffer, so the edited JSON must be set back as the
                // body.
                JsonObject body = JsonParser.parseString(response.getBody().readUtf8()).getAsJsonObject();
                body.getAsJsonObject("products").remove("data");
                return response.setBody(body.toString());
            }
        });
        // Tag 1 has products, yet with data taken out of products its list is empty as well.
        ContainerActivity again = open(1);
        AppHost.until(() -> AppHost.texts(again).contains("Nothing here yet"));
    }

    @Test
    public void aTagThatNeedsALoginOpensThePhoneLoginAndLoadsAfterIt() throws Exception {
        ContainerActivity tag = open(3);
        AppHost.until(() -> AppHost.texts(tag).contains("Failed to load. Tap to retry."));
        // The failed load started a login activity for a result. Robolectric only records it, so
        // the test builds it from that intent, fills the phone field, submits and hands its result
        // back with receiveResult.
        ShadowActivity.IntentForResult login = shadowOf(tag).getNextStartedActivityForResult();
        assertEquals(AccountKitActivity.class.getName(), login.intent.getComponent().getClassName());

        AccountKitActivity kit = Robolectric.buildActivity(AccountKitActivity.class, login.intent).setup().get();
        ((EditText) kit.findViewById(android.R.id.edit)).setText("81234567");
        AppHost.tap(kit.findViewById(android.R.id.button1));
        shadowOf(tag).receiveResult(login.intent, shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        // After the login result the list loads, and the title shows tag 3's name.
        AppHost.until(() -> AppHost.texts(tag).contains("Uang Segar"));
        assertEquals("Members", text(tag.findViewById(R.id.toolbar_title)));
    }

    private static ContainerActivity open(int tagId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pasaruang://tags/" + tagId));
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /**
     * A pull to refresh. The pull layout calls its listener when the spinner's view animation ends, and
     * Robolectric does not run view animations, so the listener is called as that end would call it.
     */
    private static void pull(View refreshLayout) throws Exception {
        // The view under mRefreshLayout is a group whose first child is the SwipeRefreshLayout.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((ViewGroup) refreshLayout).getChildAt(0);
        // mListener is a private field of the library class, read by reflection. If it is renamed,
        // getDeclaredField throws NoSuchFieldException, and with no listener set the call throws
        // NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private String nextApi() throws InterruptedException {
        RecordedRequest request = host.request("/api/");
        return request.getMethod() + " " + request.getPath();
    }
}
