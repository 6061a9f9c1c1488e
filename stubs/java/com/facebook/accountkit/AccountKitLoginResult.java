// Plain stand-in for the Account Kit sign-in service: only what this app calls.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountKitLoginResult implements Parcelable {
    private final String authorizationCode;
    private final String accessToken;
    private final boolean cancelled;
    private final AccountKitError error;

    public AccountKitLoginResult(String authorizationCode, String accessToken, boolean cancelled, AccountKitError error) {
        this.authorizationCode = authorizationCode;
        this.accessToken = accessToken;
        this.cancelled = cancelled;
        this.error = error;
    }

    public AccountKitError getError() {
        return error;
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(authorizationCode);
        out.writeString(accessToken);
        out.writeInt(cancelled ? 1 : 0);
        out.writeString(error == null ? null : error.toString());
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel in) {
            String code = in.readString();
            String token = in.readString();
            boolean cancelled = in.readInt() == 1;
            String error = in.readString();
            return new AccountKitLoginResult(code, token, cancelled, error == null ? null : new AccountKitError(error));
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
