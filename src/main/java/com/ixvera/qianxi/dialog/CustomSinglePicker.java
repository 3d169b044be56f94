/*
 * Single-column picker built on the same layout and the same wheel setup as BottomWheelViewDialog.
 * The list is shown on the wheel when the dialog is built. setTitle, setCanLoop, setGravity and
 * the listener can be set before show. Confirm reports the index and the item to
 * OnItemPickListener and then dismisses. Cancel only dismisses.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvera.qianxi.R;

import java.util.List;

/**
 * 单列滚轮选择框：确定后回调 OnItemPickListener.onItemPicked(下标, 选中项)
 */
public class CustomSinglePicker {

    private final Dialog dialog;
    /**
     * Labels are copied from this list once, in the constructor, but confirm reads the item from
     * the list, so the list should not change afterwards.
     */
    private final List<String> list;
    private final TextView tvTitle;
    private final NumberPicker npWheel;
    private OnItemPickListener onItemPickListener;

    public interface OnItemPickListener {
        void onItemPicked(int index, Object item);
    }

    public CustomSinglePicker(Activity activity, List<String> list) {
        this.list = list;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_wheel);
        // No gravity is set here, so the window keeps its default position unless setGravity is
        // called.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = dialog.findViewById(R.id.tv_title);
        npWheel = dialog.findViewById(R.id.np_wheel);
        BottomWheelViewDialog.setWheelData(npWheel, list);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // With no listener or an empty list, confirm only dismisses. The empty list still
            // shows one blank row.
            if (onItemPickListener != null && !list.isEmpty()) {
                int index = npWheel.getValue();
                onItemPickListener.onItemPicked(index, list.get(index));
            }
            dialog.dismiss();
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 选中项上下可见的项数；系统 NumberPicker 的可见项数是固定的，此处不起作用
     */
    public void setOffset(int offset) {
    }

    /**
     * 滚到末项后是否循环回首项
     */
    public void setCanLoop(boolean canLoop) {
        // Uses NumberPicker's wrap flag, and applies at once to the current wheel.
        npWheel.setWrapSelectorWheel(canLoop);
    }

    public void setGravity(int gravity) {
        dialog.getWindow().setGravity(gravity);
    }

    public void setOnItemPickListener(OnItemPickListener onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void show() {
        dialog.show();
    }
}
