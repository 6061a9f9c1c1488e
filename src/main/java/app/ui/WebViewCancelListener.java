package app.ui;

import android.content.DialogInterface;

import com.cynonex.neptune.ui.activity.WebViewActivity;

/**
 * The "Ok" of the failed-download dialog: closes the dialog and the web page.
 */
public final class WebViewCancelListener implements DialogInterface.OnClickListener {
    private final WebViewActivity activity;

    public WebViewCancelListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
