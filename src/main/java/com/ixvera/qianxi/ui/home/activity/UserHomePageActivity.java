/*
 * Shows another user's profile page and lets the signed-in user follow them, open a chat, send
 * gifts or open the more-options popup. On start it requests the profile for the "user_id" intent
 * extra through UserHomePresenter, plus the viewer's balance and own VIP and certification state.
 * The profile arrives in getUserHome, which fills the header. The gift flow runs tap →
 * ChatPresenter.giftList → giftListSuccess → GiftListPopup → sendGift → sendGiftSuccess, which
 * refreshes the balance. Most actions first require the viewer's certification flag to be "1", and
 * three profile pages in a ViewPager are kept in step with custom tab headers through tabLayout.
 */
package com.ixvera.qianxi.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.ui.BaseFragmentAdapter;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.login.LoginRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.dialog.GiftListPopup;
import com.ixvera.qianxi.dialog.OpenVipPopup;
import com.ixvera.qianxi.dialog.SelectMoreTypePop;
import com.ixvera.qianxi.ui.dynamixstate.fragment.UserDynamicStateFragment;
import com.ixvera.qianxi.ui.home.bean.UserHomeBean;
import com.ixvera.qianxi.ui.home.bean.UserListBean;
import com.ixvera.qianxi.ui.home.fragment.UserMakingFriendsFragment;
import com.ixvera.qianxi.ui.home.presenter.UserHomePresenter;
import com.ixvera.qianxi.ui.home.presenter.UserHomeView;
import com.ixvera.qianxi.ui.message.bean.GiftBean;
import com.ixvera.qianxi.ui.message.fragment.UserMessagesFragment;
import com.ixvera.qianxi.ui.message.presenter.ChatPresenter;
import com.ixvera.qianxi.ui.mine.activity.MyWalletActivity;
import com.ixvera.qianxi.ui.mine.bean.MyGiftBean;
import com.ixvera.qianxi.ui.mine.bean.OpenVIPRuleBean;
import com.ixvera.user.UserRequestApi;
import com.ixvera.user.user.bean.UserInfoBean;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.bean.MyMoneyBean;
import com.ixvera.widget.utils.ProgressUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for both presenters, so every network result comes back here as a callback.
 * UserHomeView receives the profile and follow results, and ChatView receives the gift list and
 * the send result.
 */
