/*
 * Lets the user publish a friend post (type "1", one picture) or a dynamic post (type "2", text
 * plus pictures or one video), tagged with a location picked in MapLocationActivity. The media
 * grid, the album picker and the delete handler keep the selection in the GridImageAdapter, and
 * isVideoOrPic records whether it holds pictures or a video. Submitting validates the form, shows
 * a progress dialog, fetches storage credentials, uploads the local files, then hands the uploaded
 * names to PublishPresenter. The PublishView callbacks leave the screen on success. The agreement
 * link loads its title and URL from the server and shows them in WebViewActivity.
 */
package com.ixvera.qianxi.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.utils.JSONUtils;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.common.utils.newpermisiion.PermissionTool;
import com.ixvera.common.widget.StatusBarView;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.wallet.wallet.bean.WithdrawConnetBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.PictureSelectorTools;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.WebViewActivity;
import com.ixvera.qianxi.base.app.BaseRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.utils.oss.FsOssClient;
import com.ixvera.qianxi.base.utils.oss.OSSBean;
import com.ixvera.qianxi.base.utils.oss.OssFinalCallback;
import com.ixvera.qianxi.dialog.CameraPopup;
import com.ixvera.qianxi.ui.publish.activity.MapLocationActivity;
import com.ixvera.qianxi.ui.publish.activity.ReleaseSuccessActivity;
import com.ixvera.qianxi.ui.publish.adapter.GridImageAdapter;
import com.ixvera.qianxi.ui.publish.presenter.PublishPresenter;
import com.ixvera.qianxi.ui.publish.presenter.PublishView;
import com.ixvera.qianxi.util.FullyGridLayoutManager;
import com.ixvera.widget.CustomRecyclerView;
import com.ixvera.widget.CustomSelectImageView;
import com.ixvera.widget.utils.ProgressUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 发布动态 发布交友
 */

