package com.cynonex.neptune.ui.mvp.tagproductlist;

import g.e.b.e_2;

/**
 * Dagger 的 Module 类
 */
public final class TagProductsListModule {
    public TagProductsListContract.View view;

    /**
     * The view is fixed at construction. Every component built from this module provides this same
     * view.
     */
    public TagProductsListModule(TagProductsListContract.View view) {
        if (view == null) {
            e_2.a("view");
            throw null;
        }
        this.view = view;
    }

    public final TagProductsListContract.View tagView() {
        return this.view;
    }

    /**
     * Binds the concrete model to the contract interface and returns its argument unchanged.
     */
    public final TagProductsListContract.Model tagModel(TagProductsListModel tagProductsListModel) {
        if (tagProductsListModel == null) {
            e_2.a("tagProductsListModel");
            throw null;
        }
        return tagProductsListModel;
    }
}
