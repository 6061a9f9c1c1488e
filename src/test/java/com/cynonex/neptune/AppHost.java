package com.cynonex.neptune;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.cynonex.neptune.utils.NorepetHelper;

import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the app under Robolectric: starts the back-end stand-in and points the app
 * at it, creates the manifest's content providers (Android does that before the app runs), and
 * drives the main looper while the app's requests run on their own threads.
 */
public final class AppHost extends ExternalResource {
    public ApiServer server;
    public Application app;

    @Override
    protected void before() throws Exception {
        server = ApiServer.start();
        System.setProperty("api.base.url", server.url());
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps each authority's roots from the first application it saw
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        for (ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class) Class.forName(info.name)).create(info);
        }
        // utilcode keeps its stores across Robolectric's applications: start each run empty
        SPUtils.getInstance().clear();
        CacheDiskUtils.getInstance().clear();
    }

    @Override
    protected void after() {
        // Glide outlives Robolectric's application: stop its loads so none ends in the next test
        Glide.tearDown();
        server.close();
    }

    public <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Starts the activity that the given one asked to start. */
    public Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void until(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting for the app");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's clock run on, e.g. past a delay or the fast-click window. */
    public static void advance(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        ShadowLooper.idleMainLooper();
    }

    /** The next request to a path starting with this one (earlier ones to other paths are passed over). */
    public RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest request;
        do request = server.server().takeRequest(60, TimeUnit.SECONDS);
        while (request != null && !request.getPath().startsWith(path));
        if (request == null) throw new AssertionError("not sent: " + path);
        return request;
    }

    /** While fail, the back-end answers every request with a server error. */
    public void failing(boolean fail) {
        server.server().setDispatcher(!fail ? server : new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
    }

    /** Logs in at the back-end and keeps the user under "USER" as the app does; returns the token. */
    public String login(String code) throws IOException {
        Request request = new Request.Builder().url(server.url() + "api/v1/users/facebook/login/")
                .post(new FormBody.Builder().add("code", code).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String user = response.body().string();
            SPUtils.getInstance().put("USER", user);
            return JsonParser.parseString(user).getAsJsonObject().get("token").getAsString();
        }
    }

    /** The first view of that type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls the list to the position and returns its row. */
    public static View show(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A person's tap, not taken for a repeat of the previous one (NorepetHelper's 800 ms). */
    public static void tap(View view) {
        NorepetHelper.lastClickTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts a person sees on the screen, in layout order. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
