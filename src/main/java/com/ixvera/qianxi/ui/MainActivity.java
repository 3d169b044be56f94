/*
 * Hosts the four bottom tabs of the main screen and several app-wide tasks. initViewsAndEvents
 * wires the tab clicks to selectTab and sets up the publish and ad popups. It shows the ad layer
 * from the "vip" preference, opens tab 0, logs into IM and sends a stored push id. selectTab keeps
 * one fragment per tab under the tag "tabN". It adds each fragment on first use and afterwards
 * only hides and shows, so each tab keeps its state. Unread counts come from ChatPresenter on
 * every onResume and on the refresh event. The location event is sent through the same
 * fire-and-forget post helper as the push id.
 */
package com.ixvera.qianxi.ui;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.common.bean.MessageEvent;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.FusionType;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.bean.GeneralMessageEvent;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.dialog.PublishPopup;
import com.ixvera.qianxi.dialog.TheCurrentStatusPopu;
import com.ixvera.qianxi.ui.dynamixstate.DynamicStateFragment;
import com.ixvera.qianxi.ui.home.MakingFriendsFragment;
import com.ixvera.qianxi.ui.message.MessageFragment;
import com.ixvera.qianxi.ui.message.bean.NewMessageBean;
import com.ixvera.qianxi.ui.message.presenter.ChatPresenter;
import com.ixvera.qianxi.ui.mine.MinFragment;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 首页：底部 交友 / 动态 / 发布 / 消息 / 我的。四个页面用 show/hide 切换，发布弹出 PublishPopup，
 * 消息角标为各类未读消息之和；完善资料后第一次进来（SP "vip" 为 "2"）显示广告层，点广告图申请人工牵线。
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity implements ChatPresenter.ChatView {
    @BindView(R.id.li_making_friends)
    RelativeLayout liMakingFriends;
    @BindView(R.id.img_jiao_you)
    ImageView imgMakingFriends;
    @BindView(R.id.tv_jioa_you)
    TextView tvMakingFriends;
    @BindView(R.id.li_dynamic_state)
    RelativeLayout liDynamicState;
    @BindView(R.id.img_dong_tai)
    ImageView imgDynamicState;
    @BindView(R.id.tv_dongtai)
    TextView tvDynamicState;
    @BindView(R.id.li_issue)
    RelativeLayout liIssue;
    @BindView(R.id.li_magess)
    RelativeLayout liMagess;
    @BindView(R.id.img_magess)
    ImageView imgMagess;
    @BindView(R.id.tv_magess)
    TextView tvMagess;
    @BindView(R.id.tvMessageCounts)
    TextView tvMessageCounts;
    @BindView(R.id.li_min)
    RelativeLayout liMin;
    @BindView(R.id.img_min)
    ImageView imgMin;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.li_gunggao)
    RelativeLayout liGuangGao;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * Created in initViewsAndEvents and used by onResume and refreshUnread, so it must exist
     * before either runs.
     */
    private ChatPresenter chatPresenter;
    /**
     * Null until the first selectTab, then always the fragment that the next switch hides.
     */
    private Fragment currentFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        chatPresenter = new ChatPresenter(mActivity, this);
        // Indices 0 to 3 must match the tags "tab0" to "tab3", the cases in newTab and the
        // setSelected checks in selectTab.
        liMakingFriends.setOnClickListener(v -> selectTab(0));
        liDynamicState.setOnClickListener(v -> selectTab(1));
        liMagess.setOnClickListener(v -> selectTab(2));
        liMin.setOnClickListener(v -> selectTab(3));
        // A new popup is built on every tap.
        liIssue.setOnClickListener(v -> new PublishPopup(mActivity).show(Gravity.BOTTOM));
        imgClose.setOnClickListener(v -> liGuangGao.setVisibility(View.GONE));
        // 广告图：人工牵线免费申请（TheCurrentStatusPopu）
        findViewById(R.id.img_main_ad).setOnClickListener(v -> {
            liGuangGao.setVisibility(View.GONE);
            new TheCurrentStatusPopu(mActivity).show(Gravity.CENTER);
        });
        // SplashActivity 每次启动写 "1"，PerfectTheInformationActivity 完善资料成功后写 "2"
        String vip = getSharedPreferences("vip", Context.MODE_PRIVATE).getString("vip", "1");
        // Only the exact string "2" shows the ad layer. A missing value falls back to "1", which
        // hides it.
        liGuangGao.setVisibility("2".equals(vip) ? View.VISIBLE : View.GONE);
        selectTab(0);
        loginIm();
        // 推送注册 id（PushMessageReceiver 存在 SP "id"）交给服务器
        String pushId = getSharedPreferences("id", Context.MODE_PRIVATE).getString("id", "");
        // Skipped when nothing has been stored or the stored value is empty.
        if (!TextUtils.isEmpty(pushId)) {
            post(ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl(MainRequestApi.URL_PUT_JPUSH_ID))
                    .addParam("registration_id", pushId));
        }
    }

    /**
     * 交友页每次定位后发出事件 25（数据为 Location），上传定位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadLocation(MessageEvent<?> event) {
        // Any other event type, or a type 25 event whose data is not a Location, is ignored.
        if (event.getType() == 25 && event.getData() instanceof Location) {
            Location location = (Location) event.getData();
            // Coordinates go as decimal strings, so a latitude of 31.2 is sent as "31.2".
            post(ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl(MainRequestApi.URL_UPLOAD_LOCATION))
                    .addParam("latitude", location.getLatitude() + "")
                    .addParam("longitude", location.getLongitude() + ""));
        }
    }

    /**
     * 只上报，不看答复
     */
    private void post(ProRequest.RequestBuilder request) {
        request.build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * IM 账号为 "qianxiyinian" + 用户 id（与聊天页、客服的对方 id 同一规则）
     */
    private void loginIm() {
        // Example: user id 123 gives the IM id "qianxiyinian123".
        String imId = "qianxiyinian" + AccountManger.getInstance().getUserId();
        // 接口没有下发 UserSig，签名传空
        V2TIMManager.getInstance().login(imId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("IM", "login " + imId);
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("IM", "login failed " + code + " " + desc);
            }
        });
    }

    private void selectTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        // Looks the fragment up by tag, so a fragment added earlier is reused instead of created
        // twice.
        Fragment target = manager.findFragmentByTag("tab" + index);
        FragmentTransaction transaction = manager.beginTransaction();
        // Reselecting the current tab hides nothing, and the else branch shows it again.
        if (currentFragment != null && currentFragment != target) {
            transaction.hide(currentFragment);
        }
        // First visit to a tab: create it and add it into fl_main_content under its tag. Later
        // visits only show it.
        if (target == null) {
            target = newTab(index);
            transaction.add(R.id.fl_main_content, target, "tab" + index);
        } else {
            transaction.show(target);
        }
        // commit() is applied later on the main thread, so currentFragment changes before the
        // switch appears on screen.
        transaction.commit();
        currentFragment = target;
        // 选中状态传给图标和文字（drawable/main_tab_icon、color/main_tab_text）
        liMakingFriends.setSelected(index == 0);
        liDynamicState.setSelected(index == 1);
        liMagess.setSelected(index == 2);
        liMin.setSelected(index == 3);
    }

    /**
     * Any index other than 1, 2 or 3, including 0, gives the friends tab.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new DynamicStateFragment();
            case 2:
                return new MessageFragment();
            case 3:
                return new MinFragment();
            default:
                return new MakingFriendsFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the unread counts again each time the screen returns to the foreground.
        chatPresenter.getMessageType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUnread(GeneralMessageEvent event) {
        // Other GeneralMessageEvent codes are ignored here.
        if (event.getCode() == FusionType.EBKey.REFRESH_MESSAGE_NO_READ_NUM) {
            chatPresenter.getMessageType();
        }
    }

    /**
     * 与消息页相同：除类型 2 外各类的 num 相加，0 时隐藏角标
     */
    @Override
    public void getMessageTypeSuccess(List<NewMessageBean> list) {
        // Example: type 1 with num 3, type 2 with num 5 and type 4 with num 1 give 4.
        int count = 0;
        for (NewMessageBean item : list) {
            if (item.getMsgType() != 2) {
                count += item.getNum();
            }
        }
        // The text is updated even when the count is 0 and the badge is then hidden.
        tvMessageCounts.setText(String.valueOf(count));
        tvMessageCounts.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
