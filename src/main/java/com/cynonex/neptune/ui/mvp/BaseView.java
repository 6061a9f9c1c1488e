/*
 * Lets a view receive its presenter of type P through setPresenter.
 */
package com.cynonex.neptune.ui.mvp;

/**
 * 说明: mvp中的v
 */

public interface BaseView <P>{
    void setPresenter(P presenter);
}
