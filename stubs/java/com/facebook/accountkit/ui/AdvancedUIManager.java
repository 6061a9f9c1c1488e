// Plain stand-in for the Account Kit sign-in service: only what this app calls.
package com.facebook.accountkit.ui;

public interface AdvancedUIManager extends UIManager {
}
