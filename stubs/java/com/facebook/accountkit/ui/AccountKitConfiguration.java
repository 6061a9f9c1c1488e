// Plain stand-in for the Account Kit sign-in service: only what this app calls.
package com.facebook.accountkit.ui;

import com.facebook.accountkit.PhoneNumber;

import java.io.Serializable;
import java.util.Set;

/** Holds the login options given to the login screen (the UIManager is not serialized). */
public class AccountKitConfiguration implements Serializable {
    final transient UIManager uiManager;
    final String defaultCountryCode;
    final Set<NotificationChannel> notificationChannels;
    final PhoneNumber initialPhoneNumber;
    final String initialEmail;
    final String initialAuthState;
    final LoginType loginType;
    final boolean enableInitialSmsButton;
    final boolean readPhoneStateEnabled;
    final AccountKitActivity.ResponseType responseType;
    final String[] smsBlacklist;
    final String[] smsWhitelist;
    final String policyUrl;

    public AccountKitConfiguration(UIManager uiManager, String defaultCountryCode, Set<NotificationChannel> notificationChannels,
                                   PhoneNumber initialPhoneNumber, String initialEmail, String initialAuthState,
                                   LoginType loginType, boolean enableInitialSmsButton, boolean readPhoneStateEnabled,
                                   AccountKitActivity.ResponseType responseType, String[] smsBlacklist, String[] smsWhitelist,
                                   String policyUrl) {
        this.uiManager = uiManager;
        this.defaultCountryCode = defaultCountryCode;
        this.notificationChannels = notificationChannels;
        this.initialPhoneNumber = initialPhoneNumber;
        this.initialEmail = initialEmail;
        this.initialAuthState = initialAuthState;
        this.loginType = loginType;
        this.enableInitialSmsButton = enableInitialSmsButton;
        this.readPhoneStateEnabled = readPhoneStateEnabled;
        this.responseType = responseType;
        this.smsBlacklist = smsBlacklist;
        this.smsWhitelist = smsWhitelist;
        this.policyUrl = policyUrl;
    }
}
