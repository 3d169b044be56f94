/*
 * Binds a receiving account made of a name, an SMS verification code and a QR-code image,
 * submitted through BindingAccPresenter with 1. initViewsAndEvents prefills the name and image
 * from an existing binding. Tapping the image opens the picture selector, and its result arrives
 * in onActivityResult, which sets photoInfo and imgUrl. On confirm, the form is either submitted
 * with imgUrl directly or the image is first uploaded through ImageUploadUtils and the returned
 * thumb URLs are submitted. The activity itself is the final callback and toasts and finishes on
 * success.
 */
package com.ixvera.wallet.wallet.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.utils.FileUtil;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.TimerUtil;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.common.utils.newpermisiion.PermissionTool;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.picture.selectgvimage.PictureSelectorTools;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.qianxi.base.utils.ossutils.bean.ImageBean;
import com.ixvera.wallet.R;
import com.ixvera.wallet.R2;
import com.ixvera.wallet.wallet.bean.BindingAccBean;
import com.ixvera.wallet.wallet.bean.MineCodeResponse;
import com.ixvera.wallet.wallet.presenter.BindingAccPresenter;
import com.ixvera.wallet.wallet.presenter.MineCodePresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class BindingWxPayActivity extends BaseActivity implements CommonBack<BaseResponse> {
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.iv_addImg)
    ImageView ivAddImg;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.edt_code)
    EditText edtCode;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.iv_right)
    ImageView iv_right;


    private MineCodePresenter codePresenter;

    private BindingAccPresenter mPresenter;
    /**
     * Non-null only after an image was picked on this screen. Confirm uses it to decide whether an
     * upload must happen first.
     */
    private UpdatePhotoInfo photoInfo;
    /**
     * Holds either the remote QR URL from the existing binding or the local path of the last
     * picked image.
     */
    private String imgUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_wx_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定微信");
        // The right-hand icon gets its image but stays hidden.
        iv_right.setVisibility(View.GONE);
        iv_right.setImageResource(R.mipmap.ic_bind_help);
        if (tvPhone != null) {
            tvPhone.setText("绑定的用户手机" + AccountManger.getInstance().getUserInfo().getMobile());
        }
        codePresenter = new MineCodePresenter(mActivity);

        mPresenter = new BindingAccPresenter(mActivity);
        // Prefill stores the existing remote QR URL in imgUrl. A user who only re-enters the name
        // and code can then confirm without picking an image. Load errors are ignored.
        mPresenter.bindingAcc(1, new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean data) {
                if (data != null) {
                    etName.setText(data.getTrue_name());
                    ImageLoader.loadNetImage(BindingWxPayActivity.this, data.getQrcode(), ivAddImg);
                    imgUrl = data.getQrcode();
                    tvConfirm.setText("重新绑定");
                }
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
    }

    @OnClick({R2.id.iv_addImg, R2.id.tv_confirm, R2.id.tv_code})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_code) {
            // Requests a code for the account's phone with type "8". Only a non-null success
            // starts the TimerUtil countdown on tvCode; an error just shows its message.
            codePresenter.codeRequest(AccountManger.getInstance().getPhone(), "8", new CommonBack<MineCodeResponse>() {
                @Override
                public void getSucc(MineCodeResponse data) {
                    if (data != null) {
                        showToast(data.msg);
                        new TimerUtil(tvCode).timers();
                    }
                }

                @Override
                public void getError(int code, String msg) {
                    showToast(msg);
                }
            });
        } else if (id == R.id.iv_addImg) {
            // The album opens only after image permission is granted. It asks for one image with
            // request code 100, which onActivityResult matches.
            PermissionTool.getInstance().requestImagePermission(this, new PermissionTool.OnPermissionListener() {
                @Override
                public void agreePermission() {
                    PictureSelectorTools.goPhotoAlbumActivity(BindingWxPayActivity.this, SelectMimeType.ofImage(), 1, null, 100);
                }
            });
        } else if (id == R.id.tv_confirm) {
            String strName = etName.getText().toString();
            String strCode = edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(strName)) {
                toast(etName.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(strCode)) {
                toast("请输入验证码");
                return;
            }

            // An image is required from either source: a fresh pick (photoInfo) or a prefilled
            // URL.
            if (photoInfo == null && TextUtils.isEmpty(imgUrl)) {
                toast("请选择收款二维码");
                return;
            }

            // With nothing newly picked, the QR code URL of the existing binding is kept as it is.
            if (photoInfo == null) {
                // The last three slots carry card, opening bank and bank name on the bank screen.
                // Here they get "1" and two empty strings.
                mPresenter.getBindingAcc(1, strName, imgUrl, strCode, "1", "", "", this);
                return;
            }
            List<String> imgList = new ArrayList<>();
            // Only imgUrl is uploaded: the last picked local path.
            imgList.add(imgUrl);
            ImageUploadUtils.getInstance().imageUplad(mActivity, imgList, new CommonBack<List<ImageBean>>() {
                @Override
                public void getSucc(List<ImageBean> data) {
                    // Thumb URLs are joined with commas and no trailing comma. For example, thumbs
                    // a and b give "a,b", a single result gives "a", and an empty list submits an
                    // empty string.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        if (i == 0) {
                            builder.append(data.get(i).getThumb());
                        } else {
                            builder.append(",").append(data.get(i).getThumb());
                        }
                    }
                    // Passing the activity as callback routes this submit through the same success
                    // and error handlers as the no-upload path.
                    mPresenter.getBindingAcc(1, strName, builder.toString(), strCode, "1", "", "", BindingWxPayActivity.this);
                }

                @Override
                public void getError(int code, String msg) {
                    // If the upload fails, nothing is submitted and the upload's message is shown.
                    toast(msg);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current image untouched.
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 100 is handled; any other result falls through untouched.
            switch (requestCode) {
                case 100:
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList == null || selectList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        UpdatePhotoInfo info = new UpdatePhotoInfo();
                        // The path comes from the compressed file when there is one. Otherwise it
                        // is getRealPath on API 30 and above, and on API 29 the sandbox path if
                        // non-empty, else getRealPath. Below 29 it is getPath.
                        if (localMedia.isCompressed()) {
                            info.localPath = localMedia.getCompressPath();
                        } else {
                            if (Build.VERSION.SDK_INT >= 30) {
                                info.localPath = localMedia.getRealPath();
                            } else if (Build.VERSION.SDK_INT == 29) {
                                if (!StringUtils.isEmpty(localMedia.getSandboxPath())) {
                                    info.localPath = localMedia.getSandboxPath();
                                } else {
                                    info.localPath = localMedia.getRealPath();
                                }
                            } else {
                                info.localPath = localMedia.getPath();
                            }
                        }
                        // Size is in whole kilobytes by integer division, so a file reported as
                        // 800 bytes gives 0 and is rejected as damaged. The method returns there
                        // without touching the current image.
                        info.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, info.localPath) / 1024);
                        if (info.photoSize == 0) {
                            ToastUtils.show(mActivity, "所选图片已损坏");
                            return;
                        }

                        // Each accepted item overwrites photoInfo and imgUrl, so if several come
                        // back the last one wins.
                        photoInfo = info;
                        imgUrl = info.localPath;
                        // The local path is displayed with the same loader used for the prefilled
                        // remote URL.
                        ImageLoader.loadNetImage(this, info.localPath, ivAddImg);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getSucc(BaseResponse data) {
        // A null response neither toasts nor finishes, leaving the form open.
        if (data != null) {
            toast(data.msg);
            finish();
        }
    }

    @Override
    public void getError(int code, String error) {
        // Covers both presenter submit paths, so a failed bind keeps the screen open with the
        // error shown.
        toast(error);
    }
}
