/*
 * Builds the signed-in user's profile page: a header with avatar, name, ID, invite code,
 * certification and VIP state, a four-column grid of feature entries and a vertical list of
 * settings entries. Data flows from the user-detail request into mDetailInfo. initUserData then
 * copies parts of it into the shared account record, fills the header and calls initView to
 * rebuild both menus from user_type. Taps on menu entries are dispatched by their label text to
 * activities, dialogs or popups, several of which read mDetailInfo or mServiceId, the chat ID
 * loaded by getConfig. The detail is refetched on resume and on some EventBus events, and a
 * payment success that follows the renewal button opens a success screen.
 */
package com.ixvera.qianxi.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.ui.QuickActivity;
import com.ixvera.common.utils.CommonUtil;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.login.LoginRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseFragment;
import com.ixvera.qianxi.base.FusionType;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.bean.GeneralMessageEvent;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.event.PaySuccessEvent;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.dialog.MyMatchmakerPopu;
import com.ixvera.qianxi.dialog.OpenVipPopup;
import com.ixvera.qianxi.ui.adapter.ItemAdapter;
import com.ixvera.qianxi.ui.mine.activity.EditPersonalInformationActivity;
import com.ixvera.qianxi.ui.mine.activity.EmotionClassActivity;
import com.ixvera.qianxi.ui.mine.activity.HelpCenterActivity;
import com.ixvera.qianxi.ui.mine.activity.InviteActivity;
import com.ixvera.qianxi.ui.mine.activity.MatchmakerActivity;
import com.ixvera.qianxi.ui.mine.activity.MyCertificationActivity;
import com.ixvera.qianxi.ui.mine.activity.MyCollectActivity;
import com.ixvera.qianxi.ui.mine.activity.MyGiftActivity;
import com.ixvera.qianxi.ui.mine.activity.MyOrderActivity;
import com.ixvera.qianxi.ui.mine.activity.MyPublishActivity;
import com.ixvera.qianxi.ui.mine.activity.MyStoreActivity;
import com.ixvera.qianxi.ui.mine.activity.MyWalletActivity;
import com.ixvera.qianxi.ui.mine.activity.OpenedSuccessfullyActivity;
import com.ixvera.qianxi.ui.mine.activity.RegionalSubsidyActivity;
import com.ixvera.qianxi.ui.mine.activity.RiskWarningActivity;
import com.ixvera.qianxi.ui.mine.activity.StoreMatchmakingActivity;
import com.ixvera.qianxi.ui.mine.adapter.TypeItemAdapter;
import com.ixvera.qianxi.ui.mine.bean.BaseConfigBean;
import com.ixvera.qianxi.ui.mine.bean.MinBean;
import com.ixvera.qianxi.ui.mine.bean.OpenVIPRuleBean;
import com.ixvera.qianxi.ui.mine.bean.UserDetailInfoBean;
import com.ixvera.widget.utils.ProgressUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinFragment extends BaseFragment {

    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.img_header)
    RoundedImageView imgHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.img_fuzhi)
    ImageView imgFuzhi;
    @BindView(R.id.img_ren_zheng)
    ImageView imgRenZheng;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_vip_last_time)
    TextView tvVipLastTime;
    @BindView(R.id.bnt_immediately_a_renewal)
    TextView bntImmediatelyARenewal;
    @BindView(R.id.li_bg)
    RelativeLayout liBg;
    @BindView(R.id.tv_edit_personal_information)
    TextView tvEditPersonalInformation;
    @BindView(R.id.li_vip)
    RelativeLayout liVip;
    @BindView(R.id.rly_item)
    RecyclerView rlyItem;
    @BindView(R.id.rly_type_item)
    RecyclerView rlyTypeItem;
    @BindView(R.id.li_layout)
    RelativeLayout liLayout;
    @BindView(R.id.li_type_item)
    RelativeLayout liTypeItem;

    /**
     * Entries for the grid in rlyTypeItem; initView clears and refills this same list on each
     * successful detail fetch before handing it to typeItemAdapter.
     */
    private ArrayList<MinBean> minBeans = new ArrayList<>();
    /**
     * Entries for the vertical list in rlyItem, rebuilt the same way; it holds six entries, or
     * seven when user_type is "2".
     */
    private ArrayList<MinBean> settingList = new ArrayList<>();

    private ItemAdapter itemAdapter;
    private TypeItemAdapter typeItemAdapter;

    /**
     * Latest user detail; null until the first response with code 1, which is why the edit,
     * renewal and copy clicks return early while it is null.
     */
    private UserDetailInfoBean mDetailInfo;
    /**
     * Chat ID for the customer-service entry, set by getConfig with a forced prefix; while it is
     * null or empty that entry does nothing.
     */
    private String mServiceId;
    /**
     * Set to "1" only by the renewal button, and payWxSuccess opens the success screen only when
     * it holds "1". The listeners below declare a local variable of the same name that shadows
     * this field, so they never change it.
     */
    private String type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_min;
    }

    @Override
    protected boolean isUseEventBus() {
        // The @Subscribe methods below need this fragment registered with EventBus, which
        // returning true requests from the base class.
        return true;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // initView, run from the detail callback, feeds typeItemAdapter and itemAdapter, which are
        // created a few lines below.
        getUserDetail();
        getConfig();

        typeItemAdapter = new TypeItemAdapter();
        // Four columns: the usual eight entries fill two rows; a user_type outside "0" to "3" gets
        // seven entries, leaving one slot empty.
        rlyTypeItem.setLayoutManager(new GridLayoutManager(getContext(),4));
        rlyTypeItem.setAdapter(typeItemAdapter);

        typeItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Dispatch is by the entry's label text, so each label here must match the text
                // given to MinBean in initView exactly; a label with no branch does nothing.
                MinBean minBean = (MinBean) adapter.getItem(position);
                final String type = minBean.getTypeName();
                if (type.equals("我的发布")) {
                    startActivity(new Intent(getActivity(), MyPublishActivity.class));
                } else if (type.equals("我的订单")) {
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                } else if (type.equals("我的钱包")) {
                    startActivity(new Intent(getActivity(), MyWalletActivity.class));
                } else if (type.equals("红娘")) {
                    Intent intent = new Intent(mActivity, MatchmakerActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else if (type.equals("实体店")) {
                    // Reads mDetailInfo directly; this entry exists only after initView has run
                    // from a successful fetch, so the detail is already set.
                    switch (mDetailInfo.getCopartner_status()) {
                        // Status "2" or "-1" opens MatchmakerActivity with type "3"; "0" shows a
                        // pending-review dialog whose right button opens the help center; any
                        // other status does nothing.
                        case "2":
                        case "-1":
                            Intent intent1 = new Intent(mActivity, MatchmakerActivity.class);
                            intent1.putExtra("type", "3");
                            startActivity(intent1);
                            return;

                        case "0":
                            showTwoDialog("", "您申请开通的实体店待审核，您可以在帮助中心联系客服开通，请耐心等待", "取消", "联系客服", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    Intent intent = new Intent(mActivity, HelpCenterActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void leftClick() {

                                }
                            });
                            break;

                        default:
                    }
                } else if (type.equals("城市合伙人")) {
                    // Same status handling as the store entry above, but MatchmakerActivity
                    // receives type "4".
                    switch (mDetailInfo.getCopartner_status()) {
                        case "2":
                        case "-1":
                            Intent intent1 = new Intent(mActivity, MatchmakerActivity.class);
                            intent1.putExtra("type", "4");
                            startActivity(intent1);
                            return;

                        case "0":
                            showTwoDialog("", "您申请成为城市合伙人待审核，您可以在帮助中心联系客服开通，请耐心等待", "取消", "联系客服", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    Intent intent = new Intent(mActivity, HelpCenterActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void leftClick() {

                                }
                            });
                            break;

                        default:
                    }
                } else if (type.equals("我的婚介")) {
                    MyMatchmakerPopu myMatchmakerPopu=new MyMatchmakerPopu(mActivity);
                    myMatchmakerPopu.show(Gravity.CENTER);
                } else if (type.equals("区域补贴")) {
                    Intent intent = new Intent(mActivity, RegionalSubsidyActivity.class);
                    startActivity(intent);
                } else if (type.equals("邀请好友")) {
                    Intent intent = new Intent(mActivity, InviteActivity.class);
                    // Passes an empty code rather than null when the detail is missing.
                    intent.putExtra("invite_code", mDetailInfo != null ? mDetailInfo.getInvite_code() : "");
                    startActivity(intent);
                } else if (type.equals("我的礼物")){
                    Intent intent = new Intent(mActivity, MyGiftActivity.class);
                    startActivity(intent);
                } else if (type.equals("我的门店")){
                    Intent intent = new Intent(mActivity, MyStoreActivity.class);
                    startActivity(intent);
                } else if (type.equals("人工牵线")){
                    // Group "2" requests the rule set for this entry, while the renewal button
                    // requests group "1"; the popup appears only when rules come back.
                    getOpenVIPRule("2");
                }
            }
        });

        itemAdapter = new ItemAdapter();
        rlyItem.setLayoutManager(new LinearLayoutManager(mActivity));
        rlyItem.setAdapter(itemAdapter);

        itemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Labels here must match those put into settingList by initView.
                MinBean minBean = (MinBean) adapter.getItem(position);
                final String type = minBean.getTypeName();
                if (type.equals("门店牵线")){
                    Intent intent = new Intent(mActivity, StoreMatchmakingActivity.class);
                    startActivity(intent);
                } else if (type.equals("我的收藏")) {
                    Intent intent = new Intent(mActivity, MyCollectActivity.class);
                    startActivity(intent);
                } else if (type.equals("我的认证")) {
                    Intent intent = new Intent(mActivity, MyCertificationActivity.class);
                    startActivity(intent);
                } else if (type.equals("风险提示")) {
                    Intent intent = new Intent(mActivity, RiskWarningActivity.class);
                    startActivity(intent);
                } else if (type.equals("帮助中心")) {
                    Intent intent = new Intent(mActivity, HelpCenterActivity.class);
                    startActivity(intent);
                } else if (type.equals("联系客服")){
                    // Skipped silently until getConfig has stored a chat ID; the chat route
                    // receives that ID with the display name "客服".
                    if (!TextUtils.isEmpty(mServiceId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userName", "客服");
                        bundle.putString("userId", mServiceId);
                        routeActivity("/message/chat", bundle);
                    }
                } else if (type.equals("情感课堂")){
                    Intent intent = new Intent(mActivity, EmotionClassActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void initView() {
        // Both lists are cleared first, because initView runs after every successful detail fetch
        // (resume, event 18, REFRESH_MINE_INFO). Without this, entries would pile up.
        minBeans.clear();
        minBeans.add(new MinBean(R.mipmap.icon_my_qianbao,"我的钱包"));

        // Wallet always comes first. The second entry depends on user_type: "1", "2" and "3" get
        // the store entry, and any other value gets the order entry.
        switch (mDetailInfo.getUser_type()){
            case "1":
            case "2":
            case "3":
                minBeans.add(new MinBean(R.mipmap.icon_my_mendian,"我的门店"));
                break;
            default:
                minBeans.add(new MinBean(R.mipmap.icon_my_order,"我的订单"));
        }

        minBeans.add(new MinBean(R.mipmap.icon_my_issue,"我的发布"));
        minBeans.add(new MinBean(R.mipmap.icon_my_liwu,"我的礼物"));
        minBeans.add(new MinBean(R.mipmap.icon_my_wode_hunjie,"我的婚介"));
        minBeans.add(new MinBean(R.mipmap.icon_rengong_qianxian,"人工牵线"));
        // One role entry is chosen by user_type: "0" to "3" each add one entry with the same icon,
        // and other values add none. Example: user_type "2" yields wallet, store, publish, gift,
        // matchmaking, manual matching, "城市合伙人" and invite, which is eight entries in two grid
        // rows.
        if ("0".equals(mDetailInfo.getUser_type())) {
            minBeans.add(new MinBean(R.mipmap.ic_my_hongniang, "红娘"));
        } else if ("1".equals(mDetailInfo.getUser_type())) {
            minBeans.add(new MinBean(R.mipmap.ic_my_hongniang, "实体店"));
        } else if ("2".equals(mDetailInfo.getUser_type())) {
            minBeans.add(new MinBean(R.mipmap.ic_my_hongniang, "城市合伙人"));
        } else if ("3".equals(mDetailInfo.getUser_type())) {
            minBeans.add(new MinBean(R.mipmap.ic_my_hongniang, "区域补贴"));
        }
        minBeans.add(new MinBean(R.mipmap.icon_yaohaoyou,"邀请好友"));

        typeItemAdapter.addNewData(minBeans);

        settingList.clear();
        // The store-matchmaking entry is added only for user_type "2", and when present it is
        // always first in the list.
        if ("2".equals(mDetailInfo.getUser_type())) {
            settingList.add(new MinBean(R.mipmap.icon_mendian_qianxain, "门店牵线"));
        }
        settingList.add(new MinBean(R.mipmap.icon_my_shoucang, "我的收藏"));
        settingList.add(new MinBean(R.mipmap.icon_my_renzheng, "我的认证"));
        settingList.add(new MinBean(R.mipmap.icon_fengxian_tishi, "风险提示"));
        settingList.add(new MinBean(R.mipmap.icon_bangzhu_zhongxin, "帮助中心"));
        settingList.add(new MinBean(R.mipmap.ic_qinggan, "情感课堂"));
        settingList.add(new MinBean(R.mipmap.icon_lianxi_kefu, "联系客服"));

        itemAdapter.addNewData(settingList);
    }

    /**
     * No threadMode is set, so this runs on the posting thread. Reposting REFRESH_MINE_INFO makes
     * onGeneralMessageEvent here, and any other subscriber, refetch the user detail.
     */
    @Subscribe
    public void payWxSuccess(PaySuccessEvent event){
        Log.e("api2","PaySuccessEvent");
        if (event!=null){
            EventBus.getDefault().post(new GeneralMessageEvent<>(FusionType.EBKey.REFRESH_MINE_INFO));
            // A success screen opens only when type is "1", which means the renewal button was
            // tapped earlier; otherwise only the refresh is posted.
            if ("1".equals(type)){
                Intent intent = new Intent(mActivity, OpenedSuccessfullyActivity.class);
                // type is known to be "1" here, so this extra comes out as "0".
                intent.putExtra("type", type.equals("2") ? "2" : "0");
                intent.putExtra("pay_type", "1");
                mActivity.startActivity(intent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messge(MessageEvent messageEvent){
        // Type 18 refetches both the detail and the service chat ID; other types are ignored.
        if (messageEvent.getType()== 18){
            getUserDetail();
            getConfig();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers a new detail fetch, and on success that fetch redraws the header
        // and rebuilds both menus.
        getUserDetail();
    }

    //获取详细数据
    private void getUserDetail() {
        // Requests the detail for the ID in the shared account record; failures are ignored, so
        // the current header stays as it is.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().getId())
                .build()
                .getAsync(new ICallback<MyBaseResponse<UserDetailInfoBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserDetailInfoBean> data) {
                        // Only code 1 replaces the detail and redraws the header and menus; any
                        // other code keeps the detail already shown.
                        if (data.code == 1) {
                            mDetailInfo = data.data;
                            initUserData();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    //获取联系客服ID
    private void getConfig() {
        // Loads the config list with a POST; the progress dialog is dismissed on success, and a
        // failure leaves mServiceId unchanged.
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("634619fccdddf"))
                .build()
                .postAsync(
                        new ICallback<MyBaseResponse<List<BaseConfigBean>>>() {
                            @Override
                            public void onSuccess(MyBaseResponse<List<BaseConfigBean>> data) {
                                ProgressUtils.dissDialog();
                                if (data.data != null) {
                                    // Scans every entry. If several are named "chat_id" the last
                                    // one wins, and if none is, mServiceId keeps its earlier
                                    // value.
                                    for (int i = 0; i < data.data.size(); i++) {
                                        if ("chat_id".equals(data.data.get(i).getName())) {
                                            mServiceId = data.data.get(i).getValue();
                                            // Adds the prefix only when it is absent. A value
                                            // "1001" becomes "qianxiyinian1001", while
                                            // "qianxiyinian1001" is kept as is, so repeated loads
                                            // never stack the prefix.
                                            if (!mServiceId.contains("qianxiyinian")) {
                                                mServiceId = "qianxiyinian" + mServiceId;
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                            }
                        });
    }

    //获取VIP规则
    private void getOpenVIPRule(final String group_type) {
        // Fetches the rule list for the given group and passes it, with the group, to
        // OpenVipPopup; a null list or a failed request shows nothing.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("5cd2b4631e656"))
                .addParam("group", group_type)
                .build()
                .getAsync(new ICallback<MyBaseResponse<List<OpenVIPRuleBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<OpenVIPRuleBean>> data) {
                        if (data.data != null) {
                            OpenVipPopup openVipPopup = new OpenVipPopup(mActivity, data.data, group_type);
                            openVipPopup.show(Gravity.CENTER);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    private void initUserData() {
        // Copies the fresh fields into the shared account record and stores it back, so later
        // readers of AccountManger see the current VIP, sex, mobile, nickname, avatar and user
        // type. vip and sex are parsed as integers, so the response must carry them as digit
        // strings.
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        userInfo.setVip(Integer.parseInt(mDetailInfo.getVip()));
        userInfo.setSex(Integer.parseInt(mDetailInfo.getSex()));
        userInfo.setMobile(mDetailInfo.getMobile());
        userInfo.setUser_nickname(mDetailInfo.getUser_nickname());
        userInfo.setHead_img(mDetailInfo.getHead_img1());
        userInfo.setUser_type(mDetailInfo.getUser_type());
        AccountManger.getInstance().setUserInfo(userInfo);

        ImageLoader.loadNetImage(getContext(), mDetailInfo.getHead_img1(), R.mipmap.ic_defalt_header, imgHeader);

        tvUserName.setText(mDetailInfo.getUser_nickname());
        tvUserId.setText("ID: "+ mDetailInfo.getId());
        tvInvitationCode.setText("邀请码：" + mDetailInfo.getInvite_code());
        AccountManger.getInstance().getUserInfo().setIs_cert(mDetailInfo.getIs_cert());
        // Certified users ("1") see the badge and a type label chosen by user_type; "0" hides the
        // label, and values above "3" leave it as it was. Anyone else gets the badge hidden and
        // the "未认证" label on a different background.
        if ("1".equals(mDetailInfo.getIs_cert())) {
            imgRenZheng.setVisibility(View.VISIBLE);
            //类型 0:无类型 1：红娘 2：实体店 3：城市合伙人
            if ("0".equals(mDetailInfo.getUser_type())) {
                tvUserType.setVisibility(View.GONE);
            } else if ("1".equals(mDetailInfo.getUser_type())) {
                tvUserType.setVisibility(View.VISIBLE);
                tvUserType.setText("红娘");
                tvUserType.setBackground(getResources().getDrawable(R.drawable.tv_type_bg));
            } else if ("2".equals(mDetailInfo.getUser_type())) {
                tvUserType.setVisibility(View.VISIBLE);
                tvUserType.setText("实体店");
                tvUserType.setBackground(getResources().getDrawable(R.drawable.tv_type_bg));
            } else if ("3".equals(mDetailInfo.getUser_type())) {
                tvUserType.setVisibility(View.VISIBLE);
                tvUserType.setText("城市合伙人");
                tvUserType.setBackground(getResources().getDrawable(R.drawable.tv_type_bg));
            }
        } else {
            imgRenZheng.setVisibility(View.GONE);
            tvUserType.setText("未认证");
            tvUserType.setBackground(getResources().getDrawable(R.drawable.textview_bg));
        }

        // VIP "1" shows the expiry time and renewal wording; any other value hides the VIP icon
        // and puts the open-membership wording on the same button.
        if ("1".equals(mDetailInfo.getVip())) {
            imgVip.setVisibility(View.VISIBLE);
            tvVipLastTime.setText("会员到期时间：" + mDetailInfo.getVip_last_time());
            bntImmediatelyARenewal.setText("立即续费");
        } else {
            imgVip.setVisibility(View.GONE);
            tvVipLastTime.setText("开通会员 免费畅聊");
            bntImmediatelyARenewal.setText("立即开通");
        }

        // Menus are rebuilt last, after the header, from the same detail.
        initView();
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_edit_personal_information, R.id.bnt_immediately_a_renewal
            , R.id.img_setting, R.id.img_fuzhi, 2131297054, 2131297105})
    public void onClick(View view) {
        // Edit, renewal and copy all need the detail and return early while it is null; the
        // settings button routes without it.
        switch (view.getId()) {
            case R.id.tv_edit_personal_information:
                if (mDetailInfo == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), EditPersonalInformationActivity.class);
                // The whole detail bean goes to the edit screen as the extra "bean".
                intent.putExtra("bean", mDetailInfo);
                startActivity(intent);
                break;
            case R.id.bnt_immediately_a_renewal:
                if (mDetailInfo == null) {
                    return;
                }
                // Only certified users ("1") get the VIP rule popup. type is set first, so a later
                // payment success opens the success screen; other users see a toast asking them to
                // certify.
                if (mDetailInfo.getIs_cert().equals("1")){
                    type = "1";
                    getOpenVIPRule("1");
                }else {
                    ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                }
                break;
            case R.id.img_setting:
                routeActivity("/settings/settings");
                break;
            case R.id.img_fuzhi:
                if (mDetailInfo == null) {
                    return;
                }
                CommonUtil.copy(getActivity(), mDetailInfo != null ? mDetailInfo.getInvite_code() : "");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeneralMessageEvent(GeneralMessageEvent messageEvent) {
        // REFRESH_MINE_INFO is posted after a successful payment or a profile edit, so the header shown here
        // gets refreshed.
        if (messageEvent.getCode() == FusionType.EBKey.REFRESH_MINE_INFO) {
            getUserDetail();
        }
    }

}
