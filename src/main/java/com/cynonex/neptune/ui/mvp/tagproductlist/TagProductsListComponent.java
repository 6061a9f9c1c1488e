/*
 * Declares the one injection entry point that fills a TagProductsListFragment's dependencies.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist;

public interface TagProductsListComponent {
    void inject(TagProductsListFragment fragment);
}
