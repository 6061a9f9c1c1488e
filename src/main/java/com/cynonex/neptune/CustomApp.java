package com.cynonex.neptune;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.cache.k1;
import app.cache.p1;
import app.cache.r1;
import app.cache.r2;
import app.cache.s1;
import c.k.a.e_2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.facebook.stetho.Stetho;
import com.cynonex.neptune.utils.AppUtilsDebug;

import g.e.b.c_2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class CustomApp extends c.j.a.a.b_2 {

    public static final AppCompanion companion = new AppCompanion(null);
    public static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        "loan-market-id".hashCode();
        AppUtilsDebug.syncIsDebug(this);
        app = this;
        c.k.a.a_2 logHandler = new c.k.a.a_2();
        e_2.a.b.add(logHandler);
        Stetho.initialize(Stetho.newInitializerBuilder(app).enableDumpapp(Stetho.defaultDumperPluginsProvider(app))
                .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(app)).build());
        String environment = getEnvironment(true);
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment);
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks());
        // Flurry analytics session setup
        c.f.a.a_2.c_2 sessionConfig = new c.f.a.a_2.c_2();
        sessionConfig.a = true;
        if (c.f.a.a_2.b()) {
            boolean secureMode = sessionConfig.a;
            int logLevel = sessionConfig.b;
            long sessionTimeoutMillis = sessionConfig.c;
            boolean captureUncaught = sessionConfig.d;
            boolean proton = sessionConfig.e;
            boolean includeBackground = sessionConfig.f;
            List<c.f.a.b_2> eventListeners = sessionConfig.g;
            if (c.f.a.a_2.b()) {
                k1.a().a("com.flurry.android.sdk.FlurrySessionEvent", c.f.a.a_2.a);
            }
            boolean disableLogs = true;
            if (c.f.a.a_2.b()) {
                if (secureMode) {
                    disableLogs = false;
                }
                p1.a = disableLogs;
            }
            if (c.f.a.a_2.b()) {
                p1.b = logLevel;
            }
            if (c.f.a.a_2.b()) {
                if (sessionTimeoutMillis < 5000) {
                    p1.a(6, "c.f.a.a", "Invalid time set for session resumption: " + sessionTimeoutMillis);
                } else {
                    r2.a().a("ContinueSessionMillis", Long.valueOf(sessionTimeoutMillis));
                }
            }
            if (c.f.a.a_2.b()) {
                r2.a().a("CaptureUncaughtExceptions", Boolean.valueOf(captureUncaught));
            }
            boolean isProton = false;
            int yahooResourceId = getResources().getIdentifier("FLURRY_IS_YAHOO_APP", "bool", getPackageName());
            if (yahooResourceId != 0) {
                isProton = getResources().getBoolean(yahooResourceId);
                p1.a(4, "c.f.a.a", "Found FLURRY_IS_YAHOO_APP resource id. Value: " + isProton);
            }
            if (isProton) {
                r2.a().a("ProtonEnabled", Boolean.valueOf(proton));
                if (!proton) {
                    r2.a().a("analyticsEnabled", Boolean.TRUE);
                }
            } else if (proton) {
                p1.a(5, "c.f.a.a", "Flurry Pulse is not available anymore and the API will be removed in an upcoming release");
            }
            if (c.f.a.a_2.b()) {
                r2.a().a("IncludeBackgroundSessionsInMetrics", Boolean.valueOf(includeBackground));
            }
            for (c.f.a.b_2 listener : eventListeners) {
                r1.a((s1) listener);
            }
            c.f.a.a_2.b_4 = "YOUR_FLURRY_API_KEY";
            c.f.a.a_2.a(this, c.f.a.a_2.b_4);
        }
    }

    public final String getEnvironment(boolean production) {
        if (!production) {
            return AdjustConfig.ENVIRONMENT_SANDBOX;
        }
        if (production) {
            return AdjustConfig.ENVIRONMENT_PRODUCTION;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final class AppCompanion {
        public AppCompanion(c_2 marker) {}

        public final Application getApplication() {
            Application application = CustomApp.app;
            if (application == null) {
                g.e.b.e_2.a();
                throw null;
            }
            return application;
        }
    }

    public static final class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            if (activity == null) {
                g.e.b.e_2.a("activity");
                throw null;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity == null) {
                g.e.b.e_2.a("activity");
                throw null;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity == null) {
                g.e.b.e_2.a("activity");
                throw null;
            }
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity == null) {
                g.e.b.e_2.a("activity");
                throw null;
            }
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity == null) {
                g.e.b.e_2.a("activity");
                throw null;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == null) {
                g.e.b.e_2.a("activity");
                throw null;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            if (activity == null) {
                g.e.b.e_2.a("activity");
                throw null;
            }
        }
    }
}
