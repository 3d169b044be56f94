/*
 * Chat list holder that shows a gift message. The gift JSON comes from the message's local custom
 * data when that is set, and otherwise from its custom element. It is parsed with fastjson into
 * GiftMessageBean, then fills the direction text, the count and name, and the gift image.
 * layoutVariableViews relies on the view fields that initVariableViews sets.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.bean.GiftMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 礼物消息
 */
public class GiftMessageHolder extends MessageContentHolder {

    ImageView imgPic;
    TextView tvTitle;
    TextView tvUserName;

    public GiftMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_chat_gift_info;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgContentFrame.setBackgroundResource(R.drawable.shape_191826_8radius);

        // Local custom data takes precedence over the payload the message carried.
        String customStr = msg.getTimMessage().getLocalCustomData();
        GiftMessageBean giftMessageBean;
        if (TextUtils.isEmpty(customStr)) {
            giftMessageBean = JSONObject.parseObject(msg.getTimMessage().getCustomElem().getData(), GiftMessageBean.class);
        } else {
            giftMessageBean = JSONObject.parseObject(customStr, GiftMessageBean.class);
        }
        if (giftMessageBean != null) {
            // A userName equal to the current account's name means the gift was received, so the
            // sender is shown; otherwise it reads as sent by the current user to userName.
            if (giftMessageBean.getUserName().equals(AccountManger.getInstance().getUserInfo().getUser_name())) {
                tvUserName.setText(msg.getFromUser() + "送给您");
            } else {
                tvUserName.setText("您送给" + giftMessageBean.getUserName());
            }
            // A count of 3 with gift "rose" shows "3个rose".
            tvTitle.setText(giftMessageBean.getNum() + "个" + giftMessageBean.getGift());
            // Loads the image with the top activity as its context, not with the holder's view.
            ImageLoader.loadNetImage(ActivityUtils.getTopActivity(), giftMessageBean.getImgUrl(), imgPic);
        }
    }

    @Override
    public void initVariableViews() {
        imgPic = rootView.findViewById(R.id.imgPic);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvUserName = rootView.findViewById(R.id.tvUserName);
    }
}
