/*
 * Adds a shared toolbar to BaseActivity screens. BaseActivity.onCreate sets the layout and adds
 * the fragment before it calls initView. initView then makes the status bar transparent, finds the
 * toolbar, head image and title views by id, installs the toolbar as the action bar, and sets its
 * navigation click to finish the activity. setImage switches between showing the head image and
 * showing the up arrow, setToolTitle sets the title text, and each step skips any of these views
 * the layout does not contain.
 */
package com.cynonex.neptune.ui.mvp;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.pasaruang.kid.duanchun.R;

import java.util.HashMap;

public abstract class BaseRxActivity extends BaseActivity {

    public Toolbar top_toolbar;
    public ImageView img_head;
    public TextView toolbar_title;


    /**
     * 初始化沉浸式
     */
    private void initStatusBar() {
        // Lets content draw under the status bar while keeping stable insets, then sets the status
        // bar colour to 0, which is fully transparent, so the layout shows through it.
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window2 = getWindow();
        window2.setStatusBarColor(0);
    }

    @Override
    public void handleIntent(Intent intent) {

    }


    @Override
    public void initView() {
        super.initView();
        initToolBar();
    }

    private void initToolBar() {
        initStatusBar();
        top_toolbar = (Toolbar) findViewById(R.id.top_toolbar);
        img_head = (ImageView) findViewById(R.id.img_head);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        if (top_toolbar != null) {
            // Because content now lays out under the status bar, fitsSystemWindows pads the
            // toolbar so it sits below the status bar instead of beneath it.
            top_toolbar.setFitsSystemWindows(true);
        }
        // The toolbar must be the support action bar before getSupportActionBar can return
        // anything to configure. The built-in title is hidden so that toolbar_title shows the text
        // instead.
        setSupportActionBar(top_toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        if (top_toolbar != null) {
            // The navigation icon acts as back by finishing this activity.
            top_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    finish();
                }
            });
        }
        if (img_head != null) {
            img_head.setVisibility(View.GONE);
        }
        if (img_head != null) {
            img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    leftImageClick();
                }
            });
        }
        // Starts in the no-image state, with the head image hidden and the up arrow shown as the
        // navigation icon.
        setImage(false);
    }

    /**
     * Called when the head image is tapped; the base version does nothing.
     */
    public void leftImageClick() {

    }

    /**
     * true shows the head image and hides the up arrow; false hides the image and shows the arrow.
     * With no action bar, only the image changes.
     */
    public void setImage(boolean isShow) {
        if (isShow) {
            if (img_head != null) {
                img_head.setVisibility(View.VISIBLE);
            }
            ActionBar actionBar = getSupportActionBar();
            if (actionBar == null) {
                return;
            }
            actionBar.setDisplayHomeAsUpEnabled(false);
        } else {
            if (img_head != null) {
                img_head.setVisibility(View.GONE);
            }
            ActionBar actionBar = getSupportActionBar();
            if (actionBar == null) {
                return;
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setToolTitle(String title) {
        if (toolbar_title != null) {
            this.toolbar_title.setText(title);
        }
    }

    /**
     * Map from view id to view, used by the two overrides below. Declaring it again here makes it
     * a separate field from BaseActivity.viewCache.
     */
    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        if (viewCache != null) this.viewCache.clear();
    }

    @Override
    public View findCachedViewById(int viewId) {
        // Checks the map first and falls back to findViewById, storing the result. For example, a
        // second call for R.id.toolbar_title returns the stored view without searching. A null
        // result is stored too, but because it reads back as null it is searched again on the next
        // call.
        if (this.viewCache == null) this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

}
