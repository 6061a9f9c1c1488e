// Plain stand-in for the Account Kit sign-in service: only what this app calls.
package com.facebook.accountkit;

public final class AccountKit {
    private static volatile String loggedInNumber;

    private AccountKit() {
    }

    /** Called by the login activity with the number the user logged in with. */
    public static void logIn(String phoneNumber) {
        loggedInNumber = phoneNumber;
    }

    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        String number = loggedInNumber;
        if (number == null) {
            callback.onError(new AccountKitError("No account is logged in"));
        } else {
            callback.onSuccess(new Account(number, new PhoneNumber(number)));
        }
    }
}
