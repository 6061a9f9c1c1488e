package app.tools;

import androidx.fragment.app.FragmentManager;

import app.dialog.ProgressDialogFragment;

/**
 * Shows the loading dialog and closes it again; one dialog is kept at a time.
 */
public final class LoadingHelper {
    private static ProgressDialogFragment loading;

    public static void show(FragmentManager manager) {
        // a dialog still showing is replaced by the new one
        dismiss();
        loading = new ProgressDialogFragment();
        loading.show(manager);
    }

    public static void dismiss() {
        if (loading == null) {
            return;
        }
        try {
            loading.dismiss();
        } catch (IllegalStateException e) {
            // its screen is already gone (or its state saved): nothing left to close
        }
        loading = null;
    }
}
