/*
 * Shows the user's assigned matchmaker. On construction it requests that record. When the reply
 * has code 1, it fills in the photo, nickname and phone, and points the contact button at the
 * phone dialer. The close icon dismisses the popup, while failed requests and other codes leave
 * the views as laid out.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BasePopup;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.dialog.bean.MyMatchMakerBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyMatchmakerPopu extends BasePopup {
    @BindView(R.id.img_dimss)
    ImageView imgDimss;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_user_photo)
    RoundedImageView imgUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.li_layout)
    RelativeLayout liLayout;
    @BindView(R.id.bnt_contact_immediately)
    TextView bntContactImmediately;
    @BindView(R.id.li_min)
    RelativeLayout liMin;

    public MyMatchmakerPopu(Activity activity) {
        super(activity, 0);
        // The request starts as soon as the popup is built, so the views fill in whenever the
        // reply arrives.
        getMyMatchmaker();
    }

    @OnClick({R.id.img_dimss, R.id.bnt_contact_immediately})
    public void onClick(View view) {
        // Only the close icon is handled here. After a successful load, the contact button's
        // clicks go to the listener set in getMyMatchmaker.
        switch (view.getId()) {
            case R.id.img_dimss:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_matchmaker_popu;
    }


    /**
     * 获取我的红娘
     */
    public void getMyMatchmaker() {
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("631fffa598d08"))
                .build().postAsync(new ICallback<MyBaseResponse<MyMatchMakerBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyMatchMakerBean> data) {
                if (data.code == 1) {
                    //获取我的红娘
                    ImageLoader.loadNetImage(mActivity, data.data.getHead_img(), R.mipmap.ic_defalt_header, imgUserPhoto);
                    tvUserName.setText(data.data.getUser_nickname());
                    tv_phone.setText(data.data.getMobile());

                    // Replacing the listener sends later taps on the button to goPhone instead of
                    // onClick. Before a successful reply, the button reaches onClick, which does
                    // nothing for it.
                    bntContactImmediately.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goPhone(data.data.getMobile());
                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    //拨打电话
    public void goPhone(String mobile) {

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + mobile));


        mActivity.startActivity(phoneIntent);
    }



}
