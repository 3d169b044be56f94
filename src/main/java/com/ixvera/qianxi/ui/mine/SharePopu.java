/*
 * Shows a popup with a banner of image URLs and lets the user share or save the current image. The
 * constructor wires the banner to the list, records the selected page in postion and passes a
 * tapped index with the list to LookPigPhoto.showPhoto. onClick reads the URL at postion and takes
 * one of two paths. It either loads the URL as a bitmap through getBitmap for WXHelper, or posts a
 * ShareEvent with code 3, the URL and the index. The popup dismisses itself once the share is sent
 * or the event is posted.
 */
package com.ixvera.qianxi.ui.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.utils.ToastUtils;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BasePopup;
import com.ixvera.qianxi.ui.adapter.ImageAdapter;
import com.ixvera.qianxi.util.LookPigPhoto;
import com.ixvera.share.events.ShareEvent;
import com.ixvera.share.utils.ViewSaveImageUtils;
import com.ixvera.share.utils.WXHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SharePopu extends BasePopup {
    @BindView(R.id.banner)
    Banner bannerLayout;

    private ArrayList<String> mList;
    /**
     * Index of the page last selected in the banner; it stays 0 until the first page change, so
     * onClick then acts on the first URL.
     */
    private int postion;

    public SharePopu(Activity context, ArrayList<String> mList) {
        super(context, 1);
        this.mList = mList;
        // The cast requires mActivity to implement LifecycleOwner, otherwise a ClassCastException
        // is thrown here.
        bannerLayout.addBannerLifecycleObserver((LifecycleOwner) mActivity)//添加生命周期自动处理
                .setAdapter(new ImageAdapter(mList))//设置适配器
                .setIndicator(new CircleIndicator(context));//设置指示器
        bannerLayout.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                postion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bannerLayout.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                LookPigPhoto.showPhoto(mActivity, position, mList);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.share_popu;
    }

    @OnClick({R.id.li_pengyou, R.id.li_share_wx, R.id.li_baocun})
    public void onClick(View view) {
        // get throws IndexOutOfBoundsException if mList is empty.
        String url = mList.get(postion);
        switch (view.getId()) {
            case R.id.li_pengyou:
                getBitmap(url, "1");
                break;
            case R.id.li_share_wx:
                getBitmap(url, "2");
                break;
            case R.id.li_baocun:
                // Saving goes through a posted ShareEvent with code 3 rather than getBitmap, and
                // the popup closes at once.
                EventBus.getDefault().post(new ShareEvent(3, url, postion));
                dismiss();
                break;
        }
    }

    /**
     * Loads url with Glide and, once it is ready, shares or saves the bitmap depending on action.
     * Glide keeps the bitmap in its cache and WXHelper recycles what it is given, so a share gets a copy.
     */
    public void getBitmap(String url, String action) {
        Glide.with(mActivity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Actions "1" and "2" both share a copy and post an empty ShareEvent, differing
                // only in the last argument to sendImgMessage; any other action saves the loaded
                // bitmap directly.
                if (action.equals("1")) {
                    WXHelper.shareInstance().sendImgMessage(mActivity, resource.copy(resource.getConfig(), false), 1);
                    EventBus.getDefault().post(new ShareEvent());
                } else if (action.equals("2")) {
                    WXHelper.shareInstance().sendImgMessage(mActivity, resource.copy(resource.getConfig(), false), 0);
                    EventBus.getDefault().post(new ShareEvent());
                } else {
                    ViewSaveImageUtils.saveScreenShot(mActivity, resource);
                    ToastUtils.show(mActivity, "保存成功");
                }

                // Dismissed only after the image has loaded; onLoadFailed does not dismiss, so on
                // a failed load the popup stays open and shows no message.
                dismiss();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            // This target keeps nothing from the resource, so there is nothing to release when
            // Glide clears it.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }
}
