/*
 * Runs a phone-number registration screen: it checks the phone and password input, then asks
 * CodePresenter for a verification code or RegisterPresenter for the registration, and handles
 * their answers in getCodeResponse and getRegisterResponse. The isCheck flag, flipped by the
 * checkbox image, must be true before any registration request is sent. A registration answer that
 * carries data stores the returned user info, refreshes the common headers, opens "/main/complete"
 * and closes this screen. The agreement and privacy links fetch a document by id 1 or 2 and show
 * it in a web view.
 */
package com.ixvera.login.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.common.BaseGoto;
import com.ixvera.common.utils.InputCheckUtil;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.TimerUtil;
import com.ixvera.login.LoginRequestApi;
import com.ixvera.login.R2;
import com.ixvera.login.login.bean.CodeResponse;
import com.ixvera.login.login.bean.RegisterResponse;
import com.ixvera.qianxi.base.bean.TreatyBean;
import com.ixvera.login.login.presenter.CodePresenter;
import com.ixvera.login.login.presenter.ICodeView;
import com.ixvera.login.login.presenter.IRegisterView;
import com.ixvera.login.login.presenter.RegisterPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.CommonConfig;

import java.util.regex.Pattern;

/**
 * Registered under "/login/register" so other modules can open this screen through ARouter by
 * path.
 */
