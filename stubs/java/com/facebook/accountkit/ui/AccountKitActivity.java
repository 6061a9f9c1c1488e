// Plain stand-in for the Account Kit sign-in service: only what this app calls.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;

/** Phone login: a number field and a "Log in" button; the number entered is the authorization code. */
public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitActivity.configuration";
    static final String RESULT_KEY = "account_kit_log_in_result";

    public enum ResponseType { CODE, TOKEN }

    private EditText phoneView;

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        phoneView = new EditText(this);
        phoneView.setId(android.R.id.edit);
        phoneView.setHint("Phone number");
        phoneView.setInputType(InputType.TYPE_CLASS_PHONE);
        Button logIn = new Button(this);
        logIn.setId(android.R.id.button1);
        logIn.setText("Log in");
        // Unlike Account Kit, which confirms the number with an SMS code before it reports a
        // login, this stub logs in whatever was typed at once, even an empty string.
        logIn.setOnClickListener(v -> {
            String number = phoneView.getText().toString().trim();
            AccountKit.logIn(number);
            finishWith(RESULT_OK, new AccountKitLoginResult(number, null, false, null));
        });
        root.addView(phoneView);
        root.addView(logIn);
        setContentView(root);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, new AccountKitLoginResult(null, null, true, null));
    }

    private void finishWith(int resultCode, AccountKitLoginResult result) {
        setResult(resultCode, new Intent().putExtra(RESULT_KEY, result));
        finish();
    }
}
