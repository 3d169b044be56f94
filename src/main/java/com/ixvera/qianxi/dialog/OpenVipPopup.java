/*
 * Shows a membership purchase popup. The constructor fills a horizontal plan list from the given
 * rules and asks TreatyPresenter for the header image; for type "2" it also hides both payment
 * rows, so only the commit button leads on. A payment row click needs a selected plan and a ticked
 * agreement box, records pay_type, and asks OpenShopPresenter to create an order;
 * putBuyShopOrPartner then requests WeChat or Alipay payment data based on that pay_type. The
 * WeChat path sends a PayReq through the WeChat SDK and finishes in payWxSuccess, while the Alipay
 * path runs PayTask on a worker thread and reports back through mHandler.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.common.BaseGoto;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.login.LoginRequestApi;
import com.ixvera.qianxi.base.bean.TreatyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BasePopup;
import com.ixvera.qianxi.base.FusionType;
import com.ixvera.qianxi.base.bean.GeneralMessageEvent;
import com.ixvera.qianxi.base.bean.PayResult;
import com.ixvera.qianxi.base.event.PaySuccessEvent;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.dialog.adapter.OpenVipAdapter;
import com.ixvera.qianxi.dialog.bean.PopBgBean;
import com.ixvera.qianxi.dialog.presenter.IAgreementView;
import com.ixvera.qianxi.dialog.presenter.TreatyPresenter;
import com.ixvera.qianxi.ui.mine.activity.OpenTheMatchmakerActivity;
import com.ixvera.qianxi.ui.mine.activity.OpenedSuccessfullyActivity;
import com.ixvera.qianxi.ui.mine.bean.OpenVIPRuleBean;
import com.ixvera.qianxi.ui.mine.bean.OrderSnBean;
import com.ixvera.qianxi.ui.mine.bean.PrudictBean;
import com.ixvera.qianxi.ui.mine.presenter.OpenShopPresenter;
import com.ixvera.qianxi.ui.mine.presenter.OpenShopView;
import com.ixvera.wallet.wallet.bean.WxPayBean;
import com.ixvera.wallet.wallet.presenter.PayPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付
 */
