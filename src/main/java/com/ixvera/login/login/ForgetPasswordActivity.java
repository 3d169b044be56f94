/*
 * Password-reset screen registered at the route "/login/forget". The user requests a code (type
 * "2", empty key) through CodePresenter, then submits phone, code and new password to
 * ForgetPresenter.forgetRequest. Replies come back through ICodeView and IForgetView. A reply with
 * code 1 closes the screen, and any other reply only shows its message.
 */
package com.ixvera.login.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.OnClick;

import com.ixvera.common.utils.StatusBarUtils;
import com.ixvera.common.utils.TimerUtil;
import com.ixvera.login.R;
import com.ixvera.login.R2;
import com.ixvera.login.login.bean.CodeResponse;
import com.ixvera.login.login.presenter.CodePresenter;
import com.ixvera.login.login.presenter.ForgetPresenter;
import com.ixvera.login.login.presenter.ICodeView;
import com.ixvera.login.login.presenter.IForgetView;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.base.BaseActivity;

@Route(path = "/login/forget")
public class ForgetPasswordActivity extends BaseActivity implements IForgetView, ICodeView {

    @BindView(R2.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R2.id.edt_forget_password_phone)
    EditText edtForgetPasswordPhone;
    @BindView(R2.id.tv_forget_password_code)
    TextView tvForgetPasswordCode;
    @BindView(R2.id.edt_forget_password_code)
    EditText edtForgetPasswordCode;
    @BindView(R2.id.edt_forget_password_password)
    EditText edtForgetPasswordPassword;
    @BindView(R2.id.tv_forget_password_submit)
    TextView tvForgetPasswordSubmit;
    @BindView(R2.id.iv_forget_password_eye)
    ImageView ivForgetPasswordEye;

    private boolean isEyePassword=true;
    private ForgetPresenter mPresenter;
    private CodePresenter mCodePresenter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("忘记密码");
        StatusBarUtils.translucentStatusBar(this, true, false);
        mPresenter = new ForgetPresenter(this);
        mCodePresenter = new CodePresenter(this);
    }

    /**
     * rl_back has no field of its own; it is bound only for clicks.
     */
    @OnClick({R2.id.rl_back, R2.id.tv_forget_password_code, R2.id.tv_forget_password_submit,R2.id.iv_forget_password_eye})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_forget_password_code) {
            // Only emptiness is checked before requesting a code; the phone format is not checked
            // here.
            if (TextUtils.isEmpty(edtForgetPasswordPhone.getText().toString().trim())) {
                showToast("手机号不能为空");
                return;
            }
            mCodePresenter.codeRequest(edtForgetPasswordPhone.getText().toString().trim(),"2","");
        }else if(id==R.id.iv_forget_password_eye){
            // The eye icon's selected state doubles as the visibility flag: selected shows the
            // password in plain text, and unselected masks it.
            ivForgetPasswordEye.setSelected(!ivForgetPasswordEye.isSelected());
            if(ivForgetPasswordEye.isSelected()) {
                edtForgetPasswordPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                edtForgetPasswordPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Keeps the cursor at the end of the text after the transformation changes.
            edtForgetPasswordPassword.setSelection(edtForgetPasswordPassword.getText().length());
        } else if (id == R.id.tv_forget_password_submit) {
            // Checks run in order: code present, password present, then length between 6 and 12
            // inclusive. For example, a 5-character password shows the field's hint as a toast, 12
            // characters pass and 13 are rejected. The phone is not rechecked here.
            String password = edtForgetPasswordPassword.getText().toString().trim();
            if(TextUtils.isEmpty(edtForgetPasswordCode.getText().toString().trim())){
                showToast("验证码不能为空");
                return;
            }
            if(TextUtils.isEmpty(password)){
                showToast("密码不能为空");
                return;
            }
            if (password.length() < 6 || password.length() > 12) {
                toast(edtForgetPasswordPassword.getHint().toString());
                return;
            }
            mPresenter.forgetRequest(edtForgetPasswordPhone.getText().toString().trim(),edtForgetPasswordCode.getText().toString().trim(),edtForgetPasswordPassword.getText().toString().trim());
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.msg);
            new TimerUtil(tvForgetPasswordCode).timers();
        }
    }

    /**
     * Only code 1 counts as success and finishes the screen. Other codes show the message and keep
     * the form open for another try.
     */
    @Override
    public void getForgetResponse(BaseResponse response) {
        if (response != null) {
            showToast(response.msg);
            if (response.code == 1) {
                finish();
            }
        }
    }
}
