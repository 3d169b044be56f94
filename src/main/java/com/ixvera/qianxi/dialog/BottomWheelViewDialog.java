/*
 * A bottom-anchored dialog that shows a list of strings on a NumberPicker, whose index selects the
 * item. setTitle and setData fill it before it is shown. Confirm passes the selected string and
 * the title to SelectItem.getItem, and both buttons dismiss. setWheelData is shared with
 * CustomSinglePicker, which uses the same layout.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.home.presenter.SelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部滚轮选择框：确定后以 (选中项, 标题) 回调 SelectItem.getItem
 */
public class BottomWheelViewDialog extends Dialog {

    private final SelectItem selectItem;
    private final TextView tvTitle;
    private final NumberPicker npWheel;
    private String title;
    /**
     * Starts empty, so pressing confirm before setData only dismisses.
     */
    private List<String> data = new ArrayList<>();

    public BottomWheelViewDialog(Activity activity, SelectItem selectItem) {
        super(activity);
        this.selectItem = selectItem;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_wheel);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = findViewById(R.id.tv_title);
        npWheel = findViewById(R.id.np_wheel);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (!data.isEmpty()) {
                // The picker value is an index into data, because setWheelData limits the range to
                // 0..size-1.
                selectItem.getItem(data.get(npWheel.getValue()), title);
            }
            dismiss();
        });
    }

    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    public void setData(List<String> data) {
        // The list is kept by reference and its labels are copied into the picker now, so later
        // edits to the list do not show on the wheel.
        this.data = data;
        setWheelData(npWheel, data);
    }

    /**
     * 滚轮显示列表（空列表时不显示任何项）
     */
    static void setWheelData(NumberPicker picker, List<String> list) {
        // Clears the old labels first so they are never paired with the new range. The new array
        // always has max - min + 1 entries, as setDisplayedValues requires.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // Three items give a range of 0..2. An empty list gives 0..0, with one blank label.
        picker.setMaxValue(Math.max(0, list.size() - 1));
        picker.setDisplayedValues(list.isEmpty() ? new String[]{""} : list.toArray(new String[0]));
        picker.setValue(0);
    }
}
