/*
 * Shows the floatButton child while the viewpager's Y is at most the app bar's second child's
 * height plus 2dp, and hides it otherwise. CoordinatorLayout calls layoutDependsOn to tie a child
 * to the viewpager, then calls onDependentViewChanged whenever that view changes.
 */
package com.cynonex.neptune.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cynonex.neptune.CustomApp;
import com.cynonex.neptune.utils.TransTools;
import com.google.android.material.appbar.AppBarLayout;
import com.pasaruang.kid.duanchun.R;

public class CustomBehavior extends CoordinatorLayout.Behavior<View> {
    public int height = 0;

    public CustomBehavior() {
        super();
    }


    /**
     * Two-argument form used when the behavior is declared through XML layout attributes.
     */
    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == R.id.viewpager;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Assumes the parent's first child is an AppBarLayout with at least two children;
        // otherwise the cast or getHeight fails. Children other than floatButton are left
        // untouched.
        AppBarLayout appBarLayout = (AppBarLayout) parent.getChildAt(0);
        View view = appBarLayout.getChildAt(1);
        height = view.getHeight() + TransTools.dip2px(CustomApp.companion.getApplication(), 2.0F);
        if (dependency.getY() <= height) {
            if (child.getId() == R.id.floatButton)
                child.setVisibility(View.VISIBLE);
        } else {
            if (child.getId() == R.id.floatButton)
                child.setVisibility(View.GONE);
        }

        return true;
    }
}
