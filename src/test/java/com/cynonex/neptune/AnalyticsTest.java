/*
 * Checks under Robolectric that starting SplashActivity twice writes app_launch and the action
 * 1004 event once per start but app_install only once, by counting LogReporter's logcat lines with
 * exact messages.
 */
package com.cynonex.neptune;

import android.Manifest;

import com.blankj.utilcode.util.SPUtils;
import com.cynonex.neptune.ui.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void launchesAreReportedAndTheInstallOnlyOnce() {
        SPUtils.getInstance().put("ShowDeclar", true);
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        host.start(SplashActivity.class);
        // The second start finds INSTALL_REPORTED already set in the SPUtils store, which AppHost
        // empties before each test, so app_install stays at one.
        host.start(SplashActivity.class);
        assertEquals(2, count("app_launch {}"));
        assertEquals(1, count("app_install {}"));
        assertEquals(2, count("action_1004 {action=1004}"));
    }

    /**
     * Messages must match exactly: the event name, a space, then the parameter map's text, e.g.
     * "action_1004 {action=1004}".
     */
    private static long count(String event) {
        return ShadowLog.getLogsForTag("LogReporter").stream().filter(log -> log.msg.equals(event)).count();
    }
}
