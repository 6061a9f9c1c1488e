/*
 * Checks that the application builds its component with a Picasso image loader. It also checks
 * that a Retrofit service obtained from that component reaches the mock server with the app's
 * headers and no login.
 */
package com.cynonex.neptune;

import com.cynonex.neptune.baseuc.PicassoImageLoaderStrategy;
import com.cynonex.neptune.bean.AgreementsBean;
import com.cynonex.neptune.http.Webservice;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void appComponentLoadsImagesWithPicassoAndCallsTheBackEndWithTheAppHeaders() throws Exception {
        // The app's companion holds the same Application instance the host created.
        assertSame(host.app, CustomApp.companion.getApplication());
        AppComponent component = ((App) host.app).getAppComponent();
        assertTrue(component.imageLoader().getLoadImageStrategy() instanceof PicassoImageLoaderStrategy);

        // The service comes from the component's repository manager, and its request lands on the
        // mock server.
        Response<AgreementsBean> answer = component.repositoryManager()
                .obtainRetrofitService(Webservice.class).getAgreements().blockingFirst();
        assertEquals("Pasar Uang", answer.body().getApp_name());
        RecordedRequest request = host.server.takeRequest();
        assertEquals("/api/v1/channel/detail/", request.getPath());
        assertEquals("android", request.getHeader("os-type"));
        // With no user, the type header is -1, the utm source is 0 and no Authorization header is
        // sent.
        assertEquals("-1", request.getHeader("user-type"));
        assertEquals("0", request.getHeader("utm-source"));
        assertNull(request.getHeader("Authorization"));
        // a build that is not debuggable starts no inspector for a connected host
        Thread.sleep(1000);
        assertTrue(ShadowLog.getLogsForTag("stetho").isEmpty());
    }
}