public class UserHomePageActivity extends BaseActivity implements UserHomeView, ChatPresenter.ChatView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.user_photo)
    RoundedImageView userPhoto;
    @BindView(R.id.rl_xindong)
    RelativeLayout rl_xindong;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.img_address)
    ImageView imgAddress;
    @BindView(R.id.tv_xindong_count)
    TextView tvXindongCount;
    @BindView(R.id.tv_xindong)
    TextView tvXindong;
    @BindView(R.id.img_xin)
    ImageView imgXin;
    @BindView(R.id.img_fensi)
    ImageView imgFensi;
    @BindView(R.id.tv_fensi)
    TextView tvFensi;
    @BindView(R.id.tv_fensi_count)
    TextView tvFensiCount;
    @BindView(R.id.img_xindong_count)
    ImageView imgXindongCount;
    @BindView(R.id.tv_huozan_count)
    TextView tvHuozanCount;
    @BindView(R.id.img_huozan)
    ImageView imgHuozan;
    @BindView(R.id.tv_huozan)
    TextView tvHuozan;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_tab_name_1)
    TextView tvTabName1;
    @BindView(R.id.v_indicator_1)
    View vIndicator1;
    @BindView(R.id.ll_tab_1)
    ConstraintLayout llTab1;
    @BindView(R.id.tv_tab_name_2)
    TextView tvTabName2;
    @BindView(R.id.v_indicator_2)
    View vIndicator2;
    @BindView(R.id.ll_tab_2)
    ConstraintLayout llTab2;
    @BindView(R.id.tv_tab_name_3)
    TextView tvTabName3;
    @BindView(R.id.v_indicator_3)
    View vIndicator3;
    @BindView(R.id.ll_tab_3)
    ConstraintLayout llTab3;
    @BindView(R.id.act_user_home_scroll_view)
    NestedScrollView actUserHomeScrollView;
    @BindView(R.id.tv_xin_dong)
    TextView tv_xin_dong;
    @BindView(R.id.act_user_home_iv)
    ImageView actUserHomeIv;
    @BindView(R.id.li_liwu)
    RelativeLayout liLiwu;
    @BindView(R.id.li_chat)
    RelativeLayout liChat;
    @BindView(R.id.view_lin1)
    View viewLin1;
    @BindView(R.id.view_lin2)
    View viewLin2;


    @BindView(R.id.img_liwu)
    ImageView imgLiwu;
    @BindView(R.id.img_chat)
    ImageView imgChat;
    /**
     * Id of the profile being viewed, read once from the "user_id" extra. It is passed to every
     * profile request, to the three fragments and to the follow call.
     */
    private String user_id;
    private UserHomePresenter presenter;
    /**
     * Null until the first successful profile response. The chat and gift taps check it and
     * request the profile again while it is still null.
     */
    private UserHomeBean userHomeBean;

    /**
     * Index of the selected page, 0 to 2, matching the order in which pages are added to the
     * adapter.
     */
    private int mType = 0;
    private SelectMoreTypePop mSelectMoreTypePop;
    private UserMessagesFragment messagesFragment;
    private UserDynamicStateFragment dynamicStateFragment;
    private UserMakingFriendsFragment makingFriendsFragment;
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Passed as the same value to both list fragments and not changed anywhere in this class.
     */
    private int mTypePage = 0;
    private String  userName;
    /**
     * Viewer's balance as a decimal string. It starts at "0", so a gift sent before getMyMoney
     * returns is treated as an empty balance.
     */
    private String money = "0";


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_home_page;
    }

    @Override
    protected void initViewsAndEvents() {

        // Created before any tap can reach the gift branch, since that branch and the gift popup
        // call it without a null check.
        chatPresenter = new ChatPresenter(this, this);

        user_id = getIntent().getStringExtra("user_id");
        presenter = new UserHomePresenter(this, mActivity);
        // The dialog stays up until getUserHome runs, which dismisses it whatever the response
        // code.
        ProgressUtils.showDialog(mActivity, "");
        presenter.getUserHome(user_id);
        mSelectMoreTypePop = new SelectMoreTypePop(mActivity);

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager());
        vpContent.setAdapter(adapter);

        // Swipes update mType and restyle the headers, and tab taps do the same in onClick, so
        // both routes keep the headers and the pages aligned.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mType = position;
                tabLayout(mType);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        makingFriendsFragment = UserMakingFriendsFragment.getInstance(0, mTypePage, user_id, "2");
        dynamicStateFragment = UserDynamicStateFragment.getInstance(1, mTypePage, user_id, "2");
        messagesFragment = new UserMessagesFragment(user_id);


        // The add order fixes the page indices: 0 is messages, 1 is dynamic state and 2 is
        // making-friends. Tab headers 1 to 3 and the positions in tabLayout assume this order.
        adapter.add(messagesFragment);
        adapter.add(dynamicStateFragment);
        adapter.add(makingFriendsFragment);

        adapter.notifyDataSetChanged();

        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs doesn't
        // recreate them or reload their data.
        vpContent.setOffscreenPageLimit(3);


        // Both requests run asynchronously, so the balance and the cached VIP and certification
        // flags may still hold old values if the user taps quickly.
        getMyMoney();
        getMyUserInfo();

    }


    /**
     * On Lollipop and later, clears status-bar translucency, lets content draw under the status
     * bar with stable insets, and paints the bar transparent. On KitKat it falls back to a
     * translucent status bar, and older versions are left unchanged.
     */
    public void setWind() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
