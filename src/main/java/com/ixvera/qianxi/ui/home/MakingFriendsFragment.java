/*
 * A home screen that shows two vertically paged card lists of people: one sorted by distance (sent
 * as state "1") and one of the latest entries (state "2"). Each list has its own refresh layout,
 * adapter, page counter and data list that builds up page by page. requestData puts the distance
 * list behind a GPS check and a location permission, storing the coordinates in AppConfig before
 * the presenter asks for page 1. Results come back through getHomeList. Card taps record the
 * position, list and user in shared fields, which the follow, like and gift callbacks read later.
 * EventBus events 21 and 23 reload a list or the wallet balance.
 */
package com.ixvera.qianxi.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.ui.QuickActivity;
import com.ixvera.common.utils.SPUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.common.utils.newpermisiion.PermissionTool;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.AppConfig;
import com.ixvera.qianxi.base.BaseFragment;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.dialog.GiftListPopup;
import com.ixvera.qianxi.ui.home.activity.SearchActivity;
import com.ixvera.qianxi.ui.home.activity.UserHomePageActivity;
import com.ixvera.qianxi.ui.home.adapter.MyAdapter;
import com.ixvera.qianxi.ui.home.bean.MakingFriendsBean;
import com.ixvera.qianxi.ui.home.presenter.MakingFrendsPresenter;
import com.ixvera.qianxi.ui.home.presenter.MakingFrendsView;
import com.ixvera.qianxi.ui.message.bean.GiftBean;
import com.ixvera.qianxi.ui.message.presenter.ChatPresenter;
import com.ixvera.qianxi.ui.mine.activity.MyWalletActivity;
import com.ixvera.qianxi.util.LocationUtils;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.bean.MyMoneyBean;
import com.ixvera.widget.utils.ProgressUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakingFriendsFragment extends BaseFragment implements MakingFrendsView, View.OnClickListener , ChatPresenter.ChatView {
    private ViewPager2 vp2_nearby;
    private ViewPager2 vp2_heartbeat;
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    ArrayList<MakingFriendsBean> photoList = new ArrayList<>();
    private RelativeLayout liTitle;
    private ImageView imgSearch;
    private TextView tv_nearby;
    private TextView tv_heartbeat;
    private MakingFrendsPresenter presenter;
    /**
     * The refresh button and event 21 read this to decide which list to reload.
     */
    String showType = "0";//0.由近及远  1.最新心动
    /**
     * Set by a tap just before its request; putUserFollowOrGive switches on it to decide whether
     * to flip the follow flag or the like flag.
     */
    String staueType = "0";//0关注，1点赞
    private MyAdapter myAdapterOne;
    private MyAdapter myAdapterTwo;
    /**
     * Page numbers for the two lists; load-more increments them and a refresh resets them to 1.
     */
    int onePage = 1;
    int twoPage = 1;
    private ImageView img_refresh;
    private SmartRefreshLayout smart_layout_one;//由近及远
    private SmartRefreshLayout smart_layout_two;//最新心动
    private TextView tv_zanwu;
    private TextView tv_zanwu2;
    /**
     * Every page loaded since the last refresh, in order; the whole list is handed to the adapter
     * after each page, not just the new items.
     */
    private ArrayList<MakingFriendsBean.DataBean.DatesBean> dataOne = new ArrayList<>();
    private ArrayList<MakingFriendsBean.DataBean.DatesBean> dataTwo = new ArrayList<>();
    private ChatPresenter chatPresenter;
    private GiftListPopup giftListPopup;
    /**
     * The user_money string from the last successful wallet response.
     */
    private String money;
    private MyMoneyBean myMoneyBean;

    /**
     * The avatar and id of the last tapped card's owner; the gift popup shows the avatar and
     * sendGift uses the id.
     */
    private String userHeader;
    private String userId;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_making_friends;
    }

    /**
     * The adapters and refresh listeners are set up before requestData, because its response fills
     * them. The chat presenter exists before any gift tap can use it. The balance is fetched early
     * so the gift popup normally has one.
     */
    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        vp2_nearby = view.findViewById(R.id.vp2_nearby);
        smart_layout_one = view.findViewById(R.id.smart_layout_one);
        vp2_heartbeat = view.findViewById(R.id.vp2_heartbeat);
        smart_layout_two = view.findViewById(R.id.smart_layout_two);
        liTitle = view.findViewById(R.id.li_title);
        imgSearch = view.findViewById(R.id.img_search);
        tv_nearby = view.findViewById(R.id.tv_nearby);
        tv_heartbeat = view.findViewById(R.id.tv_heartbeat);
        img_refresh = view.findViewById(R.id.img_refresh);
        tv_zanwu = view.findViewById(R.id.tv_zanwu);
        tv_zanwu2 = view.findViewById(R.id.tv_zanwu2);
        liTitle.setFitsSystemWindows(false);
        presenter = new MakingFrendsPresenter(this, getActivity());
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        // The distance list starts visible, matching the initial showType of "0".
        smart_layout_one.setVisibility(View.VISIBLE);
        tv_nearby.setOnClickListener(this);
        tv_heartbeat.setOnClickListener(this);
        img_refresh.setOnClickListener(this);
        initNearby();
        initHeartbeat();
        chatPresenter = new ChatPresenter(getActivity(), this);
        getMyMoney();
        requestData();
    }

    /**
     * Set when the user chooses to open the system location settings; onResume reads it once and
     * clears it.
     */
    private boolean hasJumpedToSettings = false;

    /**
     * Coming back from settings with GPS now on loads data and skips the prompt. In every other
     * case the prompt is shown again while GPS is off, unless an earlier cancel stored
     * "cancelOpenGps" or prompts were turned off with "isShowOpenPermission" false.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 检查是否从系统设置返回
        if (hasJumpedToSettings) {
            hasJumpedToSettings = false;
            // 重新检查GPS状态并处理
            if (LocationUtils.getInstance().isOPen(requireContext())) {
                requestData(); // 数据请求方法
                return;
            }
        }
        Boolean cancel = (Boolean) SPUtils.getInstance().get(requireContext(), "cancelOpenGps", false);
        if (cancel)return;

        Boolean showOpen = (Boolean) SPUtils.getInstance().get(requireContext(), "isShowOpenPermission", true);
        if (!showOpen)return;

        if (!LocationUtils.getInstance().isOPen(requireContext())){
            showTwoDialog("提示","请在设置中开启位置服务（GPS）？", "取消", "确定",
                    new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            hasJumpedToSettings = true;
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }

                        @Override
                        public void leftClick() {
                            // Cancelling stores both flags, so no later resume prompts again; the
                            // list is still loaded, with whatever coordinates AppConfig already
                            // holds.
                            SPUtils.getInstance().put(requireContext(), "cancelOpenGps", true);
                            startRefeshData();
                            SPUtils.getInstance().put(requireContext(), "isShowOpenPermission", false);
                        }
                    });
        }
    }

    /**
     * If prompts are off, the list loads at once. If GPS is on, the location permission is
     * requested first. If GPS is off, the same settings dialog as onResume is shown.
     */
    private void requestData() {
        Boolean showOpen = (Boolean) SPUtils.getInstance().get(requireContext(), "isShowOpenPermission", true);
        if (!showOpen){
            startRefeshData();
            return;
        }

        if (LocationUtils.getInstance().isOPen(requireContext())) {
            PermissionTool.getInstance().requestLocationPermission(mActivity,
                    new PermissionTool.OnPermissionListener() {
                        @Override
                        public void agreePermission() {
                            // The list is loaded only after a location fix arrives, so the request
                            // carries the new coordinates; event 25 passes the location on to
                            // other subscribers.
                            LocationUtils.getInstance().initLocation(requireContext()).
                                    setOnLocationListener((location, code) -> {
                                        AppConfig.locationLat = location.getLatitude();
                                        AppConfig.locationLng = location.getLongitude();
                                        startRefeshData();
                                        EventBus.getDefault().post(new MessageEvent<>(25, location));
                                    });
                        }

                        @Override
                        public void refusePermission() {
                            // A refusal turns prompts off, so later calls take the shortcut at the
                            // top of this method and load without asking again.
                            SPUtils.getInstance().put(requireContext(), "isShowOpenPermission", false);
                            startRefeshData();
                        }
                    });
        } else {
            showTwoDialog("提示", "请在设置中开启位置服务（GPS）？", "取消", "确定",
                    new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            hasJumpedToSettings = true; // 标记即将跳转设置
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }

                        @Override
                        public void leftClick() {
                            SPUtils.getInstance().put(requireContext(), "cancelOpenGps", true);
                            SPUtils.getInstance().put(requireContext(), "isShowOpenPermission", false);
                            startRefeshData();
                        }
                    });
        }
    }

    /**
     * An asynchronous wallet request. On success it replaces money and myMoneyBean; on failure the
     * previous values stay.
     */
    private void getMyMoney() {
        ProRequest.get(getActivity())
                .setUrl(WalletRequestApi.getUrl("5cc45274d6be9"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyMoneyBean> data) {
                        money = data.data.user_money;
                        myMoneyBean = data.data;
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void initNearby() {
        vp2_nearby.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        myAdapterOne = new MyAdapter(getActivity());
        vp2_nearby.setAdapter(myAdapterOne);
        // Position, list and user are recorded before the switch, because the follow, like and
        // gift responses arrive later and read them. Follow, like and gift need the account's
        // is_cert to be "1"; opening the profile does not.
        myAdapterOne.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MakingFriendsBean.DataBean.DatesBean bean = myAdapterOne.getData().get(position);
                postionOne = position;
                tapType = "0";
                userHeader = bean.getHead_img();
                userId = bean.getId();
                switch (view.getId()) {
                    case R.id.img_attention:
                        if (AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                            staueType = "0";
                            // Always sends the same fixed arguments; on success,
                            // putUserFollowOrGive flips whatever follow flag the card currently
                            // has.
                            presenter.putUserFollowOrGive(bean.getId(), "1", "1");
                        } else {
                            ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                        }
                        break;
                    case R.id.img_give_a_like:
                        if (AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                            staueType = "1";
                            // Any is_give other than "0" sends "2", otherwise "1". For example, a
                            // card with is_give "1" sends "2".
                            presenter.putMakingFriendsDianzan(!bean.getIs_give().equals("0") ? "2" : "1", bean.getMeet_id());
                        } else {
                            ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                        }
                        break;
                    case R.id.img_gift:
                        if (AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                            // The popup opens in giftListSuccess, using the balance from the last
                            // wallet response.
                            chatPresenter.giftList();
                        } else {
                            ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                        }
                        break;
                    case R.id.img_user_photo:
                        Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                        intent.putExtra("user_id", bean.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        smart_layout_one.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request, so the first load-more after a refresh
                // asks for page "2".
                onePage++;
                presenter.getHomeList("1", onePage + "", "10", AppConfig.locationLat + "", AppConfig.locationLng + "");
                // Called right after the asynchronous request is sent; getHomeList finishes the
                // layout again when the page arrives.
                setSmartLayout(smart_layout_one);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh skips requestData, so it reuses the stored coordinates instead
                // of getting a new location.
                startRefeshData();
            }
        });
    }

    /**
     * Clearing dataOne before the request makes page 1 replace the list instead of being added to
     * old cards. Coordinates are sent as their string forms.
     */
    private void startRefeshData(){
        dataOne.clear();
        onePage = 1;
        presenter.getHomeList("1", "1", "10", AppConfig.locationLat + "", AppConfig.locationLng + "");
        setSmartLayout(smart_layout_one);
    }

    /**
     * These are the last tapped positions in each list, and the list of the last tapped card ("0"
     * nearby, "1" latest). The server responses use them to find which card to update.
     */
    int postionOne;
    int postionTwo;
    String tapType = "0";
    /**
     * Works like the distance list but with state "2"; a refresh here clears dataTwo inline
     * instead of calling a helper.
     */
    private void initHeartbeat() {
        vp2_heartbeat.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        myAdapterTwo = new MyAdapter(getActivity());
        vp2_heartbeat.setAdapter(myAdapterTwo);
        myAdapterTwo.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MakingFriendsBean.DataBean.DatesBean bean = myAdapterTwo.getData().get(position);
                postionTwo = position;
                tapType = "1";
                userHeader = bean.getHead_img();
                userId = bean.getId();
                switch (view.getId()) {
                    case R.id.img_attention:
                        if (AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                            staueType = "0";
                            presenter.putUserFollowOrGive(bean.getId(), "1", "1");
                        } else {
                            ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                        }
                        break;
                    case R.id.img_give_a_like:
                        if (AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                            staueType = "1";
                            presenter.putMakingFriendsDianzan(!bean.getIs_give().equals("0") ? "2" : "1", bean.getMeet_id());
                        } else {
                            ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                        }
                        break;
                    case R.id.img_gift:
                        if (AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                            // Both requests run at once. giftListSuccess reads whatever
                            // myMoneyBean holds when the gift list arrives.
                            getMyMoney();
                            chatPresenter.giftList();
                        } else {
                            ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                        }
                        break;
                    case R.id.img_user_photo:
                        Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                        intent.putExtra("user_id", bean.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        smart_layout_two.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                twoPage++;
                presenter.getHomeList("2", twoPage + "", "10", AppConfig.locationLat + "", AppConfig.locationLng + "");
                setSmartLayout(smart_layout_two);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                dataTwo.clear();
                twoPage = 1;
                presenter.getHomeList("2", "1", "10", AppConfig.locationLat + "", AppConfig.locationLng + "");
                setSmartLayout(smart_layout_two);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messge(MessageEvent event) {
        switch (event.getType()) {
            case 21:
                if (showType.equals("0")) {
                    requestData();//刷新由近到远
                } else {
                    smart_layout_two.autoRefresh();//刷新心动
                }
                break;
            case 23:
                getMyMoney();
                break;
        }
    }

    @Override
    public void getUserMakingFrends(MakingFriendsBean data) {

    }

    @Override
    public void putUserFollowOrGive(BaseResponse data) {
        if (data.code == 1) {
            ToastUtils.show(getActivity(), data.msg);
            switch (staueType) {
                case "0"://关注
                    // The list is picked by the card tapped, not by the tab shown when the
                    // response arrives.
                    if (tapType.equals("0")) {
                        setIsFollw(myAdapterOne.getData().get(postionOne), myAdapterOne, postionOne);
                    } else if (tapType.equals("1")) {
                        setIsFollw(myAdapterTwo.getData().get(postionTwo), myAdapterTwo, postionTwo);
                    }
                    break;
                case "1"://点赞
                    if (tapType.equals("0")) {
                        setIsGive(myAdapterOne.getData().get(postionOne), myAdapterOne, postionOne);
                    } else if (tapType.equals("1")) {
                        setIsGive(myAdapterTwo.getData().get(postionTwo), myAdapterTwo, postionTwo);
                    }
                    break;
            }
        }
    }

    /**
     * A value of "1" becomes "0", and any other value becomes "1". notifyItemChanged rebinds just
     * that card.
     */
    public void setIsFollw(MakingFriendsBean.DataBean.DatesBean bean, MyAdapter adapter, int postion) {
        if (bean.getIs_follow().equals("1")) {
            bean.setIs_follow("0");
        } else {
            bean.setIs_follow("1");
        }
        adapter.notifyItemChanged(postion);
    }

    /**
     * Flips the like state and changes the count by one. For example, is_give "0" with give_number
     * "5" becomes "1" and "6". A non-numeric count makes parseInt throw.
     */
    public void setIsGive(MakingFriendsBean.DataBean.DatesBean bean, MyAdapter adapter, int postion) {
        if (bean.getIs_give().equals("1")) {
            bean.setIs_give("0");
            toast("取消点赞成功");
            bean.setGive_number("" + (Integer.parseInt(bean.getGive_number()) - 1));
        } else {
            bean.setIs_give("1");
            toast("点赞成功");
            bean.setGive_number("" + (Integer.parseInt(bean.getGive_number()) + 1));
        }
        adapter.notifyItemChanged(postion);
    }

    @Override
    public void putMakingFriendsDianzan(BaseResponse data) {
        if (data.code == 1) {
            if (tapType.equals("0")) {
                setIsGive(myAdapterOne.getData().get(postionOne), myAdapterOne, postionOne);
            } else if (tapType.equals("1")) {
                setIsGive(myAdapterTwo.getData().get(postionTwo), myAdapterTwo, postionTwo);
            }
        }
    }

    @Override
    public void putDeleteMakingFriends(BaseResponse data) {
    }

    /**
     * Ends both the refresh and the load-more animation, so either gesture's spinner stops.
     */
    public void setSmartLayout(SmartRefreshLayout smartLayout) {
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_refresh:
                if ("0".equals(showType)) {
                    requestData();//刷新由近到远
                } else if ("1".equals(showType)) {
                    smart_layout_two.autoRefresh();//刷新心动
                }
                break;
            case R.id.tv_nearby:
                showType = "0";
                setBackground(tv_nearby, tv_heartbeat);
                smart_layout_one.setVisibility(View.VISIBLE);
                smart_layout_two.setVisibility(View.GONE);
                requestData();
                break;
            case R.id.tv_heartbeat:
                showType = "1";
                setBackground(tv_heartbeat, tv_nearby);
                smart_layout_two.setVisibility(View.VISIBLE);
                smart_layout_one.setVisibility(View.GONE);
                // Switching to this tab always reloads it from page 1.
                smart_layout_two.autoRefresh();
                break;
        }
    }

    /**
     * Highlights tv1 and resets tv2 to no background with black text.
     */
    public void setBackground(TextView tv1, TextView tv2) {
        tv1.setBackground(getResources().getDrawable(R.drawable.tv_bg));
        tv1.setTextColor(getResources().getColor(R.color.white));
        tv2.setBackground(null);
        tv2.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void getHomeList(String state, MakingFriendsBean bean) {
        if (bean.code == 1) {
            List<MakingFriendsBean.DataBean.DatesBean> data = bean.getData().getData();
            // The list is picked by the state the request was sent with ("1" nearby, "2" latest),
            // not by the tab shown when the answer arrives.
            if (state.equals("1")) {
                // An empty page shows the empty hint and the items already loaded in dataOne, so
                // a refresh that returns nothing leaves no old cards in the adapter.
                if (data.size() <= 0) {
                    myAdapterOne.addNewData(dataOne);
                    tv_zanwu.setVisibility(View.VISIBLE);
                } else {
                    dataOne.addAll(data);
                    myAdapterOne.addNewData(dataOne);
                    tv_zanwu.setVisibility(View.GONE);
                }
            } else if (state.equals("2")) {
                if (data.size() <= 0) {
                    myAdapterTwo.addNewData(dataTwo);
                    tv_zanwu2.setVisibility(View.VISIBLE);
                } else {
                    dataTwo.addAll(data);
                    myAdapterTwo.addNewData(dataTwo);
                    tv_zanwu2.setVisibility(View.GONE);
                }
            }
        }
        // The layout of the list that asked is finished and the progress dialog is closed even
        // when code is not 1, so its spinner never stays running after a failed load, and the
        // other list's refresh is not cut short.
        if (state.equals("1")) {
            setSmartLayout(smart_layout_one);
        } else {
            setSmartLayout(smart_layout_two);
        }
        ProgressUtils.dissDialog();
    }

    @Override
    public void giftListSuccess(List<GiftBean.DataInfo> dataInfos) {
        showGiftPop(dataInfos, myMoneyBean!=null?myMoneyBean.user_money:"0.00");
    }


    @Override
    public void sendGiftSuccess(String num, String gift) {
        getMyMoney();
        ToastUtils.show(getActivity(), "赠送成功");
    }

    private void showGiftPop(List<GiftBean.DataInfo> dataInfos, String money) {
        // The popup shows the last tapped card's avatar and the balance passed in.
        giftListPopup = new GiftListPopup(getActivity(), dataInfos, userHeader, money);
        giftListPopup.show(Gravity.BOTTOM);
        giftListPopup.setOnChoseLisenter(new GiftListPopup.onClickInterFace() {
            @Override
            public void send(String gift, String giftId, String imgUrl, String num) {
                // compareTo treats "0" and "0.00" as equal, which BigDecimal.equals would not
                // because of scale. A zero balance opens the recharge route with the wallet bean;
                // any other balance sends the gift to userId. A non-numeric string makes the
                // BigDecimal constructor throw.
                if (new BigDecimal(money).compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtils.show(getActivity(), "余额不足");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", myMoneyBean);
                    routeActivity("/wallet/recharge", bundle);
                } else {
                    chatPresenter.sendGift("" + num, "" + userId, giftId, gift);
                }

            }

            @Override
            public void toRecharge() {
                // Opens the wallet screen instead of the recharge route used for a zero balance.
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
            }
        });
    }
}
