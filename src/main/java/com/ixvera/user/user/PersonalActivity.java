/*
 * Lets the signed-in user view and edit a profile. On open it fetches user info into the avatar,
 * nickname, sex and ID views and builds a date picker that writes a yyyy-MM-dd birthday. Changing
 * the avatar runs permission, image picker, credential request and OSS upload, and stores the
 * returned object key in headPhoto. Submitting maps the sex label to a code, requires a nickname
 * and sends headPhoto, sex and nickname; success updates AccountManger, posts a refresh event and
 * closes the screen. getUserInfo sets headPhoto first and a later upload replaces it.
 */
package com.ixvera.user.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.utils.JSONUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.common.utils.newpermisiion.PermissionTool;
import com.ixvera.common.widget.CircleImageView;
import com.ixvera.login.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.PictureSelectorTools;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.FusionType;
import com.ixvera.qianxi.base.app.BaseRequestApi;
import com.ixvera.qianxi.base.bean.GeneralMessageEvent;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.oss.FsOssClient;
import com.ixvera.qianxi.base.utils.oss.OSSBean;
import com.ixvera.qianxi.base.utils.oss.OssFinalCallback;
import com.ixvera.user.R;
import com.ixvera.user.UserRequestApi;
import com.ixvera.user.user.bean.UserInfoBean;
import com.ixvera.user.user.dialog.SexDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/user")
public class PersonalActivity extends BaseActivity {

