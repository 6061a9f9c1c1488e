// Plain stand-in for the Account Kit sign-in service: only what this app calls.
package com.facebook.accountkit.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.accountkit.PhoneNumber;

import java.util.LinkedHashSet;
import java.util.Set;

/** Holds the login options; the UIManager is not written to a parcel. */
public class AccountKitConfiguration implements Parcelable {
    final UIManager uiManager;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(defaultCountryCode);
        out.writeInt(notificationChannels == null ? -1 : notificationChannels.size());
        if (notificationChannels != null) {
            for (NotificationChannel c : notificationChannels) {
                out.writeString(c.name());
            }
        }
        out.writeString(initialPhoneNumber == null ? null : initialPhoneNumber.toString());
        out.writeString(initialEmail);
        out.writeString(initialAuthState);
        out.writeString(loginType == null ? null : loginType.name());
        out.writeInt(enableInitialSmsButton ? 1 : 0);
        out.writeInt(readPhoneStateEnabled ? 1 : 0);
        out.writeString(responseType == null ? null : responseType.name());
        out.writeStringArray(smsBlacklist);
        out.writeStringArray(smsWhitelist);
        out.writeString(policyUrl);
    }

    public static final Creator<AccountKitConfiguration> CREATOR = new Creator<AccountKitConfiguration>() {
        @Override
        public AccountKitConfiguration createFromParcel(Parcel in) {
            String country = in.readString();
            int n = in.readInt();
            Set<NotificationChannel> channels = n < 0 ? null : new LinkedHashSet<>();
            for (int i = 0; i < n; i++) {
                channels.add(NotificationChannel.valueOf(in.readString()));
            }
            String phone = in.readString();
            String email = in.readString();
            String authState = in.readString();
            String loginType = in.readString();
            boolean sms = in.readInt() == 1;
            boolean readPhone = in.readInt() == 1;
            String responseType = in.readString();
            return new AccountKitConfiguration(null, country, channels, phone == null ? null : new PhoneNumber(phone),
                    email, authState, loginType == null ? null : LoginType.valueOf(loginType), sms, readPhone,
                    responseType == null ? null : AccountKitActivity.ResponseType.valueOf(responseType),
                    in.createStringArray(), in.createStringArray(), in.readString());
        }

        @Override
        public AccountKitConfiguration[] newArray(int size) {
            return new AccountKitConfiguration[size];
        }
    };
}
