package com.cynonex.neptune;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonex.neptune.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import backend.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }
    static String texts(Activity a) { StringBuilder sb = new StringBuilder(); texts(a.getWindow().getDecorView(), sb); return sb.toString(); }
    static void pump(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
    }

    @Test
    public void starts() throws Exception {
        ApiServer server = ApiServer.start();
        System.setProperty("api.base.url", server.url());
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class) Class.forName(p.name)).create(p);
        }
        Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("SPLASH: " + texts(a));
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Activity d = Robolectric.buildActivity(com.cynonex.neptune.ui.activity.DeclarActivity.class, Shadows.shadowOf(a).getNextStartedActivity()).setup().get();
        pump(1500);
        System.out.println("DECLAR: " + texts(d));
        d.findViewById(com.pasaruang.kid.duanchun.R.id.btnSubmit).performClick();
        pump(500);
        android.content.Intent next = Shadows.shadowOf(d).getNextStartedActivity();
        System.out.println("NEXT: " + next);
        Activity c = Robolectric.buildActivity(com.cynonex.neptune.ui.mvp.CommonActivity.class, next).setup().get();
        pump(2000);
        System.out.println("HOME: " + texts(c));
        server.close();
    }
}
