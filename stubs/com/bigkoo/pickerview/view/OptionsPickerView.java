// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView: a dialog with one NumberPicker per non-empty option list.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String[] labels;
    private List<T>[] options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String[] labels) {
        this.context = context;
        this.listener = listener;
        this.labels = labels;
    }

    @SuppressWarnings("unchecked")
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        options = new List[]{options1, options2, options3};
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        NumberPicker[] pickers = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            if (options[i] == null || options[i].isEmpty()) continue;
            String[] values = new String[options[i].size()];
            // Each entry is shown through String.valueOf here, unlike the library, which shows the
            // getPickerViewText() result for entries that implement its IPickerViewData interface.
            for (int j = 0; j < values.length; j++) values[j] = String.valueOf(options[i].get(j));
            pickers[i] = new NumberPicker(context);
            pickers[i].setMaxValue(values.length - 1);
            pickers[i].setDisplayedValues(values);
            pickers[i].setWrapSelectorWheel(false);
            layout.addView(pickers[i]);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            layout.addView(label);
        }
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onOptionsSelect(
                        value(pickers[0]), value(pickers[1]), value(pickers[2]), layout))
                .show();
    }

    private static int value(NumberPicker picker) {
        return picker == null ? 0 : picker.getValue();
    }
}
