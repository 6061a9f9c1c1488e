/*
 * Checks that list rows on screen for at least 2 s are reported as "scm" log lines when the screen
 * is paused, and that shorter spans are not. Both tests move the clock with AppHost.advance
 * between resume and pause, then read the LogReporter lines through reports.
 */
package tracker.exposure;

import android.content.Intent;
import android.net.Uri;

import com.cynonex.neptune.AppHost;
import com.cynonex.neptune.ui.activity.ContainerActivity;
import com.cynonex.neptune.ui.mvp.CommonActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.*;

/**
 * Job 18: list items seen for 2 s are reported with logScmEvent. The tracker measures the 2 s with
 * System.currentTimeMillis; instrumenting its package puts that on Robolectric's clock (AppHost.advance).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "tracker.exposure")
public class ExposureTest {
    @Rule
    public AppHost host = new AppHost();

    @Before
    public void reset() {
        // recyclerInfos is static, so without this the lists tracked in an earlier test would
        // still be in it.
        ExposureHelper.recyclerInfos.clear();
    }

    @Test
    public void aHomeRowSeenForTwoSecondsIsReportedOneIndexLower() {
        ActivityController<CommonActivity> home = Robolectric.buildActivity(CommonActivity.class).setup();
        AppHost.until(() -> AppHost.texts(home.get()).contains("Pinjam Cepat"));
        AppHost.advance(2000);
        home.pause();
        // Only the first product row is reported. It sits at adapter position 1 under the header
        // and is reported at position 0.
        assertEquals("scm {position=0, scm=1000.3.0.1}\n", reports());
    }

    @Test
    public void aRowSeenForUnderTwoSecondsIsNotReportedAndItsTimeStartsOverWhenShownAgain() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pasaruang://tags/1"));
        ActivityController<ContainerActivity> tag = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        AppHost.until(() -> AppHost.texts(tag.get()).contains("Pinjam Cepat"));
        AppHost.advance(1500);
        tag.pause();
        tag.resume();
        AppHost.advance(1500);
        // Two spans of 1500 ms, 3000 ms in all, give no report, since the pause in between starts
        // the time over.
        tag.pause();
        assertEquals("", reports());

        tag.resume();
        AppHost.advance(2000);
        tag.pause();
        assertTrue(reports().startsWith("scm {position=0, scm=1002.2.1.1}\n"));
    }

    private static String reports() {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogReporter")) {
            // Only lines starting "scm " count, which leaves out the home banner's "scm_ad" lines;
            // an empty result means nothing was reported.
            if (item.msg.startsWith("scm ")) out.append(item.msg).append('\n');
        }
        return out.toString();
    }
}
