package com.cynonex.neptune.ui.mvp;

/**
 * 说明: mvp中的p
 */
public interface BasePresenter {
}