public class OpenVipPopup extends BasePopup implements OpenShopView, IAgreementView {
    @BindView(R.id.img_vip_k)
    ImageView imgVipK;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.li_wx)
    RelativeLayout liWx;
    @BindView(R.id.img_zfb)
    ImageView imgZfb;
    @BindView(R.id.li_zfb)
    RelativeLayout liZfb;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.bnt_commit)
    TextView bnt_commit;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.li_agreement)
    LinearLayout liAgreement;
    @BindView(R.id.img_select)
    ImageView imgSelect;

    /**
     * Plan rules shown in rvContent, replaced by the constructor's list; the item click handler's
     * deselect loop walks this list's size.
     */
    private List<OpenVIPRuleBean> mList = new ArrayList();
    /**
     * Message code that payRunnable sets and mHandler matches to recognise an Alipay result.
     */
    public static final int ZFBPAY = 2;
    /**
     * Agreement checkbox state, toggled by img_select; it starts false, so every purchase branch
     * is blocked until the user ticks the box.
     */
    private boolean isCheck;
    private OpenVipAdapter openVipAdapter;
    /**
     * Plan currently selected in the list, null until the first item-child click; all three
     * purchase branches read it.
     */
    private OpenVIPRuleBean bean;
    private final OpenShopPresenter presenter;
    /**
     * Set to "1" for WeChat or "2" for Alipay just before the order request; putBuyShopOrPartner
     * reads it to choose the follow-up call, and any value other than "1" takes the Alipay branch.
     */
    private String pay_type;
    /**
     * Order string from putZfbPay, handed to payRunnable through this field rather than a
     * parameter.
     */
    private String datas;
    private PayPresenter mPayPresenter;
    /**
     * Popup variant from the caller: "1" and "2" select different header images, and "2" also
     * hides the payment rows and sends "-1" instead of "0" to OpenedSuccessfullyActivity.
     */
    private String type;
    /**
     * Set by getPrudict to the first product of a successful response.
     */
    private PrudictBean data;
    private TreatyPresenter treatyPresenter;//协议
    /**
     * type is stored before initData runs, because initData calls type.equals; a null type
     * therefore throws during construction.
     */
    public OpenVipPopup(Activity activity, List<OpenVIPRuleBean> list,String type) {
        super(activity, 0);
        mList = list;
        this.type=type;
        presenter = new OpenShopPresenter(this, mActivity);
        treatyPresenter = new TreatyPresenter(mActivity);
        // Asynchronous request whose result arrives in agreementCallBack, which loads the header
        // image.
        treatyPresenter.getPopBg(this);
        initData();
        getTopBanner();
    }

    /**
     * Sets up the plans as a horizontal list and makes item-child clicks behave as a single
     * selection that is stored in bean.
     */
    private void initData() {
        openVipAdapter = new OpenVipAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setAdapter(openVipAdapter);
        openVipAdapter.addNewData(mList);
        openVipAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears the select flag on every item before marking the tapped one, so at most
                // one plan is flagged. For example, tapping position 1 after position 0 leaves
                // only position 1 selected, with bean pointing to it.
                for (int i = 0; i < mList.size(); i++) {
                    OpenVIPRuleBean item = (OpenVIPRuleBean) adapter.getItem(i);
                    item.setSelect(false);
                }
                bean = (OpenVIPRuleBean) adapter.getItem(position);
                bean.setSelect(true);
                // A full redraw is needed so the previously selected item also loses its
                // highlight.
                openVipAdapter.notifyDataSetChanged();
            }
        });
        // For variant "2", purchase goes through bnt_commit and OpenTheMatchmakerActivity instead
        // of a payment row.
        if (type.equals("2")){
            liWx.setVisibility(View.GONE);
            liZfb.setVisibility(View.GONE);
            bnt_commit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_open_vip;
    }

    /**
     * The three purchase branches apply the same guards in the same order: missing plan first,
     * then unticked agreement. Each guard shows a toast and returns without sending any request.
     */
    @OnClick({R.id.li_wx, R.id.li_zfb,R.id.img_select,R.id.img_close,R.id.bnt_commit,R.id.tv_agreement})
    public void onClick(View view) {
        String id = "";
        switch (view.getId()) {
            case R.id.li_wx://微信
                if (bean == null) {
                    ToastUtils.show(mActivity, "请选择套餐");
                    return;
                }
                if (!isCheck){
                    ToastUtils.show(mActivity,"请先阅读并同意《会员服务协议》");
                    return;
                }
                // pay_type must be set before the order request, because putBuyShopOrPartner reads
                // it when the order comes back.
                pay_type = "1";
                if (bean != null) {
                    id = bean.getId();
                }
                // Creates the order with a fixed "4" and the chosen plan id. The channel is passed
                // as "wxpay" here and as "alipay" in the Alipay branch.
                presenter.putBuyShopOrPartner("", "", "4", id, "wxpay");
                break;
            case R.id.li_zfb://支付宝

                if (bean == null) {
                    ToastUtils.show(mActivity, "请选择套餐");
                    return;
                }
                if (!isCheck){
                    ToastUtils.show(mActivity,"请先阅读并同意《会员服务协议》");
                    return;
                }
                pay_type = "2";
                if (bean != null) {
                    id = bean.getId();
                }
                presenter.putBuyShopOrPartner("", "", "4", id, "alipay");
                break;
            case R.id.tv_agreement://会员服务协议
                // Requests config entry 18; getConfig opens the returned name and content in a web
                // view.
                getConfig(18);
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_select://同意会员服务协议

                // Flips the flag first, then sets the matching checkbox icon so the image always
                // reflects isCheck.
                isCheck=!isCheck;
                if (isCheck){
                    imgSelect.setImageResource(R.mipmap.icon_address_checkbox_checked);
                }else {
                    imgSelect.setImageResource(R.mipmap.icon_address_checkbox_normal);
                }

                break;

            case R.id.bnt_commit:

                if (bean == null) {
                    ToastUtils.show(mActivity, "请选择套餐");
                    return;
                }
                if (!isCheck){
                    ToastUtils.show(mActivity,"请先阅读并同意《会员服务协议》");
                    return;
                }
                // Passes the amount and plan id to OpenTheMatchmakerActivity with type "2" and
                // closes the popup; no payment is started here.
                Intent intent1 = new Intent(mActivity, OpenTheMatchmakerActivity.class);
                intent1.putExtra("type","2");
                intent1.putExtra("money",bean.getMoney());
                intent1.putExtra("money_id",bean.getId());
                mActivity.startActivity(intent1);
                dismiss();
                break;
        }
    }

    /**
     * Sends a GET with typeid "6"; both the success and failure callbacks return without touching
     * the popup.
     */
    private void getTopBanner() {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("5c94aa1a043e7"))
                .addParam("typeid", "6")
                .build().getAsync(new ICallback<MyBaseResponse<BaseResponse>>() {
            @Override
            public void onSuccess(MyBaseResponse<BaseResponse> data) {
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }



    /**
     * Handles the created order and continues only when code is 1. It takes order_sn and requests
     * payment data for the channel recorded in pay_type.
     */
    @Override
    public void putBuyShopOrPartner(MyBaseResponse<OrderSnBean> data) {
        if (data.code == 1) {
            String order_sn = data.data.order_sn;
            if (pay_type.equals("1")) {//微信
                presenter.putWxPay(order_sn);
            } else {
                presenter.putZfbPay(order_sn);
            }
        }
    }

    /**
     * Copies the returned WxPayBean fields into a PayReq and sends it through the WeChat SDK,
     * converting timeStamp to a String by concatenation. The popup is dismissed straight after
     * sending, and success is handled by payWxSuccess once a PaySuccessEvent arrives.
     */
    @Override
    public void putWxPay(MyBaseResponse<WxPayBean> data) {
        if (data!=null){
            WxPayBean bean = data.data;
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.packageValue = bean.getPackageX();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp() + "";
            request.sign = bean.getSign();
            api.sendReq(request);
            dismiss();

        }
    }

    /**
     * EventBus subscriber for PaySuccessEvent. It posts REFRESH_MINE_INFO, then opens
     * OpenedSuccessfullyActivity with pay_type "1" and type "-1" for variant "2" or "0" otherwise.
     */
    @Subscribe
    public void payWxSuccess(PaySuccessEvent event) {
        Log.e("api2", "PaySuccessEvent");
        if (event != null) {
            EventBus.getDefault().post(new GeneralMessageEvent(FusionType.EBKey.REFRESH_MINE_INFO));
            Intent intent1 = new Intent(mActivity, OpenedSuccessfullyActivity.class);
            intent1.putExtra("type",type.equals("2")?"-1":"0");
            intent1.putExtra("pay_type","1");
            mActivity.startActivity(intent1);
            dismiss();

        }
    }

    /**
     * Only a non-empty order string starts the Alipay thread, but the popup is dismissed whenever
     * data is non-null.
     */
    @Override
    public void putZfbPay(MyBaseResponse<String> data) {
        if (data!=null){
            if (!StringUtils.isEmpty(data.data)) {
            datas = data.data;
            // PayTask.payV2 blocks until the user finishes, so it has to run off the main thread.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        dismiss();
        }
    }

    /**
     * 支付宝支付
     */
    private Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            // Runs on the worker thread started by putZfbPay. payV2 reads the order string from
            // datas, the true flag asks the SDK to show its loading UI, and the result map is
            // handed to mHandler with what set to ZFBPAY.
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(datas, true);
            Message msg = new Message();
            msg.what = ZFBPAY;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };


    /**
     * The no-argument Handler binds to the looper of the thread that built the popup, so the
     * activity start and toast below run there rather than on the worker thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZFBPAY:
                    // PayResult wraps the map from payV2, and resultStatus alone decides the
                    // outcome; every other status shows the failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Same success steps as payWxSuccess, except pay_type is "2".
                        EventBus.getDefault().post(new GeneralMessageEvent(FusionType.EBKey.REFRESH_MINE_INFO));
                        Intent intent1 = new Intent(mActivity, OpenedSuccessfullyActivity.class);
                        intent1.putExtra("type",type.equals("2")?"-1":"0");
                        intent1.putExtra("pay_type","2");
                        mActivity.startActivity(intent1);
                        dismiss();
                    } else {
                        Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Keeps the first product when code is 1; an empty list at that point throws on get(0).
     */
    @Override
    public void getPrudict(MyBaseResponse<ArrayList<PrudictBean>> data) {
        if (data.code == 1) {
            this.data = data.data.get(0);
        }
    }

    @Override
    public void getPartnerPrice(MyBaseResponse<String> data) {
    }

    /**
     * Loads the header image from the PopBgBean field that matches type "1" or "2"; any other type
     * leaves imgVipK unchanged.
     */
    @Override
    public void agreementCallBack(PopBgBean model) {
        if ("1".equals(type)){//普通会员
            ImageLoader.loadNetImage(mActivity, model.getVip_pop_inner_img(), imgVipK);
        }else if ("2".equals(type)){//红颜会员
            ImageLoader.loadNetImage(mActivity, model.getRedwoman_pop_inner_img(), imgVipK);
        }
    }

    /**
     * 获取配置文件
     */
    private void getConfig(int id) {
        // Posts the config id. When the response carries data, it opens the name and content in a
        // web view using the white color and black back-icon resources; on failure nothing
        // happens.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("6313297d98bfb"))
                .addParam("id", id)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> data) {
                if (data != null && data.data != null) {
                if (data.data!=null){
                    BaseGoto.toWebView(mActivity, data.data.getName(), data.data.getContent(), R.color.white, R.mipmap.ic_back_black,true);

                }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


}
