package com.ixvera.qianxi.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.RoutePathCommon;
import com.ixvera.qianxi.base.bean.GeneralMessageEvent;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.dialog.GiftListPopup;
import com.ixvera.qianxi.dialog.SelectMoreTypePop;
import com.ixvera.qianxi.ui.message.bean.GiftBean;
import com.ixvera.qianxi.ui.message.presenter.ChatPresenter;
import com.ixvera.qianxi.ui.mine.activity.MyWalletActivity;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.bean.MyMoneyBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = RoutePathCommon.CHAT)
public class ChatActivity extends BaseActivity implements ChatPresenter.ChatView {
    @BindView(R.id.chat_layout)
    ChatLayout chat_layout;
    @BindView(R.id.img_send_gift)
    ImageView imgSendGift;
    private String userName = "";
    private String userId = "";
    private String userHeaderUrl = "";
    private ChatPresenter chatPresenter;
    private GiftListPopup giftListPopup;
    private List<GiftBean.DataInfo> giftList = new ArrayList<>();
    private String giftUrl = "";

    private String money = "0";
    private MyMoneyBean myMoneyBean;

    @Override
    protected void initViewsAndEvents() {
        chatPresenter = new ChatPresenter(this, this);
        userName = getIntent().getStringExtra("userName");
        userId = getIntent().getStringExtra("userId");
        userHeaderUrl = getIntent().getStringExtra("userHeaderUrl");
        if (userName.equals("客服")) {
            imgSendGift.setVisibility(View.GONE);
            chat_layout.getTitleBar().getRightIcon().setVisibility(View.GONE);
        } else {
            chat_layout.getTitleBar().getRightIcon().setVisibility(View.VISIBLE);
        }
        chat_layout.initDefault();

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(userName);
        chatInfo.setId(userId);
        chatInfo.setType(1);
        chat_layout.setChatInfo(chatInfo);
        MessageLayout messageLayout = chat_layout.getMessageLayout();
        chat_layout.getTitleBar().setOnLeftClickListener(new MyLeftOnClickListener());

        // Custom messages get no extra drawing
        messageLayout.setOnCustomMessageDrawListener(new IOnCustomMessageDrawListener() {
            @Override
            public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo) {
            }
        });

        messageLayout.setLeftChatContentFontColor(getResources().getColor(R.color.color_333333));
        messageLayout.setRightChatContentFontColor(getResources().getColor(R.color.white));
        getMyMoney();

        chat_layout.getTitleBar().getRightIcon().setImageResource(R.mipmap.icon_gengduo_black);
        chat_layout.getTitleBar().getRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectMoreTypePop selectMoreTypePop = new SelectMoreTypePop(mActivity);
                selectMoreTypePop.setType_id(userId.substring(12), "1");
                selectMoreTypePop.showAsDropDown(view, -5, -5);
            }
        });

        imgSendGift.setOnClickListener(view -> {
            chatPresenter.giftList();
        });
    }

    private void getMyMoney() {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("5cc45274d6be9"))
                .build().postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyMoneyBean> data) {
                if (data.code == 1) {
                    money = data.data.user_money;
                    myMoneyBean = data.data;
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }


    private class MyLeftOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat_company;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Override
    public void giftListSuccess(List<GiftBean.DataInfo> data) {
        showGiftPop(data, userHeaderUrl, money);
    }


    //礼物弹窗
    private void showGiftPop(List<GiftBean.DataInfo> data, String headUrl, String money) {
        giftListPopup = new GiftListPopup(this, data, headUrl, money);
        giftListPopup.show(Gravity.BOTTOM);
        giftListPopup.setOnChoseLisenter(new GiftListPopup.onClickInterFace() {
            @Override
            public void send(String gift, String giftId, String url, String num) {

                if (new BigDecimal(money).compareTo(BigDecimal.ZERO) == 0) {
                    ChatActivity.this.toast("余额不足，请先充值");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", myMoneyBean);
                    routeActivity("/wallet/recharge", bundle);
                    return;
                }
                giftUrl = url;
                chatPresenter.sendGift(num + "", userId.substring(12), giftId, gift);

            }

            @Override
            public void toRecharge() {
                ChatActivity.this.startActivity(new Intent(mActivity, MyWalletActivity.class));
            }
        });
    }

    @Override
    public void sendGiftSuccess(String num, String gift) {

        toast("赠送成功");
        buildResumeMsg(gift, giftUrl, num, userName);
        getMyMoney();

    }


    private void buildResumeMsg(String gift, String imgUrl, String num, String userName) {
        MessageInfo info = new MessageInfo();
        JSONObject object = new JSONObject();
        try {
            object.put("gift", gift);
            object.put("imgUrl", imgUrl);
            object.put("num", num);
            object.put("userName", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createCustomMessage(object.toString().getBytes());
        info.setExtra("[礼物]");
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setSelf(true);
        info.setTimMessage(timMessage);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgType(98);
        chat_layout.sendMessage(info, false);
        chat_layout.scrollToEnd();
    }

    // 接受信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftPop(GeneralMessageEvent message) {
        if (message.getCode() == 200) {
            chatPresenter.giftList();
        }
    }

}
