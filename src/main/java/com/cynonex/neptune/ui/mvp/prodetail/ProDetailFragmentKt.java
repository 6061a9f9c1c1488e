/*
 * Holds one shared string constant, PATHPARAM, whose value matches its name.
 */
package com.cynonex.neptune.ui.mvp.prodetail;

public final class ProDetailFragmentKt {
    public static final String PATHPARAM = "PATHPARAM";
}
