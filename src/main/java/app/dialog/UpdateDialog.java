/*
 * Full-screen update prompt that shows a Version's name and its HTML description, with a submit
 * button and a close image. All clicks go through onClick. Close calls listener.onCancel and then
 * dismisses; submit calls listener.onOK with this fragment and leaves dismissing to the listener.
 * The back key is swallowed, and the close image is hidden when the version both needs and must
 * update, so only submit remains. version and listener must be set before the view is created to
 * take effect.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cynonex.neptune.bean.Version;
import com.pasaruang.kid.duanchun.R;

public class UpdateDialog extends SizedDialogFragment implements View.OnClickListener {

    public View dialogView;
    public Button submitButton;
    public ImageView closeButton;
    /**
     * version_tv is also given this click listener, but onClick matches neither of its ids, so
     * tapping it does nothing.
     */
    public TextView version_tv, descriptionView;

    /**
     * With no listener, close still dismisses and submit does nothing.
     */
    public ActionListener listener = null;

    public interface ActionListener {
        void onOK(DialogFragment dialogFragment);
        void onCancel();
    }

    public Version version;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btnCancel) {
            if(listener!=null) {
                listener.onCancel();
            }
            dismiss();
        } else if(id == R.id.btnSubmit) {
            if(listener!=null) {
                listener.onOK(this);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // -1 is MATCH_PARENT, which SizedDialogFragment passes through without dp conversion, so
        // the dialog fills the window in both directions.
        height = -1;
        width = -1;
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        dialogView = inflater.inflate(R.layout.layout_dialog_update, container, false);
        descriptionView = (TextView) dialogView.findViewById(R.id.des);
        submitButton = (Button) dialogView.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this);
        closeButton = (ImageView) dialogView.findViewById(R.id.btnCancel);
        closeButton.setOnClickListener(this);

        version_tv = dialogView.findViewById(R.id.tv_version);
        version_tv.setOnClickListener(this);

        if(version != null) {
            version_tv.setText(version.getName());
            descriptionView.setText(Html.fromHtml(version.getDescription()));

            // a required update cannot be closed
            if(version.isNeedUpdate() && version.isMustUpdate()) {
                closeButton.setVisibility(View.GONE);
            }
        }

        // swallow the back key
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key is consumed; every other key falls through to default
                // handling.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }

                return false;
            }
        });

        return dialogView;
    }

}
