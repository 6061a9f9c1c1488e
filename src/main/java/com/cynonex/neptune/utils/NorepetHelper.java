/*
 * Detects repeated clicks by comparing each call with the previous one, using one static time
 * shared by all callers.
 */
package com.cynonex.neptune.utils;

/**
 * 点击帮助实现类
 */
public class NorepetHelper {

    public static long lastClickTime;

    public static final int FAST_CLICK_DELAY_TIME = 800;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        long l = now - lastClickTime;
        // True when less than 800 ms have passed since the last call. The time is updated on every
        // call, so a run of quick clicks keeps returning true.
        boolean flag = l < FAST_CLICK_DELAY_TIME;
        lastClickTime = now ;
        return flag;
    }
}
