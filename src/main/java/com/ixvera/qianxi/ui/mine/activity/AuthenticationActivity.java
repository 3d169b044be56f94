/*
 * Collects a real name, an ID card number and photos of both card sides, and submits them as
 * identity verification. A tap on a photo slot records which side is pending in mUploadType,
 * requests image permission and opens the picker. onActivityResult hands the picked paths to
 * ImageUploadPresenter, whose uploadImage callback stores the returned URL for that side. Submit
 * validates the inputs in order, posts them, then swaps any open status and certification screens
 * for a new pending status screen. In edit mode the earlier submission is loaded first to prefill
 * the form.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.baseapp.AppManager;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.utils.InputCheckUtil;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.newpermisiion.PermissionTool;
import com.ixvera.login.LoginRequestApi;
import com.ixvera.qianxi.base.bean.TreatyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.PictureSelectorTools;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.AuthDetailBean;
import com.ixvera.qianxi.ui.publish.presenter.ImageUploadPresenter;
import com.ixvera.widget.utils.ProgressUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationActivity extends BaseActivity implements ImageUploadPresenter.IUploadImageView {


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
    @BindView(R.id.et_principal_name)
    EditText etPrincipalName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.rl_upload_img_1)
    RelativeLayout rlUploadImg1;
    @BindView(R.id.tv_img_1)
    TextView tvImg1;
    @BindView(R.id.rl_upload_img_2)
    RelativeLayout rlUploadImg2;
    @BindView(R.id.tv_img_2)
    TextView tvImg2;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.img_add_1)
    ImageView imgAdd1;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_add_2)
    ImageView imgAdd2;

    /**
     * 是否重新认证
     */
    private String mIsEdit;

    @BindView(R.id.web_view)
    WebView webview;
    @BindView(R.id.tv_context)
    TextView tv_context;

    /**
     * Created in initViewsAndEvents. It must exist before a picker result arrives, because
     * onActivityResult calls it.
     */
    private ImageUploadPresenter mImageUploadPresenter;
    /**
     * The card side the next upload fills: 1 is the portrait side (img1), 2 the emblem side
     * (img2), and 0 before any tap.
     */
    private int mUploadType = 0;
    /**
     * Server URL of the portrait-side photo. Submit is blocked while it is empty.
     */
    private String frontUrl;
    private String nationalUrl;
    /**
     * The earlier submission as the server returned it, used only to prefill the form.
     */
    private AuthDetailBean mAuthDetailBean;

    @Override
    protected void getIntentData(Intent intent) {
        mIsEdit = intent.getStringExtra("is_edit");
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("身份认证");
        mImageUploadPresenter = new ImageUploadPresenter(mActivity, this);
        // The prefill request and the config request run at the same time; neither waits for the
        // other.
        if ("1".equals(mIsEdit)){
            getInfo();
        }
        // Config id 17 selects the text shown in tv_context.
        getConfig(17);
    }

    private void getInfo() {
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("5d6bb7f4c39ab"))
                .build().postAsync(new ICallback<AuthDetailBean>() {
            @Override
            public void onSuccess(AuthDetailBean data) {
                // A null response is ignored, which leaves the form blank for a fresh entry.
                if (data!=null){
                    mAuthDetailBean = data;
                    initData();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void initData() {
        etPrincipalName.setText(mAuthDetailBean.getData().getName());
        etCardId.setText(mAuthDetailBean.getData().getIdcard_no());
        // Prefilled URLs count as already uploaded, so a resubmit passes the photo checks without
        // new uploads.
        frontUrl = mAuthDetailBean.getData().getIdcard_front();
        ImageLoader.loadNetImage(mActivity,frontUrl,img1);

        nationalUrl = mAuthDetailBean.getData().getIdcard_reverse();
        ImageLoader.loadNetImage(mActivity,nationalUrl,img2);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authentication;
    }

    @OnClick({R.id.rl_back, R.id.rl_upload_img_1, R.id.rl_upload_img_2, R.id.tv_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_upload_img_1:
                // mUploadType is set before the picker opens because uploadImage reads it later to
                // decide which side the returned URL fills.
                mUploadType = 1;
                PermissionTool.getInstance()
                        .requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
                            @Override
                            public void agreePermission() {
                                // onActivityResult checks for request code CHOOSE_REQUEST.
                                PictureSelectorTools.goAlbumActivity(mActivity, PictureConfig.CHOOSE_REQUEST);
                            }
                        });
                break;
            case R.id.rl_upload_img_2:
                mUploadType = 2;
                PermissionTool.getInstance()
                        .requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
                            @Override
                            public void agreePermission() {
                                PictureSelectorTools.goAlbumActivity(mActivity, PictureConfig.CHOOSE_REQUEST);
                            }
                        });
                break;
            case R.id.tv_auth:
                // The checks run in order and stop at the first failure, so only one toast
                // appears. For example, a filled name with an empty card number shows only the
                // card-number prompt.
                if (StringUtils.isEmpty(etPrincipalName.getText().toString())){
                    toast("请输入真实姓名");
                    return;
                }
                if (StringUtils.isEmpty(etCardId.getText().toString())){
                    toast("请输入18位身份证号码");
                    return;
                }
                // checkIdCard runs only after the empty check, so it always gets a non-empty
                // string.
                if (!InputCheckUtil.checkIdCard(etCardId.getText().toString())){
                    toast("请输入正确的身份证号码");
                    return;
                }
                if (StringUtils.isEmpty(frontUrl)){
                    toast("请上传身份证人像面");
                    return;
                }
                if (StringUtils.isEmpty(nationalUrl)){
                    toast("请上传身份证国徽面");
                    return;
                }

                authNow();
                break;
            default:
        }
    }

    private void authNow(){
        // The progress dialog is dismissed in both the success and failure callbacks.
        ProgressUtils.showDialog(this,"");
        // The name and card number are trimmed before sending. is_reset carries mIsEdit, so it is
        // "1" when editing and otherwise whatever the intent held.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("5d6baaec27b0d"))
                .addParam("idcard_no",etCardId.getText().toString().trim())
                .addParam("name",etPrincipalName.getText().toString().trim())
                .addParam("idcard_front",frontUrl)
                .addParam("idcard_reverse",nationalUrl)
                .addParam("auth_type","1")
                .addParam("is_reset",mIsEdit)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                ProgressUtils.dissDialog();
                // Older status and certification screens are closed before the pending status
                // screen opens, so earlier copies are not left behind it. Passing type "1" makes
                // that screen's resubmit button lead back to this form.
                AppManager.getAppManager().finishActivity(AuthStatusActivity.class);
                AppManager.getAppManager().finishActivity(MyCertificationActivity.class);

                Intent intent = new Intent(mActivity,AuthStatusActivity.class);
                intent.putExtra("status","0");
                intent.putExtra("type","1");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                ProgressUtils.dissDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Results for request code CHOOSE_REQUEST or REQUEST_CAMERA are both uploaded.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                ProgressUtils.showDialog(mActivity, "上传中...");
                List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                ArrayList<String> imgList = new ArrayList<>();

                // Each picked item contributes its real path. All paths are uploaded, but
                // uploadImage keeps only the first URL.
                for (int i = 0; i < images.size(); i++) {
                    imgList.add(images.get(i).getRealPath());
                }
                mImageUploadPresenter.getOSSConfig(imgList);
            }
        }
    }


    private void getConfig(int id) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("6313297d98bfb"))
                .addParam("id", id)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> data) {
                if (data != null && data.data != null) {
                    if (data.data != null) {
                        // Html.fromHtml parses the markup and toString drops the styling, so
                        // tv_context shows plain text.
                        tv_context.setText(Html.fromHtml(data.data.getContent()).toString());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }

        });
    }


    @Override
    public void uploadImage(List<String> list) {
        // The view updates and the dialog dismissal are posted to the UI thread, because the views
        // may only be touched there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (mUploadType){
                    case 1:
                        // Only the first URL is stored. With mUploadType 0 nothing is stored, but
                        // the upload dialog still closes.
                        frontUrl = list.get(0);
                        ImageLoader.loadNetImage(mActivity,frontUrl,img1);
                        break;
                    case 2:
                        nationalUrl = list.get(0);
                        ImageLoader.loadNetImage(mActivity,nationalUrl,img2);
                        break;
                    default:
                }
                ProgressUtils.dissDialog();
            }
        });
    }
}
