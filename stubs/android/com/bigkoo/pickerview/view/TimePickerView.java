// Stand-in for Android-PickerView: a dialog with the caller's custom layout above the framework's DatePicker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final DatePicker picker;
    private final View custom;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
        root.addView(custom);
        picker = new DatePicker(options.context);
        if (options.start != null) picker.setMinDate(options.start.getTimeInMillis());
        if (options.end != null) picker.setMaxDate(options.end.getTimeInMillis());
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        root.addView(picker);
        dialog = new Dialog(options.context);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        if (options.customListener != null) options.customListener.customLayout(custom);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the picked date to the OnTimeSelectListener. */
    public void returnData() {
        // Only the date is kept, because clear() zeroes every field, so the Date is midnight of
        // the picked day in the default time zone; the library's wheels can also carry hours,
        // minutes and seconds.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        options.listener.onTimeSelect(c.getTime(), custom);
    }
}
