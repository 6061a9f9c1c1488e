package com.cynonex.neptune.utils;

import android.content.Context;

public final class TransTools {
    // dp to pixels, rounded to the nearest pixel.
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
