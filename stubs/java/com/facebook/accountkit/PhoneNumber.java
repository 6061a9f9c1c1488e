// Plain stand-in for the Account Kit sign-in service: only what this app calls.
package com.facebook.accountkit;

public class PhoneNumber implements java.io.Serializable {
    private final String number;

    public PhoneNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return number;
    }
}
