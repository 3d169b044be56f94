/*
 * Wraps a system DatePicker in a bottom dialog limited to the start and end timestamps. show
 * parses the initial time with DateFormatUtils, clamps it into range and moves the picker there.
 * Confirm turns the picked date into local midnight, clamps it again, passes it to ResultHandler
 * and then dismisses. setCanShowPreciseTime must be called before show, because it decides how
 * show parses its string.
 */
package com.ixvera.qianxi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.util.DateFormatUtils;

import java.util.Calendar;

/**
 * 日期选择框：可选范围 [开始时间, 结束时间]，确定后以毫秒时间戳回调 ResultHandler.handle
 */
public class CustomDatePicker {

    private final Dialog dialog;
    private final ResultHandler handler;
    private final long startTimestamp;
    private final long endTimestamp;
    private final DatePicker dpDate;
    private final TextView tvTitle;
    /**
     * Only affects how show parses its argument. The value returned on confirm never includes a
     * time of day.
     */
    private boolean canShowPreciseTime;

    public interface ResultHandler {
        void handle(long timestamp);
    }

    /**
     * @param showDay 此处不起作用，日期选择框总是显示年月日
     */
    public CustomDatePicker(Context context, ResultHandler handler, long startTimestamp, long endTimestamp, boolean showDay) {
        this.handler = handler;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_picker);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = dialog.findViewById(R.id.tv_title);
        dpDate = dialog.findViewById(R.id.dp_date);
        // Limits the dates the user can pick. The confirm handler clamps again, because the limits
        // are exact instants rather than whole days.
        dpDate.setMinDate(startTimestamp);
        dpDate.setMaxDate(endTimestamp);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the hour, minute, second and millisecond fields, so the result is the
            // start of the picked day in the default time zone.
            calendar.clear();
            calendar.set(dpDate.getYear(), dpDate.getMonth(), dpDate.getDayOfMonth());
            // Keeps the result inside the bounds. Example: if startTimestamp is 10:30 on a given
            // day and the user picks that day, midnight is earlier, so startTimestamp itself is
            // returned.
            long picked = Math.max(startTimestamp, Math.min(endTimestamp, calendar.getTimeInMillis()));
            handler.handle(picked);
            dialog.dismiss();
        });
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * 传入 show(String) 的时间是否带时分
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /**
     * 滚轮是否循环；系统 DatePicker 的滚轮不可设置，此处不起作用
     */
    public void setScrollLoop(boolean canLoop) {
    }

    public void setCanShowAnim(boolean canShowAnim) {
        if (!canShowAnim) {
            // 0 turns off the window animation. Passing true leaves the current animation
            // unchanged rather than restoring one.
            dialog.getWindow().setWindowAnimations(0);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * @param time 初始选中的时间，格式同 DateFormatUtils.long2Str
     */
    public void show(String time) {
        // The parse format depends on canShowPreciseTime, so the flag must match how the string
        // was written.
        long timestamp = DateFormatUtils.str2Long(time, canShowPreciseTime);
        Calendar calendar = Calendar.getInstance();
        // Clamping before updateDate keeps the initial date within the limits set on the picker.
        calendar.setTimeInMillis(Math.max(startTimestamp, Math.min(endTimestamp, timestamp)));
        dpDate.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
