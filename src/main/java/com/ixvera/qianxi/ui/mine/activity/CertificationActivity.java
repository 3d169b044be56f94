/*
 * Collects a certificate number and one uploaded photo for one of four certification kinds and
 * submits them to the server. The "type" extra ("1" to "4") picks the screen texts, and together
 * with the "is_edit" extra it picks the request key in getInfo() and authNow(). A photo goes
 * through three steps: onClick asks for image permission and opens the album, onActivityResult
 * hands the picked file paths to ImageUploadPresenter, and uploadImage() stores the first uploaded
 * entry in mPhoto. Submitting needs both a non-blank number and mPhoto. On success the activity
 * opens a fresh status screen and closes itself.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.baseapp.AppManager;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.newpermisiion.PermissionTool;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.PictureSelectorTools;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.ui.publish.presenter.ImageUploadPresenter;
import com.ixvera.widget.utils.ProgressUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CertificationActivity extends BaseActivity implements ImageUploadPresenter.IUploadImageView {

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
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_img_tips)
    TextView tvImgTips;
    @BindView(R.id.img_card)
    ImageView imgCard;
    @BindView(R.id.rl_upload_img)
    RelativeLayout rlUploadImg;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    /**
     * Certification kind from the intent, compared as a string against "1" to "4" wherever it is
     * used; any other value matches no branch.
     */
    private String type;
    private ImageUploadPresenter mImageUploadPresenter;
    /**
     * Set only by uploadImage(); it stays null until an upload completes, and while null,
     * submission is blocked in onClick.
     */
    private String mPhoto;
    /**
     * Edit flag from the intent: "1" loads data through getInfo() on start and selects the edit
     * keys in authNow(), while "0" selects the create keys.
     */
    private String mIsEdit;

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
        mIsEdit = intent.getStringExtra("is_edit");
    }

    @Override
    protected void initViewsAndEvents() {

        // An unmatched type leaves the title, hint and tip as the layout defines them.
        if ("1".equals(type)) {
            centerTitle.setText("房屋认证");
            etCardId.setHint("请输入产权证书编号");
            tvImgTips.setText("上传房产证照片");
        } else if ("2".equals(type)) {
            centerTitle.setText("学历认证");
            etCardId.setHint("请输入学历证书编号");
            tvImgTips.setText("上传学历证书照片");
        } else if ("3".equals(type)) {
            centerTitle.setText("车辆认证");
            etCardId.setHint("请输入上传行驶证编号");
            tvImgTips.setText("上传上传行驶证照片");
        } else if ("4".equals(type)) {
            centerTitle.setText("婚姻认证");
            etCardId.setHint("请输入离婚证书编号");
            tvImgTips.setText("上传离婚证照片");
        }

        // Created before any album result can reach onActivityResult, which calls into it.
        mImageUploadPresenter = new ImageUploadPresenter(mActivity, this);

        if ("1".equals(mIsEdit)) {
            getInfo();
        }
    }

    /**
     * Picks a request key for the current type and posts to it; it is called only from
     * initViewsAndEvents when is_edit is "1".
     */
    private void getInfo() {
        String key = "";
        if ("1".equals(type)) {
            key = "62fda1422f26e";
        } else if ("2".equals(type)) {
            key = "631950a2b0f77";
        } else if ("3".equals(type)) {
            key = "63194d6dac975";
        } else if ("4".equals(type)) {
            key = "63194f4049edd";
        }
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl(key))
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.rl_upload_img, R.id.tv_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_upload_img:
                // The album opens only after the image permission is granted; the picked files
                // come back through onActivityResult.
                PermissionTool.getInstance()
                        .requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
                            @Override
                            public void agreePermission() {
                                // CHOOSE_REQUEST is the request code onActivityResult checks.
                                // Change both together.
                                PictureSelectorTools.goAlbumActivity(mActivity, PictureConfig.CHOOSE_REQUEST);
                            }
                        });
                break;
            case R.id.tv_auth:
                // Trimming makes a number of only spaces count as empty: "  " becomes "", and the
                // user gets a toast instead of a request.
                if (StringUtils.isEmpty(etCardId.getText().toString().trim())) {
                    toast("请输入证件号");
                    return;
                }
                // A photo that is picked but still uploading also stops here, because mPhoto is
                // set only when uploadImage() runs.
                if (StringUtils.isEmpty(mPhoto)) {
                    toast("请选择照片");
                    return;
                }
                authNow();
                break;
        }
    }

    /**
     * Shows a progress dialog, which both callbacks dismiss, then posts the trimmed number and the
     * uploaded photo value to the key chosen by is_edit and type.
     */
    private void authNow() {
        ProgressUtils.showDialog(this, "");

        // Example: is_edit "1" with type "2" skips the first table and takes the second entry of
        // the second table.
        String key = "";
        if ("0".equals(mIsEdit)) {
            if ("1".equals(type)) {
                key = "62fda1b529f51";
            } else if ("2".equals(type)) {
                key = "631950e11ae8d";
            } else if ("3".equals(type)) {
                key = "63194dcabc374";
            } else if ("4".equals(type)) {
                key = "63194f875a6fc";
            }
        } else if ("1".equals(mIsEdit)) {
            if ("1".equals(type)) {
                key = "62fda23bd8425";
            } else if ("2".equals(type)) {
                key = "6319511d03c7d";
            } else if ("3".equals(type)) {
                key = "63194e79d5eb4";
            } else if ("4".equals(type)) {
                key = "63194ff274882";
            }
        }

        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl(key))
                .addParam("number", etCardId.getText().toString().trim())
                .addParam("image", mPhoto)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        ProgressUtils.dissDialog();
                        // AppManager is asked to finish any AuthStatusActivity and
                        // MyCertificationActivity before a new AuthStatusActivity opens with
                        // status "0" and this type.
                        AppManager.getAppManager().finishActivity(AuthStatusActivity.class);
                        AppManager.getAppManager().finishActivity(MyCertificationActivity.class);
                        Intent intent = new Intent(mActivity, AuthStatusActivity.class);
                        intent.putExtra("status", "0");
                        // String concatenation turns a null type into the text "null" instead of
                        // passing null.
                        intent.putExtra("type", type + "");
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ProgressUtils.dissDialog();
                        // The server's message is shown as is; the entered number and mPhoto are
                        // kept, so the user can submit again.
                        toast(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only album results with CHOOSE_REQUEST and RESULT_OK are handled; a cancelled pick
        // returns another result code and shows no dialog.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // This dialog is dismissed in uploadImage(), not in this method.
            ProgressUtils.showDialog(this, "上传中...");
            List<LocalMedia> ls = PictureSelector.obtainSelectorList(data);
            List<String> images = new ArrayList<>();
            // Each selected item adds its real file path, in selection order.
            for (int i = 0; i < ls.size(); i++) {
                images.add(ls.get(i).getRealPath());
            }
            mImageUploadPresenter.getOSSConfig(images);
        }
    }

    @Override
    public void uploadImage(List<String> list) {
        // The field and view updates are posted to the main thread, whichever thread the presenter
        // calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first uploaded entry is kept; it is both the image loaded into imgCard
                // and the value authNow() sends as "image".
                mPhoto = list.get(0);
                ImageLoader.loadNetImage(mActivity, list.get(0), imgCard);
                ProgressUtils.dissDialog();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certification;
    }
}
