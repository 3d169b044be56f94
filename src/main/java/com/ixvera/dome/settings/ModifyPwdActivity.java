/*
 * Verifies the user by a code sent to the current phone before opening the next screen of a
 * password, pay-password or phone change. getIntentData sets mType, which picks the title and the
 * type string sent with both the code request and the code check. CodePresenter does the network
 * work and calls back getCodeResponse and checkCodeResponse. A successful check forwards to the
 * matching screen and closes this one.
 */
package com.ixvera.dome.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.common.utils.TimerUtil;
import com.ixvera.common.widget.PasswordView;
import com.ixvera.login.login.bean.CodeResponse;
import com.ixvera.dome.settings.presenter.CodePresenter;
import com.ixvera.dome.settings.presenter.ICodeView;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.manager.AccountManger;

@Route(path = "/settings/modifyPwd")
public class ModifyPwdActivity extends BaseActivity implements ICodeView {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_change_password_code)
    TextView tvPhangePasswordCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_text)
    PasswordView etText;
    private CodePresenter codePresenter;
    private String mobile;
    private int mType;//1修改密码，2修改支付密码，其他修改绑定手机
    private int isModify;

    /**
     * With no extras, mType stays 0, which falls into the phone-change branch everywhere.
     */
    @Override
    protected void getIntentData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            mType = bundle.getInt("ModifyType");
            isModify = bundle.getInt("isModify");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        if (mType == 1) {
            initTitle("修改密码");
        } else if (mType == 2) {
            initTitle("修改支付密码");
        } else {
            initTitle("修改绑定手机号");
        }
        if (AccountManger.getInstance().getUserInfo() != null) {
            String phone = AccountManger.getInstance().getUserInfo().mobile;

            // An 11-character number is masked to its first three and last four characters:
            // 13812345678 becomes 138****5678. Other lengths are shown as they are.
            if (AccountManger.getInstance().getUserInfo().mobile.length() == 11) {
                StringBuilder stringBuilder = new StringBuilder(phone);
                phone = stringBuilder.substring(0, 3) + "****" + stringBuilder.substring(stringBuilder.length() - 4, stringBuilder.length());
            }
            tvPhone.setText("当前手机号:" + phone);
        } else {
            // finish() does not return from this method, so the presenter and mobile are still set
            // up after it.
            toast("请先登录");
            finish();
        }

        codePresenter = new CodePresenter(this);
        mobile = AccountManger.getInstance().getPhone();
    }

    @OnClick({R.id.tv_change_password_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password_code:
                // Type strings: mType 1 sends "2", mType 2 sends "6" and anything else sends "4".
                // checkCode below uses the same mapping, so the code is checked under the type it
                // was requested with.
                if (mType == 1) {
                    codePresenter.codeRequest(mobile, "2");
                } else if (mType == 2) {
                    codePresenter.codeRequest(mobile, "6");
                } else {
                    codePresenter.codeRequest(mobile, "4");
                }
                break;
            case R.id.btn_next:
                // The PasswordView holds the verification code here. An empty entry is read as no
                // code requested yet, and fewer than four characters are refused without a
                // request.
                String etPassword = etText.getPassword().trim();
                if (TextUtils.isEmpty(etPassword)) {
                    toast("请先获取验证码");
                    return;
                }
                if (etPassword != null && etPassword.length() < 4) {
                    toast("验证码不正确");
                    return;
                }
                if (mType == 1) {
                    codePresenter.checkCode(mobile, etPassword, "2");
                } else if (mType == 2) {
                    codePresenter.checkCode(mobile, etPassword, "6");
                } else {
                    codePresenter.checkCode(mobile, etPassword, "4");
                }
                break;
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.msg);
            new TimerUtil(tvPhangePasswordCode).timers();
        }
    }

    @Override
    public void checkCodeResponse(BaseResponse response) {
        // Code 0 keeps the user here with the server message; any other code counts as verified.
        if (response.code == 0) {
            toast(response.msg);
            return;
        }
        // The code is read from the input again at response time and forwarded, so the next screen
        // receives what the field holds now.
        String etPassword = etText.getPassword().trim();
        // Types 1 and 2 open the same password screen with type, phone and code. Other types open
        // the phone screen with no extras.
        if (mType == 1) {

            Bundle bundle = new Bundle();
            bundle.putInt("type", mType);
            bundle.putString("phone", mobile);
            bundle.putString("code", etPassword);
            routeActivity("/settings/modify_password", bundle);
        } else if (mType == 2) {

            Bundle bundle = new Bundle();
            bundle.putInt("type", mType);
            bundle.putString("phone", mobile);
            bundle.putString("code", etPassword);
            routeActivity("/settings/modify_password", bundle);
        } else {

            routeActivity("/settings/modifyPhone");
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers of this activity to views in its window.
        ButterKnife.bind(this);
    }
}
