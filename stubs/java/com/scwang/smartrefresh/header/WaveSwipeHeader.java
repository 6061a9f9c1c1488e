// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only what this app calls.
package com.scwang.smartrefresh.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class WaveSwipeHeader implements RefreshHeader {
    final Context context;

    public WaveSwipeHeader(Context context) {
        this.context = context;
    }
}
