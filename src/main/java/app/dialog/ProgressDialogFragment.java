package app.dialog;

import a.l.a.b_2;
import a.l.a.g_2;
import a.l.a.n;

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

public class ProgressDialogFragment extends b_2 {

    public View progressView;
    public boolean dismissing = false;

    @Override
    public void a() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        a(false, false);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Dialog dialog = i;
        if (dialog != null) {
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
        Dialog dialog = i;
        if (dialog == null) {
            return;
        }
        Window win = dialog.getWindow();
        if (win == null) {
            return;
        }
        win.setAttributes(win.getAttributes());
        View decorView = win.getDecorView();
        // any touch closes the progress dialog
        decorView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                ProgressDialogFragment.this.a();
                return true;
            }
        });
    }

    public void show(g_2 manager) {
        n ft = manager.a();
        // replace an earlier fragment with the same tag
        Fragment prev = manager.a(this.getTag());
        if (prev != null) {
            ft.c(prev);
        }

        if (!ft.i) {
            throw new IllegalStateException(
                    "This FragmentTransaction is not allowed to be added to the back stack.");
        }
        ft.h = true;
        ft.j = null;

        String tag = this.getTag();
        k = false;
        l = true;
        ft.a(0, this, tag, 1);
        j = false;

        h = ft.a();
    }

}
