/*
 * Runs the phone login through the Account Kit screen under Robolectric. A page opens
 * AccountKitActivity for a result; the test builds that activity from the captured intent, types a
 * number, and passes its result back with deliver(). The server's login call then stores the user
 * under the USER preference, and later requests carry its JWT. The opened and kit fields carry the
 * launch intent and the built screen from phoneLogin to deliver, so phoneLogin must run first each
 * time.
 */
package com.cynonex.neptune;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.ui.activity.ContainerActivity;
import com.cynonex.neptune.ui.mvp.CommonActivity;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String LOGIN = "/api/v1/users/facebook/login/";

    @Rule
    public AppHost host = new AppHost();

    @Test
    public void membersTagLogsInByPhoneAndReloadsWithTheToken() throws Exception {
        // The referrer's utm values are installed first so the login body can carry them.
        ReferrerTest.install(host.app, "utm_source=fb&utm_content=ad7");
        Activity page = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pasaruang://tags/3"))).setup().get();
        // host.request finds the recorded request for that path; before login it carries no
        // Authorization header.
        assertNull(host.request("/api/v1/tag/3/").getHeader("Authorization"));

        // button1 submits the typed number.
        phoneLogin(page, "0812345").findViewById(android.R.id.button1).performClick();
        // the Account Kit screen answers the page that opened it
        deliver(page);
        // The login form sends the phone number as code, together with the stored utm_source and
        // utm_content.
        assertEquals("code=0812345&utm_source=fb&utm_content=ad7", host.request(LOGIN).getBody().clone().readUtf8());
        // Waits for the page to reload with the logged-in content.
        AppHost.until(() -> AppHost.texts(page).contains("Dana Sahabat"));
        UserDataBean user = new Gson().fromJson(SPUtils.getInstance().getString("USER"), UserDataBean.class);
        assertEquals("0812345", user.getPhone_number());
        // The reloaded tag request now carries the stored user's token.
        assertEquals("JWT " + user.getToken(), host.request("/api/v1/tag/3/").getHeader("Authorization"));
    }

    @Test
    public void failedServerLoginReopensThePhoneLoginAndACancelDoesNothing() throws Exception {
        CommonActivity home = host.start(CommonActivity.class);
        Dispatcher api = host.server;
        // Every login call gets a 500, while all other paths keep their normal answers.
        host.server.server().setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().equals(LOGIN) ? new MockResponse().setResponseCode(500) : api.dispatch(request);
            }
        });
        home.loginFace();
        phoneLogin(home, "0812345").findViewById(android.R.id.button1).performClick();
        deliver(home);
        // The login request still went out, and its 500 makes the page open the phone login again;
        // the next phoneLogin call picks that up.
        host.request(LOGIN);

        // Backing out cancels the screen. Delivering that result must start nothing, keep the page
        // open and store no user.
        phoneLogin(home, "").onBackPressed();
        deliver(home);
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertFalse(home.isFinishing());
        assertNull(SPUtils.getInstance().getString("USER", null));
    }

    private ShadowActivity.IntentForResult opened;
    private AccountKitActivity kit;

    /** Waits for the page to open the phone login, then types the number into it. */
    private AccountKitActivity phoneLogin(Activity page, String number) {
        // Polls until a start-for-result is recorded, keeping it in opened for deliver.
        AppHost.until(() -> (opened = shadowOf(page).getNextStartedActivityForResult()) != null);
        assertEquals(AccountKitActivity.class.getName(), opened.intent.getComponent().getClassName());
        kit = Robolectric.buildActivity(AccountKitActivity.class, opened.intent).setup().get();
        ((EditText) kit.findViewById(android.R.id.edit)).setText(number);
        return kit;
    }

    private void deliver(Activity page) {
        // Hands the screen's result code and data to the page as if it had finished.
        shadowOf(page).receiveResult(opened.intent, shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
    }
}
