// Stand-in for Android-PickerView (not served here): collects the options picker's listener; styling calls are accepted and ignored.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Styling only. */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    /** Styling only. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    /** Styling only. */
    public OptionsPickerBuilder setTextColorOut(int color) {
        return this;
    }

    /** Styling only. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    /** Styling only. */
    public OptionsPickerBuilder setBgColor(int color) {
        return this;
    }

    /** Styling only. */
    public OptionsPickerBuilder setTitleBgColor(int color) {
        return this;
    }

    /** Styling only. */
    public OptionsPickerBuilder setCancelColor(int color) {
        return this;
    }

    /** Styling only. */
    public OptionsPickerBuilder setSubmitColor(int color) {
        return this;
    }

    /** Styling only: the framework NumberPicker shows a fixed number of rows. */
    public OptionsPickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /** Styling only. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