    @BindView(R.id.ll_info_header)
    LinearLayout llInfoHeader;
    @BindView(R.id.edt_NickName)
    EditText edtNickName;
    @BindView(R.id.edt_profile)
    EditText edtProfile;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_ytl_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_info_sex)
    LinearLayout llInfoSex;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_ID)
    TextView tvID;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private TimePickerView mPvTime;
    /**
     * Path string of the most recently picked image, handed to getOSSConfig for upload.
     */
    private String headImg;
    /**
     * Head image value sent on submit: the server's head_img from getUserInfo, replaced by the
     * uploaded object key after a new avatar upload, and null until one of those succeeds.
     */
    private String headPhoto;
    private boolean isState = false;
    /**
     * Sex code sent on submit, set only in upUser from the label: the male label gives "1", the
     * female label "2"; any other label, such as the unknown one, keeps the previous value, which
     * is "" on the first submit.
     */
    private String sex = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的资料");
        getUserInfo();
        initTime();
        // This counter uses the untrimmed length while the watcher below counts trimmed text, so "
        // hi " shows 5/20 here but 2/20 from the watcher; returning false leaves the editor action
        // to its default handling.
        edtProfile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                int num=v.getText().toString().length();
                tvNum.setText(num+"/20");
                return false;
            }
        });
        edtProfile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the update when the bound counter view is null; whitespace-only text
                // counts as 0, and " ab " shows 2/20.
                if (tvNum != null) {
                    if (s.toString().trim().isEmpty()) {
                        tvNum.setText("0/20");
                    } else {
                        tvNum.setText(s.toString().trim().length() + "/20");
                    }
                }
            }
        });

    }

    @OnClick({R.id.img_back, R.id.iv_header, R.id.right_title, R.id.tv_birthday, R.id.tv_submit,R.id.tv_sex})
    public void onViewClicked(View view) {
        // Hides the keyboard for both text fields before any click is handled, so it is closed
        // before the picker, dialog or submit.
        stInputMethodManager();
        switch (view.getId()) {
            case R.id.img_back:
                //退出
                finish();
                break;
            case R.id.iv_header:

                showImgSelect();
                break;
            case R.id.tv_birthday:
                //生日
                mPvTime.show();
                break;
            // The title-bar action and the submit button share the same submit path.
            case R.id.right_title:
            case R.id.tv_submit:
                //更新信息
                upUser();
                break;
            case R.id.tv_sex:
                // The lambda's sex parameter is the label chosen in the dialog and only updates
                // tvSex; the sex field is derived from that label later, in upUser.
                new SexDialog(mActivity, sex -> tvSex.setText(sex)).show();
                break;
        }
    }

    private void stInputMethodManager() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtNickName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(edtProfile.getWindowToken(), 0);
    }

    /**
     * Reads the form and maps the sex label to a code, then stops with the nickname hint as a
     * toast when the trimmed nickname is empty.
     */
    private void upUser() {
        String nickName = edtNickName.getText().toString().trim();
        String introduce = edtProfile.getText().toString().trim();
        String birthday = tvBirthday.getText().toString().trim();
        if (tvSex.getText().toString().equals("男")) {
            this.sex = "1";
        } else if (tvSex.getText().toString().equals("女")) {
            this.sex = "2";
        }
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show(mActivity, edtNickName.getHint().toString());
            return;
        }
        goEditUserInfo(headPhoto, this.sex, nickName);
    }

    private void showImgSelect() {
        // The picker opens only after the image permission is granted; a null or empty result
        // shows a failure toast and uploads nothing, and cancelling does nothing.
        PermissionTool.getInstance().requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
            @Override
            public void agreePermission() {
                PictureSelectorTools.goPhotoAlbumActivity(PersonalActivity.this, SelectMimeType.ofImage(),
                        1, null, new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                //单张上传图片
                                if (result != null && result.size() > 0) {
                                    // Only the first result is used; its path string is wrapped in
                                    // a one-element list because the upload step takes a list.
                                    headImg = PictureSelectorTools.getPictureStrList(result.get(0));
                                    List<String> strings = new ArrayList<>();
                                    strings.add(headImg);
                                    getOSSConfig(strings);
                                } else {
                                    PersonalActivity.this.toast("选择图片失败");

                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

        });
    }

    /**
     * The range runs from 1 February 1950 (Calendar.MONTH is zero-based, so 1 is February) to the
     * current moment, which is also the initial selection; only the year, month and day wheels are
     * shown.
     */
    private void initTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1950);
        startDate.set(Calendar.MONTH, 1);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        Calendar endDate = Calendar.getInstance();
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats, for example, 3 May 1990 as 1990-05-03; the null check skips writing
                // when the bound label field is null.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = format.format(date);
                if (tvBirthday != null) {
                    tvBirthday.setText(format1);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate).setDate(endDate)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLabel("年", "月", "日", "", "", "").
                        setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons: finish calls returnData,
                        // which delivers the selection to onTimeSelect above, then dismisses;
                        // cancel only dismisses.
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(getResources().getColor(R.color.color_FFFFFF))
                .build();
    }

    /**
     * Looks up the signed-in user by the id held in AccountManger; a failure is ignored and leaves
     * the views unfilled.
     */
    private void getUserInfo() {
        ProRequest.get(PersonalActivity.this)
                .setUrl(UserRequestApi.getUrl(UserRequestApi.URL_USER_INFO))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .build().postAsync(new ICallback<UserInfoBean>() {

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // The avatar view shows head_img1, while headPhoto keeps head_img, the value
                // resent on submit when no new avatar is uploaded. Sex code 1 maps to the male
                // label, 2 to the female label, and anything else to the unknown label.
                if (userInfoBean.data != null) {
                    UserInfo data = userInfoBean.data;
                    ImageLoader.loadNetImage(PersonalActivity.this.mActivity, data.head_img1, R.mipmap.ic_defalt_pic, ivHeader);
                    headPhoto = data.head_img;
                    edtNickName.setText(data.user_nickname);
                    if (tvSex != null) {
                        switch (data.sex) {
                            case 1:
                                tvSex.setText("男");
                                break;
                            case 2:
                                tvSex.setText("女");
                                break;
                            default:
                                tvSex.setText("未知");
                                break;
                        }
                    }
                    tvID.setText(data.getId());
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    /***
     * 提交数据
     * @param head_img
     */
    public void goEditUserInfo(String head_img, String sex, String nickName) {
        // The top activity owns the request. On success the stored user info is replaced, REFRESH_MINE_INFO
        // is posted on EventBus, and this screen closes. A failure leaves the screen open
        // without a message.
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(UserRequestApi.getUrl(UserRequestApi.URL_EDIT_USER_INFO))
                .addParam("head_img", head_img)
                .addParam("sex", sex)
                .addParam("user_nickname", nickName)
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build().postAsync(new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                if (data != null) {
                    AccountManger.getInstance().setUserInfo(data.data.userinfo);
                    EventBus.getDefault().post(new GeneralMessageEvent<>(FusionType.EBKey.REFRESH_MINE_INFO));
                    PersonalActivity.this.finish();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the server for upload credentials, then initialises the shared FsOssClient with the key
     * id, secret, domain, bucket and security token before uploading the given paths. A response
     * without data ends here with no message.
     */
    private void getOSSConfig(final List<String> strings) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("6321834c2de8e"))
                .upLoadImages(new HashMap<>())
                .build().postAsync(new ICallback<MyBaseResponse<OSSBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OSSBean> response) {
                if (response.data != null) {
                    OSSBean ossBean = JSONUtils.parseObject(response.data, OSSBean.class);
                    FsOssClient.get().initOSS(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getDomain(), ossBean.getBucket(),ossBean.getSecurityToken());
                    FsOssClient.get().upLoadMultiFileAsyncByPath(strings, new OssFinalCallback() {
                        @Override
                        public void onSuccess(List<String> objectKeyList) {
                            // The first uploaded object key becomes headPhoto and is shown in the
                            // avatar, both on the UI thread whichever thread the upload callback
                            // uses.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    headPhoto = objectKeyList.get(0);
                                    ImageLoader.displayCircle(PersonalActivity.this, ivHeader, objectKeyList.get(0));
                                }
                            });

                        }

                        @Override
                        public void onFailure(String code, String message) {
                            PersonalActivity.this.toast(message);
                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed credential request shows the server's message.
                PersonalActivity.this.toast(msg);
            }
        });
    }
}
