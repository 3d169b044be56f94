/*
 * Alipay binding form. On start it loads any existing Alipay binding (type 2) to prefill the real
 * name and QR code image; it also sends verification codes to the account phone and lets the user
 * pick a new QR code image. On confirm it checks name, code and image in that order. If only an
 * existing URL is present it binds at once; otherwise it fetches storage credentials, uploads the
 * picked file and binds with the uploaded URL. The bind result comes back through this activity's
 * own CommonBack methods, which toast and finish on success.
 */
package com.ixvera.wallet.wallet.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.utils.FileUtil;
import com.ixvera.common.utils.JSONUtils;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.TimerUtil;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.common.utils.newpermisiion.PermissionTool;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.PictureSelectorTools;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.app.BaseRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.oss.FsOssClient;
import com.ixvera.qianxi.base.utils.oss.OSSBean;
import com.ixvera.qianxi.base.utils.oss.OssFinalCallback;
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
import java.util.HashMap;
import java.util.List;

/**
 * @Description 支付宝绑定
 */
public class BindingAliPayActivity extends BaseActivity implements CommonBack<BaseResponse> {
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
    private BindingAccPresenter mPresenter;
    private MineCodePresenter codePresenter;
    /**
     * Set only when a local image is picked; non-null means confirm must upload before binding.
     */
    private UpdatePhotoInfo photoInfo;
    /**
     * Holds either the remote QR code URL of an existing binding or the local path of a picked
     * image, whichever was set last.
     */
    private String imgUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_ali_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定支付宝");
        if (tvPhone != null) {
            tvPhone.setText("绑定的用户手机" + AccountManger.getInstance().getUserInfo().getMobile());
        }
        codePresenter = new MineCodePresenter(mActivity);
        mPresenter = new BindingAccPresenter(this.mActivity);
        // On an existing binding, imgUrl gets its URL so confirm can pass without picking a new
        // image, and the button text changes to the rebind label.
        mPresenter.bindingAcc(2, new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean bean) {
                if (bean != null) {
                    etName.setText(bean.getTrue_name());
                    ImageLoader.loadNetImage(BindingAliPayActivity.this, bean.getQrcode(), ivAddImg);
                    imgUrl = bean.getQrcode();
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
            //发送验证码
            codePresenter.codeRequest(AccountManger.getInstance().getPhone(), "8", new CommonBack<MineCodeResponse>() {
                @Override
                public void getSucc(MineCodeResponse response) {
                    if (response != null) {
                        showToast(response.msg);
                        new TimerUtil(tvCode).timers();
                    }
                }

                @Override
                public void getError(int code, String msg) {
                    showToast(msg);
                }
            });
        } else if (id == R.id.iv_addImg) {
            //二维码
            PermissionTool.getInstance().requestImagePermission(this, new PermissionTool.OnPermissionListener() {
                @Override
                public void agreePermission() {
                    // Runs only after image permission is granted; request code 100 is the one
                    // onActivityResult checks.
                    PictureSelectorTools.goPhotoAlbumActivity(BindingAliPayActivity.this, SelectMimeType.ofImage(), 1, null, 100);

                }
            });
        } else if (id == R.id.tv_confirm) {
            // An empty name shows the field's hint as the message, so the hint text doubles as the
            // prompt.
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                toast(etName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(edtCode.getText().toString().trim())) {
                toast("请输入验证码");
                return;
            }
            if (photoInfo == null && TextUtils.isEmpty(imgUrl)) {
                toast("请选择收款二维码");
                return;
            }

            // With nothing newly picked, the QR code URL of the existing binding is kept as it is.
            if (photoInfo == null) {
                // The three trailing arguments are sent empty here, and the outcome comes back to
                // this activity's getSucc or getError.
                mPresenter.getBindingAcc(2, etName.getText().toString().trim(), imgUrl, edtCode.getText().toString().trim(), "", "", "", this);
                return;
            }
            List<String> list = new ArrayList<>();
            // Only imgUrl is uploaded: the last picked local path.
            list.add(imgUrl);
            // Binding waits until the upload completes inside getOSSConfig.
            getOSSConfig(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            // Each item overwrites photoInfo and imgUrl, so the last good item wins. A zero-size
            // item returns at once and keeps what earlier items set; for example, picking A and
            // then a broken B leaves A selected.
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                UpdatePhotoInfo updatePhotoInfo = new UpdatePhotoInfo();
                // Path choice: the compressed file if there is one. Otherwise API 30 and up uses
                // the real path, API 29 uses the sandbox path when set and the real path if not,
                // and below 29 the plain media path is used.
                if (media.isCompressed()) {// 已压缩
                    updatePhotoInfo.localPath = media.getCompressPath();
                } else {
                    //未压缩，按系统版本取路径
                    if (Build.VERSION.SDK_INT >= 30) {//Android 11 及以上
                        updatePhotoInfo.localPath = media.getRealPath();
                    } else {
                        if (Build.VERSION.SDK_INT == 29) {//Android 10
                            if (!StringUtils.isEmpty(media.getSandboxPath())) {
                                updatePhotoInfo.localPath = media.getSandboxPath();
                            } else {
                                updatePhotoInfo.localPath = media.getRealPath();
                            }
                        } else {
                            updatePhotoInfo.localPath = media.getPath();
                        }
                    }
                }
                // Size is the byte count divided by 1024 with integer division, so any file under
                // 1024 bytes gives 0 and is rejected as damaged; an 800-byte image yields 0, a
                // 2048-byte one yields 2.
                updatePhotoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, updatePhotoInfo.localPath) / 1024);
                if (updatePhotoInfo.photoSize == 0) {
                    ToastUtils.show(mActivity, "所选图片已损坏");
                    return;
                }
                photoInfo = updatePhotoInfo;
                imgUrl = updatePhotoInfo.localPath;
                // The local path goes through the same loader used for remote URLs to show the
                // preview.
                ImageLoader.loadNetImage(this, updatePhotoInfo.localPath, ivAddImg);
            }
        }
    }

    @Override
    public void getSucc(BaseResponse response) {
        // A null response neither toasts nor finishes, leaving the form open.
        if (response != null) {
            toast(response.msg);
            finish();
        }
    }

    @Override
    public void getError(int code, String msg) {
        toast(msg);
    }

    /**
     * Fetches upload credentials from the server and configures the shared OSS client with them.
     * It then uploads the given local paths, and on success issues the type 2 bind with the first
     * uploaded URL. The request map is sent empty.
     */
    private void getOSSConfig(List<String> list) {
        HashMap<String, Object> map = new HashMap<>();
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("6321834c2de8e")).upLoadImages(map).build()
                .postAsync(new ICallback<MyBaseResponse<OSSBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OSSBean> data) {
                        // If the credentials response has no data, nothing happens: no toast and
                        // no upload.
                        if (data.data != null) {
                            OSSBean ossBean = JSONUtils.parseObject(data.data, OSSBean.class);
                            // The shared client is set up again on each confirm, before this
                            // upload starts.
                            FsOssClient.get().initOSS(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getDomain(), ossBean.getBucket(), ossBean.getSecurityToken());
                            FsOssClient.get().upLoadMultiFileAsyncByPath(list, new OssFinalCallback() {
                                @Override
                                public void onSuccess(List<String> lists) {
                                    // Posted to the UI thread so the EditText reads and the bind
                                    // call happen there, whatever thread the upload callback uses.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Name and code are read again now, so any edits made
                                            // during the upload are what gets sent.
                                            String trueName = etName.getText().toString().trim();//支付宝名字
                                            String vert = edtCode.getText().toString().trim();//验证码
                                            // lists.get(0) is the uploaded URL for the single path
                                            // passed in.
                                            mPresenter.getBindingAcc(2, trueName, lists.get(0), vert, "", "", "", BindingAliPayActivity.this);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(String errorCode, String message) {
                                    //上传图片失败
                                    toast(message);
                                }
                            });


                        }
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        toast(errorMsg);
                    }
                });
    }
}
