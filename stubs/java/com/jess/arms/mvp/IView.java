// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.mvp;

public interface IView {
    default void showLoading() {
    }

    default void showMessage(String message) {
    }
}
