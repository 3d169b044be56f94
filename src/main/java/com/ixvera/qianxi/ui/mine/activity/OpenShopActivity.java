/*
 * Lets a user buy a physical-store identity (type "3") or a city-partner identity (type "4") by
 * filling in a form, uploading photos and paying with WeChat or Alipay. The intent's type and
 * money decide which fields show, and OpenShopPresenter carries the requests, answering through
 * the OpenShopView callbacks here. Tapping a payment row validates the form and submits the order.
 * The order number that comes back starts the chosen payment. WeChat success arrives as a
 * PaySuccessEvent, while Alipay runs on a worker thread and reports through mHandler, and both
 * success paths open OpenedSuccessfullyActivity and finish this screen.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.common.BaseGoto;
import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.pickercity.bean.AreaBean;
import com.ixvera.common.pickercity.bean.ProvinceBean;
import com.ixvera.common.utils.JSONUtils;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.common.utils.newpermisiion.PermissionTool;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.login.LoginRequestApi;
import com.ixvera.qianxi.base.bean.TreatyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.PictureSelectorTools;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.bean.PayResult;
import com.ixvera.qianxi.base.event.PaySuccessEvent;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.utils.GetJsonDataUtil;
import com.ixvera.qianxi.base.utils.oss.FsOssClient;
import com.ixvera.qianxi.base.utils.oss.OSSBean;
import com.ixvera.qianxi.base.utils.oss.OssFinalCallback;
import com.ixvera.qianxi.ui.mine.bean.BuyPartnerBean;
import com.ixvera.qianxi.ui.mine.bean.BuyShopBean;
import com.ixvera.qianxi.ui.mine.bean.OrderSnBean;
import com.ixvera.qianxi.ui.mine.bean.PrudictBean;
import com.ixvera.qianxi.ui.mine.presenter.OpenShopPresenter;
import com.ixvera.qianxi.ui.mine.presenter.OpenShopView;
import com.ixvera.qianxi.ui.publish.activity.MapLocationActivity;
import com.ixvera.wallet.wallet.bean.WxPayBean;
import com.ixvera.widget.utils.ProgressUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

public class OpenShopActivity extends BaseActivity implements OpenShopView {

    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;

    @BindView(R.id.li_layout)
    RelativeLayout liLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_biao)
    TextView tvBiao;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_label_name_1)
    TextView tvLabelName1;
    @BindView(R.id.tv_label_name_2)
    TextView tvLabelName2;
    @BindView(R.id.tv_label_name_3)
    TextView tvLabelName3;

    @BindView(R.id.et_shop_phone)
    EditText etShopPhone;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.img_area)
    ImageView imgArea;
    @BindView(R.id.ed_detail_address)
    EditText edDetailAddress;
    @BindView(R.id.et_principal_name)
    EditText etPrincipalName;
    @BindView(R.id.et_principal_mobile)
    EditText etPrincipalMobile;
    @BindView(R.id.ed_remark)
    EditText edRemark;

    @BindView(R.id.et_principal_id)
    EditText etPrincipalId;
    @BindView(R.id.img_tye_photo)
    ImageView imgTyePhoto;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.rl_upload_img_1)
    RelativeLayout rlUploadImg1;
    @BindView(R.id.tv_img_1)
    TextView tvImg1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.rl_upload_img_2)
    RelativeLayout rlUploadImg2;
    @BindView(R.id.tv_img_2)
    TextView tvImg2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.rl_upload_img_3)
    RelativeLayout rlUploadImg3;
    @BindView(R.id.tv_img_3)
    TextView tvImg3;

    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.li_wx)
    RelativeLayout liWx;
    @BindView(R.id.img_zfb)
    ImageView imgZfb;
    @BindView(R.id.li_zfb)
    RelativeLayout liZfb;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.li_agreement)
    LinearLayout liAgreement;
    /**
     * Holder for the agent-area picker row; initViewsAndEvents shows it only for type "4".
     */
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.tv_agent_area)
    TextView tvAgentArea;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    /**
     * Responsible-person block; shown for type "3" and hidden for type "4", whose validation never
     * reads those fields.
     */
    @BindView(R.id.ll_principal_info)
    LinearLayout llPrincipalInfo;

    @BindView(R.id.img_add_1)
    ImageView imgAdd1;
    @BindView(R.id.img_add_2)
    ImageView imgAdd2;
    @BindView(R.id.img_add_3)
    ImageView imgAdd3;

    /**
     * 打开店铺请求
     */
    private OpenShopPresenter shopPresenter ;
    /**
     * Purchase kind from the intent: "3" for a physical store, "4" for a city partner; every
     * branch that differs between the two forms tests this string.
     */
    private String type;
    /**
     * Price text from the intent, shown in tvPrice until a partner price reply replaces it.
     */
    private String money;

    private String shopName;
    private String shopPhone;
    private String selectArea;
    private String detailAddress;
    private String principalName;
    private String principalMobile;
    private String principalId;
    /**
     * Remote URLs of the three uploaded images, filled by imageUplad for slots 1, 2 and 3; putShop
     * needs all three, putPartner only businessUrl.
     */
    private String frontUrl;
    private String nationalUrl;
    private String businessUrl;
    /**
     * City-partner price returned by getPartnerPrice; putPartner sends it as the product value, or
     * "" if no price has arrived.
     */
    private String price;
    /**
     * Coordinates from the map picker; they stay null until a location comes back, and the area
     * checks use that null state.
     */
    private Double lat, lon;
    private String province, city, district;
    /**
     * First product returned by getPrudict; putShop sends its id, or "" when the reply has not
     * arrived.
     */
    private PrudictBean data;

    /**
     * Agreement checkbox state, toggled by img_select; both submit paths refuse to continue while
     * it is false.
     */
    private boolean isCheck;
    private String pay_type;//1微信支付 2支付宝支付

    /**
     * Alipay order string kept for payRunnable, which reads this field on its worker thread.
     */
    private String datas;

    /**
     * Message.what value that payRunnable sends and mHandler matches.
     */
    public static final int ZFBPAY = 2;

    @Override
    protected void getIntentData(Intent intent) {
        // Both extras are read before initViewsAndEvents, which relies on type to lay out the
        // form.
        type = intent.getStringExtra("type");
        money = intent.getStringExtra("money");
    }

    @Override
    protected void initViewsAndEvents() {
        shopPresenter=new OpenShopPresenter(this,mActivity);
        // Map-location result handler: a null data intent (the user backed out) leaves the form as
        // it was; otherwise the "lat" and "long" extras fill lat and lon and the "text" extra
        // becomes the selected area, turned black.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData()==null){
                return;
            }
            lat = result.getData().getDoubleExtra("lat", 0.0);
            lon = result.getData().getDoubleExtra("long", 0.0);
            String text=result.getData().getStringExtra("text");
            result.getData().getStringExtra("province");
            result.getData().getStringExtra("city");
            result.getData().getStringExtra("district");
            tvSelectArea.setText(text);
            tvSelectArea.setTextColor(getResources().getColor(R.color.black));
        });
        centerTitle.setText("立即购买");
        // Type "3" shows the principal block and all three upload slots; type "4" hides the
        // principal block and ID slots 1 and 2, leaving only slot 3, and shows the agent-area row.
        if ("3".equals(type)) {
            tvType.setText("实体店");
            tvAgreement.setText("《实体店协议》");
            tvTypeName.setText("购买实体店身份");
            llAgent.setVisibility(View.GONE);
            tvLabelName1.setText("门店名称");
            tvLabelName2.setText("门店电话");
            tvLabelName3.setText("所在地区");
            llPrincipalInfo.setVisibility(View.VISIBLE);
            rlUploadImg1.setVisibility(View.VISIBLE);
            rlUploadImg2.setVisibility(View.VISIBLE);
            rlUploadImg3.setVisibility(View.VISIBLE);
            tvPrice.setText(money);
        } else if ("4".equals(type)) {
            tvType.setText("城市合伙人");
            tvAgreement.setText("《城市合伙人协议》");
            tvTypeName.setText("购买城市合伙人身份");
            llAgent.setVisibility(View.VISIBLE);
            tvLabelName1.setText("公司名称");
            tvLabelName2.setText("公司电话");
            tvLabelName3.setText("公司地区");
            llPrincipalInfo.setVisibility(View.GONE);
            rlUploadImg1.setVisibility(View.GONE);
            rlUploadImg2.setVisibility(View.GONE);
            rlUploadImg3.setVisibility(View.VISIBLE);
            tvPrice.setText(money);
        }
        // Asks for the product list with "4" when type is "3" and "5" otherwise; the reply lands
        // in getPrudict.
        shopPresenter.getPrudict(type.equals("3")?"4":"5");

        // Picker lists are built now so showPickerView can use them right away.
        initJsonData();
    }

    @OnClick({R.id.li_wx, R.id.li_zfb, R.id.img_select, R.id.rl_back, R.id.img_1, R.id.img_2, R.id.img_3,
            R.id.rl_upload_img_1, R.id.rl_upload_img_2, R.id.rl_upload_img_3, R.id.tv_select_area,
            R.id.tv_agreement,R.id.tv_agent_area, 2131298105})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_1:
            case R.id.rl_upload_img_1:
                // The slot is recorded before the permission prompt because all three slots share
                // request code CHOOSE_REQUEST, so onActivityResult cannot tell them apart;
                // mUploadType alone decides whether the upload fills frontUrl, nationalUrl or
                // businessUrl.
                mUploadType = 1;
                PermissionTool.getInstance().requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
                    @Override
                    public void agreePermission() {
                        PictureSelectorTools.goAlbumActivity(mActivity, PictureConfig.CHOOSE_REQUEST);
                    }
                });
                break;
            case R.id.img_2:
            case R.id.rl_upload_img_2:
                mUploadType = 2;
                PermissionTool.getInstance().requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
                    @Override
                    public void agreePermission() {
                        PictureSelectorTools.goAlbumActivity(mActivity, PictureConfig.CHOOSE_REQUEST);
                    }
                });
                break;
            case R.id.img_3:
            case R.id.rl_upload_img_3:
                mUploadType = 3;
                PermissionTool.getInstance().requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
                    @Override
                    public void agreePermission() {
                        PictureSelectorTools.goAlbumActivity(mActivity, PictureConfig.CHOOSE_REQUEST);
                    }
                });
                break;
            // Flips the agreement flag and swaps the checkbox icon to match.
            case R.id.img_select:
                isCheck = !isCheck;
                if (isCheck) {
                    imgSelect.setImageResource(R.mipmap.icon_address_checkbox_checked);
                } else {
                    imgSelect.setImageResource(R.mipmap.icon_address_checkbox_normal);
                }
                break;
            // Picking a payment row is also the submit action: "1" (WeChat) or "2" (Alipay) is
            // passed to the form matching type.
            case R.id.li_wx:
                if ("3".equals(type)) {
                    putShop("1");
                } else if ("4".equals(type)) {
                    putPartner("1");
                }
                break;
            case R.id.li_zfb:
                if ("3".equals(type)) {
                    putShop("2");
                } else if ("4".equals(type)) {
                    putPartner("2");
                }
                break;
            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_agreement:
                // Opens the agreement text, asking getConfig for id 7 when type is "3" and 11
                // otherwise.
                getConfig(type.equals("3") ? 7 : 11);
                break;

            case R.id.tv_select_area:
                // The map screen opens only after location permission is granted; its answer goes
                // to the launcher registered in initViewsAndEvents.
                PermissionTool.getInstance().requestLocationPermission(this, new PermissionTool.OnPermissionListener() {
                    @Override
                    public void agreePermission() {
                        Intent intent=new Intent(mActivity, MapLocationActivity.class);
                        resultLauncher.launch(intent);
                    }
                });
                break;

            case R.id.tv_agent_area:
                // The agent area uses the offline three-level picker instead of the map.
                showPickerView(tvAgentArea);
                break;
        }
    }

    /**
     * Fetches one content record by id and, when both the response and its data are present, opens
     * it in a web view titled with its name and showing its content; failures are ignored with no
     * message.
     */
    private void getConfig(int id) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("6313297d98bfb"))
                .addParam("id", id)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> data) {
                if (data != null) {
                    if (data.data != null) {
                        BaseGoto.toWebView(mActivity, data.data.getName(),
                                data.data.getContent(), R.color.white, R.mipmap.ic_back_black, true);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Snapshots the trimmed form text into fields; putShop and putPartner call it first because
     * every check after it reads these fields, not the widgets.
     */
    public void getTextToString() {
        shopName = etShopName.getText().toString().trim();
        shopPhone = etShopPhone.getText().toString().trim();
        selectArea = tvSelectArea.getText().toString().trim();
        detailAddress = edDetailAddress.getText().toString().trim();
        principalName = etPrincipalName.getText().toString().trim();
        principalMobile = etPrincipalMobile.getText().toString().trim();
        principalId = etPrincipalId.getText().toString().trim();
    }

    /**
     * Store order path: checks run in form order and the first empty value toasts and returns, so
     * only one error shows at a time. The area check blocks only when the text is still the prompt
     * and both coordinates are null, e.g. prompt text with lat null fails, a map pick passes.
     */
    public void putShop(String payType) {
        // payType is "1" or "2"; the field type holds the purchase kind.
        this.pay_type = payType;
        getTextToString();
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.show(mActivity, "实体店名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(shopPhone)) {
            ToastUtils.show(mActivity, "门店电话不能为空");
            return;
        }
        if (selectArea.equals("请选择省市区县")&&lat==null&&lon==null) {
            ToastUtils.show(mActivity, "所在地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.show(mActivity, "请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(principalName)) {
            ToastUtils.show(mActivity, "负责人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(principalMobile)) {
            ToastUtils.show(mActivity, "负责人电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(principalId)) {
            ToastUtils.show(mActivity, "身份证号不能为空");
            return;
        }
        if (TextUtils.isEmpty(frontUrl)) {
            ToastUtils.show(mActivity, "请上传身份证人像面");
            return;
        }
        if (TextUtils.isEmpty(nationalUrl)) {
            ToastUtils.show(mActivity, "请上传身份证国徽面");
            return;
        }
        if (TextUtils.isEmpty(businessUrl)) {
            ToastUtils.show(mActivity, "请上传营业执照");
            return;
        }
        if (!isCheck) {
            ToastUtils.show(mActivity, "请阅读并同意实体店协议");
            return;
        }
        // lat + "" and lon + "" turn the Double coordinates into strings for the JSON body.
        BuyShopBean buyShopBean = new BuyShopBean(selectArea, detailAddress, shopName,
                shopPhone, principalName, principalMobile, principalId,
                frontUrl, nationalUrl, businessUrl, lat + "",lon + "");
        String json=new Gson().toJson(buyShopBean);
        // Store orders go out with "6", the product id from getPrudict and "wxpay" for payType "1"
        // or "alipay" for anything else.
        shopPresenter.putBuyShopOrPartner(json,
                edRemark.getText().toString(),
                "6",data!=null?data.getId():"",payType.equals("1")?"wxpay":"alipay");
    }

    /**
     * Partner order path: checks the company name, phone, area, address, the licence photo in slot
     * 3 and the agreement; the principal and ID-photo fields are not needed.
     */
    public void putPartner(String payType) {
        this.pay_type = payType;
        getTextToString();
        if (tvSelectArea.getText().toString().trim().equals("请选择省市区县")){
            ToastUtils.show(mActivity,"请选择省市区县");
        }
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.show(mActivity, "实体店名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(shopPhone)) {
            ToastUtils.show(mActivity, "门店电话不能为空");
            return;
        }
        if (selectArea.equals("请选择省市区县")&&lat==null&&lon==null) {
            ToastUtils.show(mActivity, "所在地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.show(mActivity, "请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(businessUrl)) {
            ToastUtils.show(mActivity, "请上传营业执照");
            return;
        }
        if (!isCheck) {
            ToastUtils.show(mActivity, "请阅读并同意实体店协议");
            return;
        }
        // The agent area is sent as shown, which after a picker choice reads
        // "province,city,district".
        BuyPartnerBean buyPartnerBean = new BuyPartnerBean(
                tvAgentArea.getText().toString().trim(),
                shopName, shopPhone,selectArea,
                detailAddress,businessUrl
        );
        String json=new Gson().toJson(buyPartnerBean);
        // Partner orders go out with "7" and the picked partner price instead of a product id.
        shopPresenter.putBuyShopOrPartner(json,
                edRemark.getText().toString(),
                "7",price==null?"":price,payType.equals("1")?"wxpay":"alipay");
    }

    /**
     * Launcher for the map-location screen, registered in initViewsAndEvents before any tap can
     * use it.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Which upload slot (1 to 3) the next album result belongs to; 0 until a slot is tapped.
     */
    private int mUploadType = 0;

    // 相册选择返回后上传所选图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks are handled; request codes CHOOSE_REQUEST and REQUEST_CAMERA are
        // both treated as album results.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                // The dialog shown here is dismissed when the upload ends, whether it succeeds or
                // fails.
                ProgressUtils.showDialog(mActivity, "上传中...");
                // Collects the real file path of each picked item; imageUplad puts only the first
                // into the request and keeps only the first returned URL.
                List<LocalMedia> arrayList = PictureSelector.obtainSelectorList(data);
                ArrayList<String> imagesList = new ArrayList<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    imagesList.add(arrayList.get(i).getRealPath());
                }
                imageUplad(imagesList, mUploadType);
            }
        }
    }

    /**
     * Two-stage upload: the first path is posted to the server, whose reply carries the OSS key,
     * secret, domain, bucket and security token used to initialise FsOssClient, and then the files
     * are sent to OSS. The first URL OSS returns is stored in the field chosen by type. Every
     * ending, success or failure, closes the progress dialog.
     */
    private void imageUplad(final List<String> paths, final int type) {
        List<String> imgpath = new ArrayList<>();
        imgpath.add(paths.get(0));
        HashMap<String, List<String>> params = new HashMap<>();
        params.put("files", imgpath);
        ProRequest.get(OpenShopActivity.this).setUrl(
                        SettingsRequestApi.getUrl("6321834c2de8e"))
                .upLoadImages(params)
                .build().uploadFiles(new ICallback<MyBaseResponse<OSSBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OSSBean> data) {
                // A reply without data shows the server's message and ends the upload without
                // touching OSS.
                if (data.data != null) {
                    OSSBean model = JSONUtils.parseObject(data.data,
                            OSSBean.class);
                    // 初始化OSS服务
                    FsOssClient.get().initOSS(model.getAccessKeyId(),
                            model.getAccessKeySecret(), model.getDomain(),
                            model.getBucket(), model.getSecurityToken());
                    // 开始上传文件
                    FsOssClient.get().upLoadMultiFileAsyncByPath(paths,
                            new OssFinalCallback() {
                                @Override
                                public void onSuccess(List<String> datas) {
                                    // Posted to the UI thread so the field writes and image loads
                                    // happen on the main thread, whatever thread the OSS client
                                    // calls back on.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Slot 1 fills frontUrl and img1, 2 fills nationalUrl
                                            // and img2, 3 fills businessUrl and img3; any other
                                            // value stores nothing but still closes the dialog.
                                            switch (type) {
                                                case 1:
                                                    frontUrl = datas.get(0);
                                                    ImageLoader.loadNetImage(mActivity, frontUrl, img1);
                                                    break;
                                                case 2:
                                                    nationalUrl = datas.get(0);
                                                    ImageLoader.loadNetImage(mActivity, nationalUrl, img2);
                                                    break;
                                                case 3:
                                                    businessUrl = datas.get(0);
                                                    ImageLoader.loadNetImage(mActivity, businessUrl, img3);
                                                    break;
                                            }
                                            ProgressUtils.dissDialog();
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(String code, String message) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toast(message);
                                            ProgressUtils.dissDialog();
                                        }
                                    });
                                }
                            });
                } else {
                    toast(data.msg);
                    ProgressUtils.dissDialog();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
                ProgressUtils.dissDialog();
            }
        });
    }

    @Override
    public void putBuyShopOrPartner(MyBaseResponse<OrderSnBean> data) {
        if (data.code == 1) {
            String orderSn = data.data.order_sn;
            if (pay_type.equals("1")) {
                shopPresenter.putWxPay(orderSn);
            } else {
                shopPresenter.putZfbPay(orderSn);
            }
        }
    }

    @Override
    public void putWxPay(MyBaseResponse<WxPayBean> data) {
        if (data != null) {
            WxPayBean bean = data.data;
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.packageValue = bean.getPackageX();
            request.nonceStr = bean.getNoncestr();
            // PayReq takes the timestamp as a string, so the value is concatenated onto "".
            request.timeStamp = "" + bean.getTimestamp();
            request.sign = bean.getSign();
            api.sendReq(request);
        }
    }

    @Subscribe
    public void payWxSuccess(PaySuccessEvent event) {
        Log.e("api2", "PaySuccessEvent");
        if (event != null) {
            MessageEvent messageEvent = new MessageEvent(18);
            EventBus.getDefault().post(messageEvent);
            Intent intent = new Intent(this, OpenedSuccessfullyActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("pay_type", "1");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void putZfbPay(MyBaseResponse<String> data) {
        if (data == null || StringUtils.isEmpty(data.data))
            return;
        datas = data.data;
        //调用支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getPrudict(MyBaseResponse<ArrayList<PrudictBean>> data) {
        if (data.code == 1) {
            this.data = data.data.get(0);
        }
    }

    @Override
    public void getPartnerPrice(MyBaseResponse<String> data) {
        if (data.code==1){
            this.price=data.data;
            tvPrice.setText(price);
        }else{
            tvPrice.setText("");
            toast(data.msg);
        }

    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs off the main thread and passes the
     * result map to mHandler as a ZFBPAY message.
     */
    private Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(datas, true);
            Message msg = new Message();
            msg.what = ZFBPAY;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Created with no Looper argument while the activity is built, so it is tied to the main
     * thread and its handleMessage can start activities and show toasts.
     */
    private Handler mHandler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZFBPAY:
                    // A success opens the success screen with pay_type "2" after posting the same
                    // MessageEvent(18) as the WeChat path; any other status shows a payment-failed
                    // toast and keeps the form open.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MessageEvent messageEvent = new MessageEvent(18);
                        EventBus.getDefault().post(messageEvent);
                        Intent intent = new Intent(OpenShopActivity.this, OpenedSuccessfullyActivity.class);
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_open_shop;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    //选择三级联动
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    /**
     * Parallel picker levels: mOptions2Items.get(i) holds the city names of province i, and
     * mOptions3Items.get(i).get(c) the district names of city c in that province.
     */
    private ArrayList<ArrayList<String>> mOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items = new ArrayList<>();
    private ArrayList<ProvinceBean> jsonBean;

    //三级联动
    private void showPickerView(TextView tv) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Each level falls back to "" when its list is empty, e.g. indexes 0, 1, 2 give
                // the first province, its second city and that city's third district, while a city
                // with no districts gives "Province,City,".
                String tx = mOptions1Items.size() > 0 ? mOptions1Items.get(options1).getName() : "";
                province = tx;
                if (mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0) {
                    tx = mOptions2Items.get(options1).get(option2);
                } else {
                    tx = "";
                }
                city = tx;
                if (mOptions3Items.size() > 0
                        && mOptions3Items.get(options1).size() > 0
                        && mOptions3Items.get(options1).get(option2).size() > 0) {
                    tx = mOptions3Items.get(options1).get(option2).get(options3);
                } else {
                    tx = "";
                }
                district = tx;
                tv.setText(province+","+city+","+district);
                shopPresenter
                        .getPartnerPrice(tvAgentArea.getText().toString().trim());
            }
        })
                .setDividerColor(getResources().getColor(R.color.transparent))
                .setTextColorCenter(getResources().getColor(R.color.colorAccent)) //设置选中项文字颜色
                .setContentTextSize(15)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setItemVisibleCount(6)//Optional
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLineSpacingMultiplier(2.5f)
                .build();
        // The three lists must keep the same nesting that initJsonData builds, or the picker's
        // indexes point at the wrong names.
        pvOptions.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Reads my_address2.json from assets and flattens it into the three picker levels. A city with
     * no districts still gets an empty list, so the district index always lines up with the city
     * index.
     */
    private void initJsonData() {
        // 获取assets目录下的json文件
        String JsonData = new GetJsonDataUtil().getJson(this, "my_address2.json");
        jsonBean = parseData(JsonData);
        /**
         * 添加省份数据
         */
        mOptions1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCity().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<AreaBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                ArrayList<String> area = new ArrayList<>();//没有地区的城市也添加一个空列表，与城市一一对应
                if (jsonBean.get(i).getCity().get(c).getCity() != null
                        && jsonBean.get(i).getCity().get(c).getCity().size() != 0) {
                    city_AreaList.addAll(jsonBean.get(i).getCity().get(c).getCity());

                    for (int j = 0; j < city_AreaList.size(); j++) {
                        String areaName = jsonBean.get(i).getCity().get(c).getCity().get(j).getName().toString();
                        area.add(areaName);
                    }
                }
                province_AreaList.add(area);
            }
            mOptions2Items.add(cityList);
            mOptions3Items.add(province_AreaList);
        }
    }

    /**
     * Parses each array element into a ProvinceBean with Gson; on any parse error the stack trace
     * is printed and the provinces read so far are returned, so the result can be an empty list
     * but never null.
     */
    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }
}