//取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
//内容全屏显示

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    /**
     * One handler serves all the bound tap targets. Each gated branch returns early with a toast
     * and leaves state untouched.
     */
    @OnClick({R.id.img_back, R.id.img_more, R.id.li_chat, R.id.li_liwu, R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3, R.id.rl_xindong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.img_more:
                // Certification gate shared by the more, chat, gift and follow taps: only the
                // value "1" passes. The value is read from the cached account that getMyUserInfo
                // refreshes.
                if (!AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                    ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                    return;
                }
                mSelectMoreTypePop.setType_id(user_id, "1");
                // Shows the popup below the tapped icon, shifted 15 px left and 20 px up.
                mSelectMoreTypePop.showAsDropDown(view, -15, -20);
                break;
            case R.id.li_chat:
                UserInfo userInfo = AccountManger.getInstance().getUserInfo();

                if (!AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                    ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                    return;
                }

                // Only accounts whose sex value is 1 need VIP 1 to chat; any other sex value skips
                // this check.
                if (userInfo.getSex()==1) {
                    if (userInfo.getVip( )!=1) {
                        ToastUtils.show(mActivity, "请充值vip,解锁聊天功能");
                        return;
                    }
                }



                if (userHomeBean == null) {
                    presenter.getUserHome(user_id);
                    this.toast("数据异常，请稍后重试");
                    return;
                }

                String user_nickname = userHomeBean.getUser_nickname();
                String nickname;
                // Names over five characters keep their first four plus an ellipsis, so "abcdefg"
                // becomes "abcd...". A five-character name is passed unchanged.
                if (user_nickname.length()>5){
                    nickname = user_nickname.substring(0, 4)+"...";
                }else {
                    nickname = user_nickname;
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("userName", nickname);
                // The chat screen is keyed by the Tencent IM id, not by the profile id shown in
                // the header.
                bundle.putSerializable("userId", userHomeBean.getTencent_id());
                bundle.putSerializable("userHeaderUrl", userHomeBean.getHead_img1());

                routeActivity("/message/chat", bundle);
                break;
            case R.id.li_liwu:
                // Unlike the other branches, the gift tap checks for a missing account first and
                // quietly ignores the tap.
                if (AccountManger.getInstance().getUserInfo() == null) {
                    return;
                }
                if (!AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                    ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                    return;
                }
                int vip = AccountManger.getInstance().getUserInfo().getVip( );
                if (AccountManger.getInstance().getUserInfo().getSex()==1) {
                    if (vip != 1) {
                        this.toast("请先开通会员");
                        // Group "1" selects the rule set offered here. The popup opens only after
                        // the rule list arrives.
                        getOpenVIPRule("1");
                        return;
                    }
                }

                // The popup shows the profile's head image and sends to its id, so as for chat a
                // profile not loaded yet is requested again and the tap is dropped.
                if (userHomeBean == null) {
                    presenter.getUserHome(user_id);
                    this.toast("数据异常，请稍后重试");
                    return;
                }

                // Only requests the gift list; the popup opens later, in giftListSuccess.
                chatPresenter.giftList();


                break;
            case R.id.ll_tab_1:

                // Tab taps restyle the headers before moving the pager. When the page actually
                // changes, onPageSelected repeats the same restyle with the same index.
                mType = 0;
                tabLayout(mType);
                vpContent.setCurrentItem(mType);
                break;
            case R.id.ll_tab_2:

                mType = 1;
                tabLayout(mType);
                vpContent.setCurrentItem(mType);
                break;
            case R.id.ll_tab_3:

                mType = 2;
                tabLayout(mType);
                vpContent.setCurrentItem(mType);
                break;
            case R.id.rl_xindong:
                if (!AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                    ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                    return;
                }
                // The result arrives in putUserFollowOrGive, which flips the local follow state.
                presenter.putUserFollowOrGive(user_id, "1", "1");
                break;


        }
    }


    /**
     * Fetches the VIP rule list for the given group and shows it centred in an OpenVipPopup. A
     * null list shows nothing, and a failure shows the server's message.
     */
    private void getOpenVIPRule(String group) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("5cd2b4631e656")).addParam("group", group).build().getAsync(new ICallback<MyBaseResponse<List<OpenVIPRuleBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<OpenVIPRuleBean>> data) {
                if (data.data != null) {
                    OpenVipPopup vipPopup = new OpenVipPopup(mActivity, data.data, "1");
                    vipPopup.show(Gravity.CENTER);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Styles the selected header dark at 20sp with a visible indicator, and the other two grey at
     * 16sp with hidden indicators. Positions outside 0 to 2 change nothing.
     */
    private void tabLayout(int postion) {
        if (postion == 0) {
            tvTabName1.setTextColor(Color.parseColor("#333333"));
            tvTabName1.setTextSize(20f);
            vIndicator1.setVisibility(View.VISIBLE);

            tvTabName2.setTextColor(Color.parseColor("#666666"));
            tvTabName2.setTextSize(16f);
            vIndicator2.setVisibility(View.INVISIBLE);

            tvTabName3.setTextColor(Color.parseColor("#666666"));
            tvTabName3.setTextSize(16f);
            vIndicator3.setVisibility(View.INVISIBLE);

        } else if (postion == 1) {
            tvTabName1.setTextColor(Color.parseColor("#666666"));
            tvTabName1.setTextSize(16f);
            vIndicator1.setVisibility(View.INVISIBLE);

            tvTabName2.setTextColor(Color.parseColor("#333333"));
            tvTabName2.setTextSize(20f);
            vIndicator2.setVisibility(View.VISIBLE);

            tvTabName3.setTextColor(Color.parseColor("#666666"));
            tvTabName3.setTextSize(16f);
            vIndicator3.setVisibility(View.INVISIBLE);

        } else if (postion == 2) {
            tvTabName1.setTextColor(Color.parseColor("#666666"));
            tvTabName1.setTextSize(16f);
            vIndicator1.setVisibility(View.INVISIBLE);

            tvTabName2.setTextColor(Color.parseColor("#666666"));
            tvTabName2.setTextSize(16f);
            vIndicator2.setVisibility(View.INVISIBLE);

            tvTabName3.setTextColor(Color.parseColor("#333333"));
            tvTabName3.setTextSize(20f);
            vIndicator3.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Fills the header only when the code is 1. On any other code the views keep their previous
     * content and userHomeBean is unchanged.
     */
    @Override
    public void getUserHome(MyBaseResponse<UserHomeBean> data) {
        if (data.code == 1) {
            userHomeBean = data.data;
            // The same image is loaded twice, into the round avatar and into the large header
            // image, with the default header image as placeholder.
            ImageLoader.loadNetImage(mActivity, userHomeBean.getHead_img(), R.mipmap.ic_defalt_header, userPhoto);
            ImageLoader.loadNetImage(mActivity, userHomeBean.getHead_img(), R.mipmap.ic_defalt_header, actUserHomeIv);
            tvUserName.setText(userHomeBean.getUser_nickname());
            userName = userHomeBean.getUser_nickname();
            tvUserId.setText("ID:" + userHomeBean.getId());
            tvUserAddress.setText(userHomeBean.getResident_city());
            tvXindongCount.setText(userHomeBean.getFollow_number());
            tvFensiCount.setText(userHomeBean.getFans_number());
            tvHuozanCount.setText(userHomeBean.getGive_number());

            if (userHomeBean != null) {
                // Follow state "1" shows the grey background and the followed label; any other
                // value shows the active style.
                if (userHomeBean.getIs_follow().equals("1")) {
                    rl_xindong.setBackground(getResources().getDrawable(R.drawable.tv_bg_hui));
                    tv_xin_dong.setText("已心动");
                } else {
                    rl_xindong.setBackground(getResources().getDrawable(R.drawable.tv_bg_4));
                    tv_xin_dong.setText("心动");
                }
            }

            // The chat entry is shown only when both the profile's and the viewer's user_type are
            // "0"; otherwise it is hidden.
            if ("0".equals(userHomeBean.getUser_type()) && "0".equals(AccountManger.getInstance().getUserInfo().getUser_type())) {
                liChat.setVisibility(View.VISIBLE);
            } else {
                liChat.setVisibility(View.GONE);
            }


        }

        // Runs on every response, so the later profile loads that follow a follow tap or a retry
        // also dismiss the dialog.
        ProgressUtils.dissDialog();
    }

    /**
     * On success, toggles is_follow locally and updates the button at once, then posts
     * MessageEvent 21 for other screens. It then requests the profile again so counts such as fans
     * come fresh from the server.
     */
    @Override
    public void putUserFollowOrGive(BaseResponse data) {
        if (data.code == 1) {
            if (userHomeBean != null) {
                if (!userHomeBean.getIs_follow().equals("1")) {
                    userHomeBean.setIs_follow("1");
                    rl_xindong.setBackground(getResources().getDrawable(R.drawable.tv_bg_hui));
                    tv_xin_dong.setText("已心动");
                } else {
                    userHomeBean.setIs_follow("0");
                    rl_xindong.setBackground(getResources().getDrawable(R.drawable.tv_bg_4));
                    tv_xin_dong.setText("心动");
                }
            }
            EventBus.getDefault().post(new MessageEvent(21));
            presenter.getUserHome(user_id);
        }


    }

    @Override
    public void getUserListData(MyBaseResponse<UserListBean> data) {

    }

    private ChatPresenter chatPresenter;
    private String giftUrl;


    /**
     * Refreshes the balance string and bean after start and after each gift. Failures are ignored,
     * keeping the last known values.
     */
    private void getMyMoney() {
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl("5cc45274d6be9")).build().postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyMoneyBean> data) {
                // myMoneyBean is handed to the recharge screen when a gift send finds a zero
                // balance.
                money = data.data.user_money;
                myMoneyBean = data.data;

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Re-reads the viewer's own record and writes its vip and is_cert back into AccountManger.
     * This way the gates in onClick use current values rather than whatever was cached earlier.
     */
    private void getMyUserInfo() {
        ProRequest.get(this)
                .setUrl(UserRequestApi.getUrl("5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .build()
                .postAsync(new ICallback<UserInfoBean>() {

                    @Override
                    public void onSuccess(UserInfoBean data) {
                        if (data.data != null) {
                            UserInfo userInfo = AccountManger.getInstance().getUserInfo();
                            userInfo.setVip(data.getData().getVip());
                            userInfo.setIs_cert(data.getData().getIs_cert());
                            AccountManger.getInstance().setUserInfo(userInfo);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }

                });
    }


    /**
     * Passes the balance held at this moment; the popup keeps this value for its whole life.
     */
    @Override
    public void giftListSuccess(List<GiftBean.DataInfo> dataInfos) {
        showGiftPop(dataInfos, money);
    }

    private GiftListPopup giftListPopup;

    private void showGiftPop(List<GiftBean.DataInfo> list, String money) {

        // Each gift tap builds a new popup. The recipient image comes from head_img1 of the loaded
        // profile.
        giftListPopup = new GiftListPopup(this, list, userHomeBean.getHead_img1(), money);
        giftListPopup.show(Gravity.BOTTOM);
        giftListPopup.setOnChoseLisenter(new GiftListPopup.onClickInterFace() {
            @Override
            public void send(String gift, String giftId, String imgUrl, String num) {
                // `money` here is the showGiftPop parameter, not the field, so a refresh after a
                // send doesn't change the balance this popup checks. A balance of "0" or "0.00"
                // compares equal to zero and opens recharge; any other amount sends the gift.
                BigDecimal balance = new BigDecimal(money);
                if (balance.compareTo(BigDecimal.ZERO) == 0) {
                    toast("余额不足");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", myMoneyBean);
                    routeActivity("/wallet/recharge", bundle);
                } else {
                    // Stored for buildResumeMsg, which puts it in the gift message JSON as imgUrl.
                    giftUrl = imgUrl;
                    // The recipient is the profile's id, and the result comes back through
                    // sendGiftSuccess.
                    chatPresenter.sendGift("" + num, "" + userHomeBean.getId(), giftId, gift);
                }
            }

            @Override
            public void toRecharge() {
                // The popup's own recharge button opens the wallet directly. The zero-balance path
                // instead routes to the recharge screen with the balance bean.
                startActivity(new Intent(mActivity, MyWalletActivity.class));
            }
        });
    }


    /**
     * Refreshes the balance for the next popup, shows a success toast and posts MessageEvent 22
     * for other listeners.
     */
    @Override
    public void sendGiftSuccess(String num, String gift) {

        getMyMoney();
        ToastUtils.show(this,"赠送成功");
        EventBus.getDefault().post(new MessageEvent<>(22));
    }

    @Override
    public void getMyGift(MyBaseResponse<MyGiftBean> data) {

    }


    private MyMoneyBean myMoneyBean;

    /**
     * Builds a chat MessageInfo for a gift. A JSON body holding the gift name, giftUrl, count and
     * user name becomes a Tencent IM custom message, marked as sent by the logged-in user,
     * timestamped in seconds and given type 98.
     */
    private void buildResumeMsg(String gift, String giftId, String num, String userName) {
        MessageInfo info = new MessageInfo();
        //构建自定义消息
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gift", gift);
            jsonObject.put("imgUrl", this.giftUrl);
            jsonObject.put("num", num);
            jsonObject.put("userName", userName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(jsonObject.toString().getBytes());

        info.setExtra("[礼物]");// 首页会话管理显示最近消息
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setSelf(true);
        info.setTimMessage(v2TIMMessage);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgType(98);//是自定定义消息，派生类为定义类型

    }
}
