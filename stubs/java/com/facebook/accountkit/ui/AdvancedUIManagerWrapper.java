// Plain stand-in for the Account Kit sign-in service: only what this app calls.
package com.facebook.accountkit.ui;

public class AdvancedUIManagerWrapper extends BaseUIManager {
    final AdvancedUIManager advancedUIManager;

    public AdvancedUIManagerWrapper(AdvancedUIManager advancedUIManager, int themeId) {
        super(themeId);
        this.advancedUIManager = advancedUIManager;
    }
}
