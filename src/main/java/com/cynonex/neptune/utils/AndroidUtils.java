/*
 * Small Android helpers that open an app's store page with a browser fallback, launch another
 * installed app, and read this app's version name.
 */
package com.cynonex.neptune.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

public final class AndroidUtils {

    public static final AndroidUtils INSTANCE = new AndroidUtils();

    public static final String GOOGLE_PLAY = "com.android.vending";

    public final void openGooglePlay(Context context, String appPkg) {
        try {
            // A null or empty package name ends the call before any intent is built.
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage limits the intent to the Play Store app, and NEW_TASK lets a non-Activity
            // Context start it. If startActivity throws, the catch opens the web store page
            // instead.
            goToMarket.setPackage(GOOGLE_PLAY);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        } catch (Exception e) {
            // 链接打开失败后再重定向至 浏览器
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPkg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public final void startApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; then nothing happens.
        if (intent != null) context.startActivity(intent);
    }

    /**
     * 获取当前版本的版本号
     */
    public final String getAppVersionName(Context context) {
        if (context == null) {
            return "";
        }
        // Stays empty if getPackageInfo throws, so each failure path returns "" rather than null.
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() == 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }
}
