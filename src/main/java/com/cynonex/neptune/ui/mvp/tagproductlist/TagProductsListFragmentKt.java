/*
 * Holds one string constant, PATHPARAM, whose value equals its own name.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist;

public final class TagProductsListFragmentKt {
    public final static String PATHPARAM = "PATHPARAM";
}