@Route(path = "/login/register")
public class RegisterActivity extends BaseActivity implements IRegisterView, ICodeView {
    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.edt_code)
    EditText edtCode;
    @BindView(R2.id.edt_invitation_code)
    EditText edt_invitation_code;
    @BindView(R2.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R2.id.edt_password)
    EditText edtPassword;
    @BindView(R2.id.tv_register)
    TextView tvRgister;
    @BindView(R2.id.llyt_agree)
    LinearLayout llytAgree;
    @BindView(R2.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R2.id.iv_agree_check)
    ImageView ivAgreeCheck;

    /**
     * Both presenters get this activity as their view and report back through the IRegisterView
     * and ICodeView callbacks below.
     */
    private RegisterPresenter mPresenter;
    private CodePresenter mCodePresenter;

    private String agreementString;
    //是否同意 敏感协议
    private boolean isCheck;

    @Override
    protected void getIntentData(Intent data) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler; until this call the view
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new RegisterPresenter(this);
        mCodePresenter = new CodePresenter(this);
        //获取注册协议
        mPresenter.registerAgreementRequest();
        addTextWatcher(edtPassword);
    }

    @OnClick({R2.id.tv_login_get_code, R2.id.tv_register, R2.id.llyt_agree, R2.id.iv_agree_check,
            R2.id.iv_show_password, R2.id.tv_agreement, R2.id.ll_register_go_login, R2.id.tv_rivacy_protocol})
    public void onViewClicked(View view) {
        // One handler serves all clicked views, choosing a branch by the view's id.
        int id = view.getId();
        if (id == R.id.tv_agreement) {
            // Id 1 loads the user agreement and id 2 the privacy policy, both through getConfig.
            getConfig(1);
        } else if (id == R.id.tv_rivacy_protocol) {
            getConfig(2);
        } else if (id == R.id.tv_login_get_code) {
            String phone = edtPhone.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                showToast("电话号码不能为空");
                return;
            }
            if (!InputCheckUtil.checkPhoneNum12(phone)) {
                showToast("电话号码格式不正确");
                return;
            }
            // Sent only after the phone has passed both the empty check and the checkPhoneNum12
            // format check.
            mCodePresenter.codeRequest(phone, "1", "");
        } else if (id == R.id.tv_register) {
            // The agreement check comes first, so an unticked box blocks registration before any
            // input is looked at.
            if (!isCheck) {
                showToast("请先阅读并同意《用户注册协议》和《隐私政策》");
                return;
            }

            String phone = edtPhone.getText().toString().trim();
            String pwd = edtPassword.getText().toString().trim();

            if (StringUtils.isEmpty(phone)) {
                showToast("电话号码不能为空");
                return;
            }
            if (!InputCheckUtil.checkPhoneNum12(phone)) {
                showToast("电话号码格式不正确");
                return;
            }
            // An empty password and a wrong-length one both show the field's hint text as the
            // message.
            if (TextUtils.isEmpty(pwd)) {
                toast(edtPassword.getHint().toString());
                return;
            }
            // Lengths 6 to 12 inclusive pass, counted after trim: "abc12" (5) is refused, "abc123"
            // (6) is accepted. The text watcher has already removed every non-alphanumeric
            // character.
            if (pwd.length() < 6 || pwd.length() > 12) {
                toast(edtPassword.getHint().toString());
                return;
            }

            // The verification code and invitation code are trimmed but not checked here, so
            // either may be sent empty.
            mPresenter.registerRequest(phone, pwd,
                    edtCode.getText().toString().trim(),
                    edt_invitation_code.getText().toString().trim());
        } else if (id == R.id.iv_agree_check) {
            // Each tap flips the flag, and the checkbox image follows it so the user sees the
            // current state.
            isCheck = !isCheck;
            if (isCheck) {
                ivAgreeCheck.setImageResource(R.mipmap.icon_address_checkbox_checked);
            } else {
                ivAgreeCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
            }
        } else if (id == R.id.iv_show_password) {
            // The selected state of the eye icon records whether the password is shown: selected
            // means plain text.
            ivShowPassword.setSelected(!ivShowPassword.isSelected());
            if (ivShowPassword.isSelected()) {
                //显示密码
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation is swapped.
            edtPassword.setSelection(edtPassword.getText().length());
        } else if (id == R.id.ll_register_go_login) {
            finish();
        }
    }

    @Override
    public void getRegisterResponse(RegisterResponse registerResponse) {
        // A null response is ignored; any other response shows its message, but only one with data
        // logs the user in.
        if (registerResponse != null) {
            showToast(registerResponse.msg);
            if (registerResponse.data != null) {
                AccountManger.getInstance().setUserInfo(registerResponse.data.userinfo);
                // Called after the user info is stored, then the screen finishes so Back does not
                // return to registration.
                CommonConfig.setHeaders();
                ARouter.getInstance().build("/main/complete").navigation();
                finish();
            }

        }
    }

    @Override
    public void getRegisterAgreement(BaseResponse baseResponse) {

        // Whatever the agreement request returns, the field is only set to an empty string.
        agreementString = "";

    }

    @Override
    public void getCodeResponse(CodeResponse codeResponse) {
        if (codeResponse != null) {
            // The code is added to the toast only when the response carries one; otherwise just
            // the message is shown.
            if (codeResponse.data != null && codeResponse.data.code != null) {
                showToast(codeResponse.msg + "  验证码为：" + codeResponse.data.code);
            } else {
                toast(codeResponse.msg);
            }
            // TimerUtil runs on the get-code button for every non-null response, with or without a
            // code in it.
            new TimerUtil(tvLoginGetCode).timers();
        }
    }

    /**
     * Posts the document id to the LoginRequestApi endpoint. On success with data, it opens the
     * document's name and content in a web view with a white bar and a black back icon; on failure
     * it toasts the error message.
     */
    private void getConfig(int id) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("6313297d98bfb"))
                .addParam("id", id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null) {
                            if (data.data != null) {
                                BaseGoto.toWebView(mActivity, data.data.getName(),
                                        data.data.getContent(), R.color.white,
                                        R.mipmap.ic_back_black, true);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    //正则表达式过滤非数字与字母不允许输入中文
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = evPwd.getText().toString();
                // Removes every character outside a-z, A-Z and 0-9, then trims; for example "ab
                // 中1" becomes "ab1".
                String result = Pattern.compile("[^a-zA-Z0-9]").matcher(text).replaceAll("").trim();
                if (!text.equals(result)) {
                    // setText fires onTextChanged again, but the cleaned text then equals its own
                    // result, so the rewrite stops after one pass.
                    evPwd.setText(result);
                    // Moves the cursor to the end, because replacing the text would otherwise
                    // leave it somewhere else.
                    evPwd.setSelection(result.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
