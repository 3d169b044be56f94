/*
 * Runs a 60-second countdown on one TextView, keeping it disabled and showing the remaining
 * seconds, then restores the text it had when timers() was called and re-enables it.
 */
package com.ixvera.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码 60 秒倒计时：倒计时期间按钮不可点并显示剩余秒数，结束后恢复原文字
 */
public class TimerUtil {

    private final TextView textView;

    public TimerUtil(TextView textView) {
        this.textView = textView;
    }

    public void timers() {
        final CharSequence original = textView.getText();
        textView.setEnabled(false);
        new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59,400 ms left shows 60s rather than 59s.
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText(original);
                textView.setEnabled(true);
            }
        }.start();
    }
}
