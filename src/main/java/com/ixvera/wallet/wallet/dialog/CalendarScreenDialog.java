/*
 * Sets up its layout in the constructor and reads both pickers only when confirm is tapped. A
 * listener set at any time before that tap therefore gets the dates. Cancel closes without a
 * callback. Confirm calls the listener if one is set, then closes either way.
 */
package com.ixvera.wallet.wallet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.ixvera.wallet.R;

import java.util.Locale;

/**
 * 日期筛选：开始、结束两个日期选择器，确定后以 "yyyy-MM-dd" 回调开始和结束日期。
 */
public class CalendarScreenDialog extends Dialog {
    private setOnCalendarListener mListener;

    public CalendarScreenDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_calendar_screen);
        DatePicker dpStart = findViewById(R.id.dp_start);
        DatePicker dpEnd = findViewById(R.id.dp_end);
        // Dismissing here gives no callback, so the listener cannot tell a cancel from a back
        // press.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnCalendarListener(format(dpStart), format(dpEnd));
                }
                dismiss();
            }
        });
    }

    private static String format(DatePicker dp) {
        // DatePicker months count from 0, hence the +1, so the picker's 0 becomes 01. Locale.US
        // keeps the digits ASCII whatever the device language is.
        return String.format(Locale.US, "%04d-%02d-%02d", dp.getYear(), dp.getMonth() + 1, dp.getDayOfMonth());
    }

    public void setOnCalendarListener(setOnCalendarListener listener) {
        mListener = listener;
    }

    public interface setOnCalendarListener {
        void OnCalendarListener(String startTime, String endTime);
    }
}
