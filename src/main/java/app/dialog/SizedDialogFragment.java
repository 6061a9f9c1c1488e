package app.dialog;

import androidx.fragment.app.DialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The DialogFragment with sized dialog.
 * @see #width
 * @see #height
 */
public abstract class SizedDialogFragment extends DialogFragment {

    /**
     * the width of dialog in dp; negative values are used as they are
     * (MATCH_PARENT: -1, WRAP_CONTENT: -2)<br>
     * default: 300
     */
    public int width = 300;

    /**
     * the height of dialog in dp; negative values are used as they are
     * (MATCH_PARENT: -1, WRAP_CONTENT: -2)<br>
     * default: ViewGroup.LayoutParams.WRAP_CONTENT
     */
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // frameless style; frameless and no-input styles use the panel theme
        setStyle(STYLE_NO_FRAME, 0);
    }

    /**
     * Dims the background, centers the dialog and applies {@link #width} and {@link #height}.
     */
    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.5f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        int widthInPx = width >= 0 ? width : width,
                heightInPx = height >= 0 ? height : height;

        // dp -> px for non-negative sizes
        if (width >= 0) {
            Context context = getContext();
            widthInPx = (int) (width * context.getResources().getDisplayMetrics().density + 0.5f);
        }
        if (height >= 0) {
            Context context = getContext();
            heightInPx = (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        window.setLayout(widthInPx, heightInPx);
    }
}
