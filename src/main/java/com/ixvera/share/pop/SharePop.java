/*
 * Shows a bottom popup of five buttons that shares either a web page or a bitmap through WXHelper.
 * Callers set content with setShareConfig or setShareBitmap before show, and whichever of the two
 * ran last decides, through type, what the share buttons send. The chat and moments buttons differ
 * only in the final WXHelper argument, 0 or 1, and both post a ShareEvent once the send call
 * returns. The local-save button posts ShareEvent(2) without saving anything itself, and the copy
 * button copies webUrl.
 */
package com.ixvera.share.pop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.common.utils.CommonUtil;
import com.ixvera.qianxi.base.BasePopup;
import com.ixvera.share.R;
import com.ixvera.share.events.ShareEvent;
import com.ixvera.share.utils.WXHelper;

import org.greenrobot.eventbus.EventBus;

public class SharePop extends BasePopup implements View.OnClickListener {

    private TextView tvWx, tvMoments, tvSaveLocal, tvCopy, tvCancel;
    private String title;
    private String content;
    private String icon;
    private Bitmap bitmap;
    private String webUrl;
    private int sta;

    /**
     * 0 sends the web fields and 1 sends bitmap; with no setter called it stays 0, so a web share
     * would go out with null fields.
     */
    private int type = 0;

    public SharePop(Activity activity) {
        super(activity, 1);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvWx = view.findViewById(R.id.tv_share_wx);
        tvMoments = view.findViewById(R.id.tv_share_moments);
        tvSaveLocal = view.findViewById(R.id.tv_share_local);
        tvCopy = view.findViewById(R.id.tv_copy);
        tvCancel.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvMoments.setOnClickListener(this);
        tvSaveLocal.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_share;
    }

    /**
     * Anchored to the activity's decor view so the popup sits at the window bottom with no offset.
     */
    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setShareConfig(String title, String content, String icon, String webUrl) {
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.webUrl = webUrl;
        type = 0;
    }

    /**
     * Earlier web fields are kept, so the copy button still copies the last webUrl set.
     */
    public void setShareBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        type = 1;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_share_wx) {
            dismiss();
            if (type == 0) {
                WXHelper.shareInstance().sendWebMessage(mActivity, title, content, icon, webUrl, 0);
                EventBus.getDefault().post(new ShareEvent());
            } else if (type == 1) {
                WXHelper.shareInstance().sendImgMessage(mActivity, bitmap, 0);
                EventBus.getDefault().post(new ShareEvent());
            }
        } else if (id == R.id.tv_share_moments) {
            dismiss();
            if (type == 0) {
                WXHelper.shareInstance().sendWebMessage(mActivity, title, content, icon, webUrl, 1);
                EventBus.getDefault().post(new ShareEvent());
            } else if (type == 1) {
                WXHelper.shareInstance().sendImgMessage(mActivity, bitmap, 1);
                EventBus.getDefault().post(new ShareEvent());
            }
        } else if (id == R.id.tv_share_local) {
            EventBus.getDefault().post(new ShareEvent(2));
            dismiss();
        } else if (id == R.id.tv_copy) {
            CommonUtil.copy(mActivity, webUrl);
            dismiss();
        }

    }
}
