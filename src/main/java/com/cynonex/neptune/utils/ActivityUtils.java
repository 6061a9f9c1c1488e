/*
 * Starts the app's screens from a given Context. The targets are fixed activities, a
 * ContainerActivity chosen by a page code, a WebView or details page, or an external browser.
 * Callers use the shared INSTANCE, and no state is kept between calls. Several methods finish the
 * calling screen after starting the next one, which needs the Context to be an AppCompatActivity.
 */
package com.cynonex.neptune.utils;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.cynonex.neptune.ui.activity.ContainerActivity;
import com.cynonex.neptune.ui.activity.DeclarActivity;
import com.cynonex.neptune.ui.activity.DetailsInfoActivity;
import com.cynonex.neptune.ui.activity.WebViewActivity;
import com.cynonex.neptune.ui.mvp.CommonActivity;
import com.cynonex.neptune.ui.mvp.me.ProfileMeActivity;


import java.io.Serializable;

public final class ActivityUtils {

    /**
     * Single shared instance for callers; the class holds no fields that change, so every call is
     * independent.
     */
    public static final ActivityUtils INSTANCE = new ActivityUtils();

    /**
     * Extra key under which openPager puts its optional Serializable payload for
     * ContainerActivity.
     */
    public static final String PARAMS_NAME_OBJ = "obj";

    /**
     * startActivity runs before the cast. If the Context is not an AppCompatActivity, the new
     * screen still opens, the ClassCastException is caught and printed, and the caller stays open.
     * openDeclarActivity and openMyActivity follow the same steps.
     */
    public void openCommonActivity(Context context) {
        try {
            Intent intent = new Intent(context, CommonActivity.class);
            context.startActivity(intent);
            ((AppCompatActivity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开 DeclarActivity 并关闭当前页面
     *
     * @param context 上下文
     */
    public void openDeclarActivity(Context context) {
        try {
            Intent intent = new Intent(context, DeclarActivity.class);
            context.startActivity(intent);
            ((AppCompatActivity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openMyActivity(Context context) {
        try {
            Intent intent = new Intent(context, ProfileMeActivity.class);
            context.startActivity(intent);
            ((AppCompatActivity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按页面编号打开 ContainerActivity
     *
     * @param context 上下文
     * @param code 页面编号，作为 PAGE_CODE 传给 ContainerActivity
     */
    public final void openPager(Context context, int code) {
        // Passing null means the three-argument overload adds no obj extra.
        INSTANCE.openPager(context, code, null);
    }

    /**
     * Unlike most openers here, this has no try/catch, so a failed start throws to the caller. The
     * page code always goes under PAGE_CODE.
     */
    public final void openPager(Context context, int code, Serializable obj) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("PAGE_CODE", code);
        if (obj != null) {
            intent.putExtra(PARAMS_NAME_OBJ, obj);
        }
        context.startActivity(intent);
    }

    public void openBrowser(Context context, String url) {
        // Blank URLs and any URL not beginning with "http" are dropped silently; the prefix check
        // admits both http and https.
        if (StringsKt.isBlank(url)){
            return;
        }
        if (!url.startsWith("http")) {
            return;
        }
        Uri uri = Uri.parse(url);
        // ACTION_VIEW with the parsed URI lets the system pick a handler, such as a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 打开普通的链接（使用webview）
     *
     * @param context 上下文
     * @param link    链接地址
     * @param title   标题，为空时不传
     */
    public final void openLink(Context context, String link, String title) {
        try {
            Intent intent = new Intent(context, WebViewActivity.class);
            // The title extra is put only when it is non-blank, so WebViewActivity finds it absent
            // rather than empty; url is put on every call.
            if (!StringsKt.isBlank(title)) {
                intent.putExtra("title", title);
            }
            intent.putExtra("url", link);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openDetail(Context context, String content, String name) {
        try {
            Intent intent = new Intent(context, DetailsInfoActivity.class);
            // Same rule as openLink: the title is added only when non-blank, and content is always
            // added.
            if (!StringsKt.isBlank(name)) {
                intent.putExtra("title", name);
            }
            intent.putExtra("content", content);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openPager(Context context, Class<? extends AppCompatActivity> activity, boolean isFinish) {
        try {
            Intent intent = new Intent(context, activity);
            context.startActivity(intent);
            // The caller is closed only when isFinish is true, which again needs an
            // AppCompatActivity context.
            if (isFinish) {
                ((AppCompatActivity) context).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