public class PublishActivity extends BaseActivity implements PublishView {
    @BindView(R.id.status_bar)
    StatusBarView statusBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_input_magess)
    EditText etInputMagess;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.bnt_commit_issue)
    TextView bntCommitIssue;
    @BindView(R.id.li_magess)
    LinearLayout liMagess;
    @BindView(R.id.lin_view)
    View linView;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_issue_xieyi)
    TextView tvIssueXieyi;
    @BindView(R.id.li_tv_issue)
    LinearLayout liTvIssue;
    @BindView(R.id.view_lin)
    View viewLin;
    @BindView(R.id.iv_select)
    CustomSelectImageView ivSelect;
    @BindView(R.id.iv_select2)
    CustomSelectImageView ivSelect2;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.rv_upload)
    CustomRecyclerView rlvUploud;
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * Read from the intent extra "type". It must be non-null, because initView, the picker
     * listener and the submit path all call equals on it.
     */
    private String type;//1 发布交友 2 发布动态
    private PublishPresenter presenter;
    private boolean isCheck = false;
    private GridImageAdapter mPhotoAdapter;
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Boxed values that stay null until a location result arrives. On submit they are sent as text
     * by string concatenation, so 30.5 becomes "30.5".
     */
    private Double lat, lon;
    /**
     * Is 0 while nothing is picked, 1 for pictures and 2 for a video. On submit it decides whether
     * every path or only the first is uploaded, and it is sent as the dynamic post's kind.
     */
    private int isVideoOrPic;
    /**
     * Local file paths handed to putPhoto. The list is cleared on each submit, so a retry does not
     * resend paths from an earlier attempt.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Runs from the grid's add cell. Type "1" goes straight to the album picker; type "2" first
     * asks through CameraPopup whether to add pictures or a video.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (type.equals("1")) {
                mPhotoAdapter.setSelectMax(1);
                PermissionTool.getInstance().requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
                    @Override
                    public void agreePermission() {
                        // The request code must match the case in onActivityResult, or the
                        // selection is never shown.
                        PictureSelectorTools.goAlbumActivity(mActivity,
                                PictureConfig.CHOOSE_REQUEST);
                    }
                });
            } else if (type.equals("2")) {
                CameraPopup cameraPopup = new CameraPopup(mActivity, new CameraPopup.OnClickInterFace() {
                    @Override
                    public void selectPicture() {
                        // Set before the permission prompt, so that submit later uploads every
                        // picked path and sends kind "1".
                        isVideoOrPic = 1;
                        mPhotoAdapter.setSelectMax(1);
                        PermissionTool.getInstance().requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
                            @Override
                            public void agreePermission() {
                                // Preselects the current mSelectList. Because this branch runs for
                                // type "2", the image limit passed here is 9.
                                PictureSelectorTools.goPhotoAlbumActivity(
                                        mActivity,
                                        SelectMimeType.ofImage(),
                                        type.equals("2") ? 9 : 1,
                                        mSelectList,
                                        PictureConfig.CHOOSE_REQUEST);
                            }
                        });
                    }

                    @Override
                    public void selectVideo() {
                        // A video pick allows one file; kind 2 makes submit upload only the first
                        // path and send kind "2".
                        isVideoOrPic = 2;
                        mPhotoAdapter.setSelectMax(1);
                        PermissionTool.getInstance().requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
                            @Override
                            public void agreePermission() {
                                PictureSelectorTools.goPhotoAlbumActivity(
                                        mActivity,
                                        SelectMimeType.ofVideo(),
                                        1,
                                        mSelectList,
                                        PictureConfig.CHOOSE_REQUEST);
                            }
                        });
                    }
                });
                cameraPopup.show(Gravity.BOTTOM);
            }

        }

        @Override
        public void onPicClick() {

        }
    };

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        presenter = new PublishPresenter(this, mActivity);
        // AndroidX requires this launcher to be registered during setup, before the activity is
        // started, which is why it is created here and not in the click handler. The location
        // click later launches the map through it.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Leaving the map without result data keeps the previous address and
                    // coordinates.
                    if (result.getData() == null) {
                        return;
                    }
                    // Missing extras fall back to 0.0. The longitude key is "long".
                    lat = result.getData().getDoubleExtra("lat", 0);
                    lon = result.getData().getDoubleExtra("long", 0);
                    String text = result.getData().getStringExtra("text");
                    String province = result.getData().getStringExtra("province");
                    String city = result.getData().getStringExtra("city");
                    String district = result.getData().getStringExtra("district");
                    // Only the text is shown. The label also acts as the "location chosen" flag:
                    // submit compares it with the placeholder "请选择所在地".
                    tvAddress.setText(text);
                });
    }

    private void initView() {
        //type 1 发布交友 2 发布动态
        if (type.equals("1")) {
            // Friend posts have no text input, and their kind is preset to pictures.
            etInputMagess.setVisibility(View.GONE);
            bntCommitIssue.setText("发布交友");
            isVideoOrPic = 1;
        } else if (type.equals("2")) {
            etInputMagess.setVisibility(View.VISIBLE);
            bntCommitIssue.setText("发布动态");
        }
        // Three-column grid whose layout manager refuses vertical scrolling, so the grid itself
        // never scrolls.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvUploud.setLayoutManager(manager);
        mPhotoAdapter = new GridImageAdapter(mActivity, onAddPicClickListener);
        mPhotoAdapter.setList(mSelectList);
        rlvUploud.setAdapter(mPhotoAdapter);
        // Ignores clicks with no adapter position or an index past the current data, so a stale
        // click cannot delete the wrong item.
        mPhotoAdapter.setOnIvDelClick((view, i) -> {
            if (i == RecyclerView.NO_POSITION) return;
            if (mPhotoAdapter.getData().size() <= i) {
            } else {
                mPhotoAdapter.delete(i);
                // Once the last item is removed, the recorded kind goes back to 0 because nothing
                // is picked.
                if (mPhotoAdapter.getData().size() == 0) {
                    isVideoOrPic = 0;
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_issue;
    }

    @OnClick({R.id.img_back, R.id.bnt_commit_issue, R.id.tv_address, R.id.img_select,
            R.id.tv_issue_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Checks run in order: text (dynamic posts only), then location, then agreement, then
            // media. The first failure shows a toast and stops before any network call.
            case R.id.bnt_commit_issue:
//                1 发布交友 2 发布动态
                if (type.equals("2")) { //动态 需要文字
                    if (StringUtils.isEmpty(etInputMagess.getText().toString())) {
                        showToast("请输入动态内容");
                        return;
                    }
                }
                //请选择所在地
                if (tvAddress.getText().toString().equals("请选择所在地")) {
                    showToast("请选择所在地");
                    return;
                }
                if (!isCheck) {
                    showToast("请阅读并同意《发布协议》");
                    return;
                }
                // Read from the adapter, because picks in onActivityResult and deletions change
                // the adapter's list rather than this field.
                mSelectList = mPhotoAdapter.getData();
                if (mSelectList.size() == 0) {
                    toast("请选择图片或者视频");
                    return;
                }
                // The dialog stays up through the credential fetch and the upload. Every failure
                // path in putPhoto dismisses it; on success the PublishView callbacks do.
                ProgressUtils.showDialog(mActivity, "");
                images.clear();
                //图片
                if (isVideoOrPic == 1) {
                    // For pictures every path is uploaded, so three pictures give three paths.
                    // Otherwise only the first path is sent.
                    for (int i = 0; i < mSelectList.size(); i++) {
                        images.add(mSelectList.get(i).getRealPath());
                    }
                    //传图片
                    putPhoto(images);
                } else {
                    //视频传地址
                    images.add(mSelectList.get(0).getRealPath());
                    putPhoto(images);
                }
                break;
            case R.id.tv_address:
                // The map opens only after location permission is granted. Its result comes back
                // to the lambda registered in initViewsAndEvents.
                PermissionTool.getInstance().requestLocationPermission(this, new PermissionTool.OnPermissionListener() {
                    @Override
                    public void agreePermission() {
                        Intent intent = new Intent(mActivity, MapLocationActivity.class);
                        resultLauncher.launch(intent);
                    }
                });
                break;
            case R.id.tv_issue_xieyi://发布协议
                // Agreement id 3 is used for friend posts and 4 for dynamic posts; getConfig turns
                // the id into a web page.
                int id = 3;
                if (type.equals("2")) {
                    id = 4;
                } else {
                    id = 3;
                }
                getConfig(id);
                break;
            case R.id.img_select:
                // Flips the agreement flag and its icon. Submit refuses to proceed while the flag
                // is false.
                if (!isCheck) {
                    isCheck = true;
                    imgSelect.setImageResource(R.mipmap.ic_check);
                } else {
                    isCheck = false;
                    imgSelect.setImageResource(R.mipmap.ic_check_no);
                }
                break;
        }
    }

    /**
     * Works in two stages. First a request returns temporary storage credentials, and FsOssClient
     * is configured with them. Then every path is uploaded, and the returned names go to the
     * presenter with the address and coordinates. The caller must already show the progress
     * dialog, since this method dismisses it only on failure.
     */
    public void putPhoto(List<String> paths) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("6321834c2de8e")).
                upLoadImages(new HashMap<>()).build().postAsync(new ICallback<MyBaseResponse<OSSBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OSSBean> data) {
                // If the credential response has no data, nothing is uploaded and its message shows.
                if (null != data.data) {
                    // data.data is parsed as JSON into OSSBean. initOSS must run before the
                    // upload, because the shared client uploads with these credentials.
                    OSSBean ossBean = JSONUtils.parseObject(data.data, OSSBean.class);
                    FsOssClient.get().initOSS(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getDomain(), ossBean.getBucket(), ossBean.getSecurityToken());
                    FsOssClient.get().upLoadMultiFileAsyncByPath(paths, new OssFinalCallback() {
                        @Override
                        public void onSuccess(List<String> uploadNames) {

                            // Runs after the uploads finish. It reads the address label again, and
                            // a label still showing the placeholder is sent as an empty string.
                            String address = tvAddress.getText().toString();
                            //提交
                            if (type.equals("1")) {
                                // Friend posts send only the first uploaded name.
                                presenter.putPublishFriendrs(
                                        uploadNames.get(0),
                                        address.equals("请选择所在地") ? "" : address,
                                        "" + lat,
                                        "" + lon);
                            } else {
                                // Dynamic posts send the kind, all names joined by commas and the
                                // trimmed text; for example, [a.jpg, b.jpg] is sent as
                                // "a.jpg,b.jpg".
                                presenter.putIssueDynamic(
                                        "" + isVideoOrPic,
                                        parseListToStr2(uploadNames),
                                        etInputMagess.getText().toString().trim(),
                                        address.equals("请选择所在地") ? "" : address,
                                        "" + lat,
                                        "" + lon);
                            }

                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            ToastUtils.show(mActivity, msg);
                            ProgressUtils.dissDialog();
                        }
                    });

                } else {
                    ToastUtils.show(mActivity, data.msg);
                    ProgressUtils.dissDialog();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(mActivity, msg);
                ProgressUtils.dissDialog();
            }
        });

    }

    /**
     * Appends each item's string form followed by a comma, then deletes the final comma. The list
     * must be non-empty: with an empty buffer, deleteCharAt(-1) throws.
     */
    public static String parseListToStr2(List list) {
        StringBuffer sb = new StringBuffer();
        list.stream().forEach(str -> {
            sb.append(str).append(",");
        });
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Album picks from both post types return here. On RESULT_OK the returned selection
            // replaces the adapter's list as a whole; a cancelled pick leaves the grid unchanged.
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    mPhotoAdapter.setList(PictureSelector.obtainSelectorList(data));
                    mPhotoAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 获取协议配置
     */
    public void getConfig(int id) {
        // Posts the agreement id. A response with data opens WebViewActivity with name as the
        // title and content as the link. A null response or null data opens nothing.
        ProRequest.get(mActivity).setUrl(SettingsRequestApi.getUrl("6313297d98bfb"))
                .addParam("id", id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<WithdrawConnetBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<WithdrawConnetBean> data) {
                        if (data != null && data.data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", data.data.name);
                            bundle.putString("link", data.data.content);
                            openActivity(WebViewActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void putPublish(BaseResponse data) {
        // Only code 1 dismisses the dialog, opens ReleaseSuccessActivity and finishes this screen,
        // so going back does not return to the filled-in form.
        if (data.code == 1) {
            ProgressUtils.dissDialog();
            startActivity(new Intent(mActivity, ReleaseSuccessActivity.class));
            finish();
        }
    }

    @Override
    public void putIssueDynamic(BaseResponse data) {
        // Same success handling as putPublish, for the dynamic post request.
        if (data.code == 1) {
            ProgressUtils.dissDialog();
            startActivity(new Intent(mActivity, ReleaseSuccessActivity.class));
            finish();
        }
    }
}
