/*
 * Changes the account's bound phone number in two server steps. Tapping the code button validates
 * the new number, fetches a check code from one endpoint and passes it, with the number and user
 * id, to a second endpoint that issues a verification code. Tapping confirm validates the code and
 * number again and submits them. On success the cached user info and stored phone in AccountManger
 * are updated before the screen closes.
 */
package com.ixvera.dome.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.common.utils.InputCheckUtil;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.TimerUtil;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.login.LoginRequestApi;
import com.ixvera.login.login.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;

@Route(path = "/settings/modifyPhone")
public class ModifyPhoneActivity extends BaseActivity {
    @BindView(R.id.edt_modify_code)
    EditText edtModifyCode;
    @BindView(R.id.tv_modify_code)
    TextView tvModifyCode;
    @BindView(R.id.edt_modify_new_phone)
    EditText edtModifyNewPhone;
    @BindView(R.id.tv_modify_confirm)
    TextView tvModifyConfirm;

    private String mobile;
    private String userId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改手机号");
        // userId is read once here and sent with every code request.
        userId = AccountManger.getInstance().getUserId();
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Both buttons share this handler, and the view id picks the branch.
     */
    @OnClick({R.id.tv_modify_code, R.id.tv_modify_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_code:
                // The number must be non-empty and pass checkPhoneNum12 before any request is
                // made.
                String mNewPhone = edtModifyNewPhone.getText().toString().trim();
                if (StringUtils.isEmpty(mNewPhone)) {
                    this.showToast("请输入手机号码");
                    return;
                }

                if (!InputCheckUtil.checkPhoneNum12(mNewPhone)) {
                    this.showToast("请输入正确的手机号码");
                    return;
                }

                getCodeRequest(mNewPhone);
                break;
            case R.id.tv_modify_confirm:

                String code = edtModifyCode.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // Codes shorter than four characters are rejected locally without a request.
                if (code.length() < 4) {
                    showToast("验证码长度不够");
                    return;
                }

                // The number is read again rather than reused. The submitted number is whatever
                // the field holds now, which may differ from the one the code was sent to.
                String mNewPhone2 = edtModifyNewPhone.getText().toString().trim();
                if (StringUtils.isEmpty(mNewPhone2)) {
                    this.showToast("请输入手机号码");
                    return;
                }

                if (!InputCheckUtil.checkPhoneNum12(mNewPhone2)) {
                    this.showToast("请输入正确的手机号码");
                    return;
                }

                modifySubmit(code, mNewPhone2);

                break;
        }
    }

    /**
     * This is the first of two chained requests. Its response supplies data.code, which getCode()
     * forwards as check_code. A failure stops the chain and shows the server message.
     */
    public void getCodeRequest(String phoneNum) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("64ffbf18aba49"))
                .build()
                .postAsync(true, new ICallback<CodeResponse>() {
                    @Override
                    public void onSuccess(CodeResponse base) {
                        getCode(phoneNum, base.data.code);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ModifyPhoneActivity.this.showToast(msg);
                    }
                });
    }

    private void getCode(String phoneNum, String mCheckCode) {
        ProRequest.RequestBuilder getCode = ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("5b5bdc44796e8"))
                .addParam("mobile", phoneNum)
                .addParam("check_code", mCheckCode)
                .addParam("user_id", userId)
                .addParam("type", "5");

        // The two literals differ, so this test is false and is_test is sent as 0.
        if (TextUtils.equals("release", "debug")) {
            getCode.addParam("is_test", "1");
        } else {
            getCode.addParam("is_test", "0");
        }

        getCode.build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse baseO) {
                // Only code 1 counts as sent: it shows the message and starts TimerUtil on the
                // code button. Any other code just shows the message.
                if (baseO.code == 1) {
                    if (baseO != null) {
                        ModifyPhoneActivity.this.showToast(baseO.msg);
                        if (TextUtils.equals("release", "debug")) {
                            if (baseO.data != null) {
                                edtModifyCode.setText("" + baseO.msg);
                                edtModifyCode.setSelection(baseO.msg.length());
                            }
                        }
                        new TimerUtil(tvModifyCode).timers();
                    }
                }else {
                    toast(baseO.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ModifyPhoneActivity.this.showToast(msg);
            }
        });
    }

    /**
     * type 5 matches the value sent when the code was requested in getCode().
     */
    public void modifySubmit(String code, final String mNewPhone2) {
        ProRequest.get(ModifyPhoneActivity.this)
                .setUrl(SettingsRequestApi.getUrl("5f6c915d69d1f"))
                .addParam("code", code)
                .addParam("mobile", mNewPhone2)
                .addParam("type", "5")
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse base) {
                if (base.code == 1) {
                    ModifyPhoneActivity.this.showToast("手机号修改成功");

                    // The local copies are updated only after the server confirms. The account's
                    // cached mobile and stored phone then both hold the new number when this
                    // screen finishes.
                    UserInfo userInfo = AccountManger.getInstance().getUserInfo();
                    userInfo.mobile = mNewPhone2;
                    AccountManger.getInstance().setUserInfo(userInfo);
                    AccountManger.getInstance().setPhone(mNewPhone2);

                    finish();
                } else {
                    ModifyPhoneActivity.this.showToast(base.msg);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                ModifyPhoneActivity.this.showToast(msg);
            }
        });
    }

}
