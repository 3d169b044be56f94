/*
 * Lets the user buy one of two roles chosen by the "type" extra ("1" or "2"), enter a region and
 * address, accept an agreement, and pay by WeChat or Alipay. Intent extras supply the type, the
 * displayed price and an optional money_id. At startup the presenter fetches product list "3" and
 * keeps its first entry as a fallback item. Tapping a pay row runs putShop, which validates the
 * form and asks the presenter to create an order. The order callback then requests WeChat or
 * Alipay payment parameters, depending on the pay_type that putShop saved. Success on either path
 * posts MessageEvent(18), opens OpenedSuccessfullyActivity and closes this screen.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.common.BaseGoto;
import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.common.utils.newpermisiion.PermissionTool;
import com.ixvera.login.LoginRequestApi;
import com.ixvera.qianxi.base.bean.TreatyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.bean.PayResult;
import com.ixvera.qianxi.base.event.PaySuccessEvent;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.OrderSnBean;
import com.ixvera.qianxi.ui.mine.bean.PrudictBean;
import com.ixvera.qianxi.ui.mine.bean.ShopBean;
import com.ixvera.qianxi.ui.mine.presenter.OpenShopPresenter;
import com.ixvera.qianxi.ui.mine.presenter.OpenShopView;
import com.ixvera.qianxi.ui.publish.activity.MapLocationActivity;
import com.ixvera.wallet.wallet.bean.WxPayBean;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OpenTheMatchmakerActivity extends BaseActivity implements OpenShopView {
    /**
     * Message code that tags the Alipay result passed from payRunnable's worker thread to
     * mHandler.
     */
    public static final int ZFBPAY = 2;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_tye_photo)
    ImageView imgTyePhoto;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_biao)
    TextView tvBiao;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.li_layout)
    RelativeLayout liLayout;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.view_lin1)
    View viewLin1;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.img_area)
    ImageView imgArea;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.view_lin2)
    View viewLin2;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.ed_input_detail_address)
    EditText edInputDetailAddress;
    @BindView(R.id.li_magess)
    RelativeLayout liMagess;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.li_agreement)
    LinearLayout liAgreement;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.li_wx)
    RelativeLayout liWx;
    @BindView(R.id.img_zfb)
    ImageView imgZfb;
    @BindView(R.id.li_zfb)
    RelativeLayout liZfb;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    /**
     * Agreement checkbox state, toggled by img_select; putShop refuses to submit while it is
     * false.
     */
    private boolean isCheck;
    private String type;
    private String money;
    private String money_id;
    /**
     * "1" means WeChat and "2" means Alipay; set by putShop and read again in the later order
     * callback, so it must survive between the two calls.
     */
    private String pay_type;
    private OpenShopPresenter presenter;
    /**
     * Signed Alipay order string stored by putZfbPay and read by payRunnable on its worker thread.
     */
    private String datas;
    /**
     * Boxed so that null means no map pick yet; filled from the map screen result, with 0 when an
     * extra is absent.
     */
    private Double lat, lon;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * First product returned by getPrudict; its id is the fallback item id when no money_id extra
     * was passed, and it stays null if that request did not return code 1.
     */
    private PrudictBean data;

    /**
     * Returning true opts this screen into event delivery; payWxSuccess is the subscriber that
     * depends on it.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
        // money is shown as the price unchanged; a non-empty money_id becomes the item id sent
        // with the order in putShop.
        money = intent.getStringExtra("money");
        money_id = intent.getStringExtra("money_id");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_open_the_matchmaker;
    }

    @Override
    protected void initViewsAndEvents() {

        // Types "1" and "2" set the role label, button text and agreement title; any other value
        // keeps the layout's text.
        if ("1".equals(type)) {
            tvType.setText("红娘");
            tvTypeName.setText("购买红娘身份");
            tvAgreement.setText("《红娘协议》");
        } else if ("2".equals(type)) {
            tvType.setText("人工牵线");
            tvTypeName.setText("购买人工牵线");
            tvAgreement.setText("《实体店协议》");
        }

        if (!TextUtils.isEmpty(money)) {
            tvPrice.setText(money);
        }

        presenter = new OpenShopPresenter(this, mActivity);
        // The reply lands in getPrudict, which keeps the first entry for the order path that has
        // no money_id.
        presenter.getPrudict("3");

        // Registered during setup because a result launcher has to exist before the activity is
        // started. The callback copies the map pick into lat/lon and shows its text; a pick that
        // returns no data leaves the previous values.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            if (result.getData() == null) {
                return;
            }
            lat = result.getData().getDoubleExtra("lat", 0);
            lon = result.getData().getDoubleExtra("long", 0);
            String text = result.getData().getStringExtra("text");
            String province = result.getData().getStringExtra("province");
            String city = result.getData().getStringExtra("city");
            String district = result.getData().getStringExtra("district");
            tvSelectArea.setText(text);
            // The colour change shows that a real area has replaced the placeholder prompt.
            tvSelectArea.setTextColor(getResources().getColor(R.color.black));
        });
    }

    @Override
    public void getPartnerPrice(MyBaseResponse<String> response) {

    }

    @Override
    public void getPrudict(MyBaseResponse<ArrayList<PrudictBean>> response) {
        // Only code 1 is treated as success; element 0 becomes the fallback product.
        if (response.code == 1) {
            data = response.data.get(0);
        }
    }


    /**
     * One handler for all bound clicks; tv_type_name is bound too but has no case, so its clicks
     * do nothing.
     */
    @OnClick({R.id.rl_back, R.id.tv_type_name, R.id.tv_select_area, R.id.img_select, R.id.tv_agreement, R.id.li_wx, R.id.li_zfb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_select_area://选择区域
                // The map picker is launched only from agreePermission, that is, after location
                // permission is granted.
                PermissionTool.getInstance().requestLocationPermission(this, new PermissionTool.OnPermissionListener() {
                    @Override
                    public void agreePermission() {
                        Intent intent = new Intent(mActivity, MapLocationActivity.class);
                        resultLauncher.launch(intent);
                    }
                });
                break;
            case R.id.img_select:
                // Flips the agreement flag and swaps the checkbox icon to match it.
                isCheck = !isCheck;
                if (isCheck) {
                    imgSelect.setImageResource(R.mipmap.icon_address_checkbox_checked);
                } else {
                    imgSelect.setImageResource(R.mipmap.icon_address_checkbox_normal);
                }
                break;
            case R.id.tv_agreement:
                // Type "1" asks for agreement config id 6; every other type asks for id 7.
                int id = type.equals("1") ? 6 : 7;
                getConfig(id);
                break;
            case R.id.li_wx:
                putShop("1");
                break;
            case R.id.li_zfb:
                putShop("2");
                break;
        }
    }

    /**
     * Fetches the agreement config by id and opens its name and content in a web view screen; a
     * failed request or null data shows nothing.
     */
    private void getConfig(int id) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("6313297d98bfb"))
                .addParam("id", id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        if (response != null && response.data != null) {
                            TreatyBean mConfigBean = response.data;
                            if (null != mConfigBean) {
                                BaseGoto.toWebView(mActivity, mConfigBean.getName(), mConfigBean.getContent(), R.color.white, R.mipmap.ic_back_black, true);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msgs) {

                    }
                });
    }

    /**
     * Checks the region, then the detailed address, then the agreement; the first failed check
     * shows a toast and returns. It then serialises the region text and address into ShopBean JSON
     * and creates an order. With a money_id it sends order type "2" and that id; otherwise it
     * sends type "5" and the fetched product's id, or "" if none loaded. pay_type "1" maps to
     * "wxpay" and anything else to "alipay".
     */
    public void putShop(String pay_type) {
        this.pay_type = pay_type;
        String province = tvSelectArea.getText().toString().trim();
        String area = edInputDetailAddress.getText().toString().trim();
        // Blocks only while the label still shows the placeholder prompt and no map pick has set
        // lat/lon.
        if (province.equals("请选择省市区县") && lat == null && lon == null) {
            ToastUtils.show(mActivity, "所在地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            ToastUtils.show(mActivity, "请输入详细地址");
            return;
        }
        if (!isCheck) {
            ToastUtils.show(mActivity, "请阅读并同意实体店协议");
            return;
        }

        ShopBean shopBean = new ShopBean(province, area);
        String json = new Gson().toJson(shopBean);
        if (!TextUtils.isEmpty(money_id)) {
            presenter.putBuyShopOrPartner(json, edRemark.getText().toString(), "2", money_id, pay_type.equals("1") ? "wxpay" : "alipay");
        } else {
            presenter.putBuyShopOrPartner(json, edRemark.getText().toString(), "5", data != null ? data.getId() : "", pay_type.equals("1") ? "wxpay" : "alipay");
        }

    }

    @Override
    public void putBuyShopOrPartner(MyBaseResponse<OrderSnBean> response) {
        // Any code other than 1 stops the flow silently; otherwise the new order number is paid
        // through the channel saved in pay_type.
        if (response.code == 1) {
            String orderNo = response.data.order_sn;
            if (pay_type.equals("1")) {
                presenter.putWxPay(orderNo);
            } else {
                presenter.putZfbPay(orderNo);
            }
        }
    }

    /**
     * Copies the server's prepay fields into a PayReq and hands it to the WeChat SDK. This method
     * does not wait for the outcome; payWxSuccess handles the success event separately.
     */
    @Override
    public void putWxPay(MyBaseResponse<WxPayBean> response) {
        if (response != null) {
            WxPayBean data = response.data;
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq payReq = new PayReq();
            payReq.appId = data.getAppid();
            payReq.partnerId = data.getPartnerid();
            payReq.prepayId = data.getPrepayid();
            payReq.packageValue = data.getPackageX();
            payReq.nonceStr = data.getNoncestr();
            // PayReq takes the timestamp as a String, so the value is converted by string
            // concatenation.
            payReq.timeStamp = data.getTimestamp() + "";
            payReq.sign = data.getSign();
            api.sendReq(payReq);
        }
    }

    /**
     * Any non-null PaySuccessEvent counts as success: it posts MessageEvent(18), opens the success
     * screen with pay_type "1" and closes this one.
     */
    @Subscribe
    public void payWxSuccess(PaySuccessEvent payEvent) {
        Log.e("api2", "PaySuccessEvent");
        if (payEvent != null) {
            MessageEvent event = new MessageEvent(18);
            EventBus.getDefault().post(event);
            Intent intent = new Intent(OpenTheMatchmakerActivity.this, OpenedSuccessfullyActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("pay_type", "1");
            startActivity(intent);
            finish();

        }
    }

    /**
     * A null response or empty order string stops here; otherwise payment runs on a new thread,
     * because PayTask.payV2 blocks until the user finishes.
     */
    @Override
    public void putZfbPay(MyBaseResponse<String> response) {
        if (response != null && !StringUtils.isEmpty(response.data)) {
            datas = response.data;
            Thread thread = new Thread(payRunnable);
            thread.start();
        }
    }

    /**
     * 支付宝支付
     */
    private Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // mHandler was created on the thread that built the activity, so sending the result
            // map to it moves the UI work off this worker thread.
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(datas, true);
            Message msg = new Message();
            msg.what = ZFBPAY;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Acts only on ZFBPAY messages; messages with any other code are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZFBPAY:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success, and that branch mirrors payWxSuccess
                    // with pay_type "2". Any other status shows a failure toast and keeps the
                    // screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MessageEvent event = new MessageEvent(18);
                        EventBus.getDefault().post(event);
                        Intent intent = new Intent(OpenTheMatchmakerActivity.this, OpenedSuccessfullyActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("pay_type", "2");
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

}
