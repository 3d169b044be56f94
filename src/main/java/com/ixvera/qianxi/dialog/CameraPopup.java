/*
 * A bottom popup with three choices. Picture and video each dismiss the popup and then call their
 * method on OnClickInterFace, and cancel only dismisses.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BasePopup;

/**
 * 发布动态：选择图片或视频
 */
public class CameraPopup extends BasePopup {

    public interface OnClickInterFace {
        void selectPicture();

        void selectVideo();
    }

    public CameraPopup(Activity activity, OnClickInterFace onClickInterFace) {
        super(activity, 1);
        view.findViewById(R.id.tv_picture).setOnClickListener(v -> {
            // Dismissing first means the popup is already closed when the chosen action opens its
            // own screen or dialog.
            dismiss();
            onClickInterFace.selectPicture();
        });
        view.findViewById(R.id.tv_video).setOnClickListener(v -> {
            dismiss();
            onClickInterFace.selectVideo();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        // The constructor looks up tv_picture, tv_video and tv_cancel in this layout, so it must
        // contain all three.
        return R.layout.pop_camera;
    }
}
