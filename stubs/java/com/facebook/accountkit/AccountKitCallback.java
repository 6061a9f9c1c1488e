// Plain stand-in for the Account Kit sign-in service: only what this app calls.
package com.facebook.accountkit;

public interface AccountKitCallback<T> {
    void onSuccess(T result);

    void onError(AccountKitError error);
}
