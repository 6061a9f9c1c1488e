// Plain stand-in for the Account Kit sign-in service: only what this app calls.
package com.facebook.accountkit.ui;

public class ThemeUIManager extends BaseUIManager {
    public ThemeUIManager(int themeId) {
        super(themeId);
    }
}
