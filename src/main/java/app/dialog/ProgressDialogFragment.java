/*
 * A title-less dialog fragment that shows a custom progress layout and closes on any touch.
 * show(FragmentManager) removes an earlier fragment found under this fragment's tag, adds the
 * transaction to the back stack and shows the fragment under that tag. dismiss is guarded by a
 * flag, so only the first call reaches DialogFragment.dismiss.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pasaruang.kid.duanchun.R;

public class ProgressDialogFragment extends DialogFragment {

    public View progressView;
    /**
     * Set by the first dismiss and never cleared in this class, so repeated touches or calls
     * return early instead of dismissing again.
     */
    public boolean dismissing = false;

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        super.dismiss();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature has to be requested before content is added to the dialog, which
            // is why it is done here rather than after the view is shown.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        progressView = inflater.inflate(R.layout.dialog_custom_progressdialog, container, false);
        return progressView;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window win = dialog.getWindow();
        if (win == null) {
            return;
        }
        // Re-applies the window's current attributes unchanged.
        win.setAttributes(win.getAttributes());
        View decorView = win.getDecorView();
        // any touch closes the progress dialog
        decorView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                ProgressDialogFragment.this.dismiss();
                // Returning true consumes the touch, so it does not reach the progress view.
                return true;
            }
        });
    }

    public void show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        // replace an earlier fragment with the same tag
        Fragment prev = manager.findFragmentByTag(this.getTag());
        if (prev != null) {
            ft.remove(prev);
        }

        // Adding to the back stack lets the back key pop this transaction, which removes the
        // dialog.
        ft.addToBackStack(null);

        String tag = this.getTag();
        show(ft, tag);
    }

}
