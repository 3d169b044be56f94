// Stand-in for Android-PickerView (not served here): a dialog with up to three linked framework NumberPickers
// (e.g. province / city / district) and cancel / confirm; confirm reports the three positions.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder options) {
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(options.context);
        Button cancel = new Button(options.context);
        cancel.setText(android.R.string.cancel);
        Button submit = new Button(options.context);
        submit.setText(android.R.string.ok);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(options.context);
        for (int i = 0; i < 3; i++) {
            // Framework NumberPickers stand in for the library's own wheel widgets, so wheel
            // styling and scrolling differ from the real picker.
            pickers[i] = new NumberPicker(options.context);
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        pickers[0].setOnValueChangedListener((p, old, value) -> fillLevel2());
        pickers[1].setOnValueChangedListener((p, old, value) -> fillLevel3());
        // Shown as a Dialog at the bottom, whereas the real picker by default adds its view to the
        // activity's decor view unless built as a dialog.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            options.listener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue(), root);
            dialog.dismiss();
        });
    }

    /** Items show their toString() (the library's fallback for items without picker text). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        setItems(pickers[0], options1);
        fillLevel2();
    }

    public void show() {
        dialog.show();
    }

    private void fillLevel2() {
        int o1 = pickers[0].getValue();
        setItems(pickers[1], options2 != null && o1 < options2.size() ? options2.get(o1) : null);
        fillLevel3();
    }

    private void fillLevel3() {
        int o1 = pickers[0].getValue(), o2 = pickers[1].getValue();
        List<List<T>> level = options3 != null && o1 < options3.size() ? options3.get(o1) : null;
        setItems(pickers[2], level != null && o2 < level.size() ? level.get(o2) : null);
    }

    private static void setItems(NumberPicker picker, List<?> items) {
        boolean empty = items == null || items.isEmpty();
        picker.setVisibility(empty ? View.GONE : View.VISIBLE);
        String[] texts = new String[empty ? 1 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = empty ? "" : String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }
}
