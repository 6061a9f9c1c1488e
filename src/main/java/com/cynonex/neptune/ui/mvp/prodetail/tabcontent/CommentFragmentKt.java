/*
 * Holds the bundle argument keys under which comment data and a comment score are passed.
 */
package com.cynonex.neptune.ui.mvp.prodetail.tabcontent;

public final class CommentFragmentKt {
    public final static String ARG_COMDATA = "commentData";
    public final static String ARG_SCORE = "commentScore";
}
