/*
 * Displays a title and an HTML body taken from the title and content extras of the launching
 * intent, under a toolbar whose navigation button closes the screen. Views are looked up through a
 * per-activity cache.
 */
package com.cynonex.neptune.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pasaruang.kid.duanchun.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class DetailsInfoActivity extends RxAppCompatActivity {
    private String title;
    private String content;

    /**
     * Caches each findViewById result by id. A null result is queried again on the next call,
     * because get returns null for it.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_details_info);
        this.title = getIntent().getStringExtra("title");
        this.content = getIntent().getStringExtra("content");
        TextView textView = (TextView) findCachedViewById(R.id.toolbar_title);
        textView.setText(this.title);
        String str = this.content;
        // A null or blank body leaves h5Content untouched. On API 24 and above the overload with
        // flags is called with 0, the legacy mode, because the one-argument form is deprecated
        // there.
        if (!(str == null || StringsKt.isBlank(str))) {
            if (Build.VERSION.SDK_INT >= 24) {
                TextView textView2 = (TextView) findCachedViewById(R.id.h5Content);
                textView2.setText(Html.fromHtml(this.content, 0));
            } else {
                TextView textView3 = (TextView) findCachedViewById(R.id.h5Content);
                textView3.setText(Html.fromHtml(this.content));
            }
        }
        ((Toolbar) findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));
    }

    private HashMap viewCache;

    public static final class NavigationClickListener implements View.OnClickListener {
        private final DetailsInfoActivity activity;

        @Override
        public final void onClick(View view) {
            this.activity.finish();
        }

        /**
         * Holds the activity so that the click can finish it.
         */
        NavigationClickListener(DetailsInfoActivity detailsInfoActivity) {
            this.activity = detailsInfoActivity;
        }
    }
}
