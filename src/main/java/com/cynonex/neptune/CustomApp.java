/*
 * Application entry point that, when created, records the debug state and the application
 * instance, then sets up logging, debug-only inspection, Adjust attribution and a Flurry session.
 * The static app field is filled here, and companion.getApplication() reads it, so that accessor
 * throws if called before onCreate has run. Adjust is configured with the environment from
 * getEnvironment, and AdjustLifecycleCallbacks then forwards each activity resume and pause to
 * Adjust, so its session follows the app's foreground time.
 */
package com.cynonex.neptune;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jess.arms.base.BaseApplication;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.facebook.stetho.Stetho;
import com.flurry.android.FlurryAgent;
import com.cynonex.neptune.utils.AppUtilsDebug;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class CustomApp extends BaseApplication {

    /**
     * Holds the static accessor; its getApplication throws instead of returning a null app.
     */
    public static final AppCompanion companion = new AppCompanion();
    /**
     * Null until onCreate assigns it.
     */
    public static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        // The debug state must be synced before the isDebug check below reads it.
        AppUtilsDebug.syncIsDebug(this);
        // Assigned before any SDK setup, so anything later in onCreate that goes through
        // companion.getApplication() finds it set.
        app = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        // the inspector and dump server are for debuggable builds only
        if (AppUtilsDebug.isDebug) {
            Stetho.initialize(Stetho.newInitializerBuilder(app).enableDumpapp(Stetho.defaultDumperPluginsProvider(app))
                    .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(app)).build());
        }
        // Passing true selects the production environment; false would select sandbox.
        String environment = getEnvironment(true);
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment);
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config);
        // Registered after Adjust.onCreate, so every forwarded resume and pause reaches an SDK
        // that is already configured.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        // Flurry analytics session setup
        new FlurryAgent.Builder().withLogEnabled(true).build(this, "YOUR_FLURRY_API_KEY");
    }

    /**
     * Maps the flag to an Adjust environment constant: false gives sandbox and true gives
     * production. The two checks cover both boolean values, so the final throw is not reached.
     */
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
        private AppCompanion() {}

        public final Application getApplication() {
            Application application = CustomApp.app;
            if (application == null) {
                throw new NullPointerException();
            }
            return application;
        }
    }

    /**
     * Activity lifecycle listener that does real work only on resume and pause; every other
     * callback only rejects a null activity.
     */
    public static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // For a null activity, checkNotNullParameter throws an exception naming the parameter,
            // so the throw that follows is never reached.
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }
            // Runs on every activity resume so that Adjust can track foreground sessions.
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }
            // Paired with Adjust.onResume above and runs on every activity pause.
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }
        }
    }
}
