/*
 * Stores the screen's view and supplies it and the model to the generated factories, rejecting
 * null for either one. tagModel returns its argument unchanged, so the concrete model is exposed
 * as the contract type.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dagger 的 Module 类
 */
public final class TagProductsListModule {
    public TagProductsListContract.View view;

    public TagProductsListModule(TagProductsListContract.View view) {
        // Refusing null here keeps tagView() from ever returning null.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        this.view = view;
    }

    public final TagProductsListContract.View tagView() {
        return this.view;
    }

    public final TagProductsListContract.Model tagModel(TagProductsListModel tagProductsListModel) {
        if (tagProductsListModel == null) {
            Intrinsics.checkNotNullParameter(tagProductsListModel, "tagProductsListModel");
            throw null;
        }
        return tagProductsListModel;
    }
}
