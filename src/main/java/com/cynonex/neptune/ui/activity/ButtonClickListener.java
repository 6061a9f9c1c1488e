/*
 * Handles clicks on the two buttons of DeclarActivity, selected by the index passed to the
 * constructor. Index 0 records the declaration as accepted and starts the phone permission check;
 * index 1 closes the activity.
 */
package com.cynonex.neptune.ui.activity;

import android.view.View;

import app.ui.DeclarPermissionHelper;

import com.blankj.utilcode.util.SPUtils;

import com.cynonex.neptune.utils.NorepetHelper;

public final class ButtonClickListener implements View.OnClickListener {
    // 0: submit button, 1: next button
    private final int index;
    private final Object activity;

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((DeclarActivity) this.activity).finish();
        } else {
            // Written before the fast-click check, so a debounced repeat click still leaves the
            // flag set.
            SPUtils.getInstance().put("ShowDeclar", true);
            if (!NorepetHelper.isFastClick()) {
                DeclarPermissionHelper.checkPhonePermission((DeclarActivity) this.activity);
            }
        }
    }

    public ButtonClickListener(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }
}
