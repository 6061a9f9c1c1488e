/*
 * Drives DeclarActivity under Robolectric through its two exits. The submit button records the
 * agreement, asks for the phone-state permission, and then opens CommonActivity whatever the
 * answer. The next button only closes the screen. Each test starts a fresh activity from the
 * AppHost rule and taps through AppHost helpers. Robolectric shows no permission dialog, so
 * answer() plays the user's choice by hand. next() reads what the activity started, and the mock
 * server's recorded requests show which API calls went out.
 */
package com.cynonex.neptune;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cynonex.neptune.ui.activity.DeclarActivity;
import com.cynonex.neptune.ui.mvp.CommonActivity;
import com.cynonex.neptune.utils.NorepetHelper;
import com.pasaruang.kid.duanchun.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeclarationTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void submitAfterTheAgreementAsksForThePhoneAndGoesHome() throws Exception {
        DeclarActivity declar = host.start(DeclarActivity.class);
        TextView content = declar.findViewById(R.id.tv_content);
        // The content arrives from the server asynchronously, so the test waits for the expected
        // sentence. The next assertion checks that the HTML tags were rendered, not shown as text.
        AppHost.until(() -> content.getText().toString().contains("We do not sell your data."));
        assertFalse(content.getText().toString().contains("<p>"));
        // takeRequest returns requests in arrival order, so the channel detail call must be the
        // first one the screen made.
        assertEquals("/api/v1/channel/detail/", host.server.takeRequest().getPath());

        submit(declar);
        // The ShowDeclar flag is already set by the tap itself, before any permission answer.
        assertTrue(SPUtils.getInstance().getBoolean("ShowDeclar"));
        answer(declar, PackageManager.PERMISSION_GRANTED, false);
        assertEquals(CommonActivity.class.getName(), next(declar));
        assertTrue(declar.isFinishing());
        // After the grant, the next request the server sees is the user lookup for uid 0, and an
        // app_install event is logged under the LogReporter tag.
        assertEquals("/api/v1/users/0/", host.server.takeRequest().getPath());
        assertTrue(ShadowLog.getLogsForTag("LogReporter").stream().anyMatch(log -> log.msg.startsWith("app_install")));
    }

    @Test
    public void nextClosesTheDeclaration() {
        DeclarActivity declar = host.start(DeclarActivity.class);
        AppHost.tap(declar.findViewById(R.id.btn_next));
        assertTrue(declar.isFinishing());
        assertNull(next(declar));
    }

    @Test
    public void deniedOrNeverAskAgainStillGoesHome() {
        // Runs both the plain denial (rationale true) and the never-ask-again case (rationale
        // false), each on a fresh activity.
        for (boolean rationale : new boolean[]{true, false}) {
            DeclarActivity declar = host.start(DeclarActivity.class);
            submit(declar);
            answer(declar, PackageManager.PERMISSION_DENIED, rationale);
            assertEquals(CommonActivity.class.getName(), next(declar));
            assertTrue(declar.isFinishing());
        }
    }

    /** NorepetHelper drops a tap within 800 ms of the last one by the wall clock, which Robolectric does not stop. */
    private static void submit(Activity declar) {
        // Zero puts the last tap far in the past, so this tap always passes the 800 ms check.
        NorepetHelper.lastClickTime = 0;
        AppHost.tap(declar.findViewById(R.id.btnSubmit));
    }

    private void answer(Activity activity, int result, boolean rationale) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The rationale flag is set before the result is delivered, so the activity sees it while
        // handling the answer.
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        shadowOf(host.app.getPackageManager()).setShouldShowRequestPermissionRationale(request.requestedPermissions[0], rationale);
        // Only a granted answer marks the permission granted on the shadow app, which keeps the
        // permission check in line with the result array.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(host.app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
