package com.cynonex.neptune.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AppUtilsDebug {
    /**
     * True when the app is built debuggable; set by syncIsDebug at start-up.
     */
    public static boolean isDebug = false;

    public static void syncIsDebug(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        isDebug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
