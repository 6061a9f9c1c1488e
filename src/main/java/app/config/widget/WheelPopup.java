package app.config.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A picker for one of the given values (a loan amount or period), the default one checked.
 * Choosing a value hands it and the type back through the callback and closes the popup.
 */
public class WheelPopup extends PopupWindow {

    public interface Callback {
        void setData(String value, int type);
    }

    public WheelPopup(Context context, final Callback callback, final List<String> values, final int type,
                      int defaultIndex) {
        super(context);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, values));
        if (defaultIndex >= 0 && defaultIndex < values.size()) {
            listView.setItemChecked(defaultIndex, true);
            listView.setSelection(defaultIndex);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            callback.setData(values.get(position), type);
            dismiss();
        });

        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // a background is needed for a touch outside to dismiss
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }
}
