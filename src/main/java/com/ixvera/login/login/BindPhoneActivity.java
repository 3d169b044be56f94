/*
 * Screen where a user arriving from a QQ or WeChat sign-in links a phone number. The social
 * account fields come in through the intent, the code request goes through CodePresenter, and the
 * final bind goes through LoginPresenter.socialLoginRequest; both requests use type "5". Results
 * return through the ICodeView and ILoginView callbacks. A bind that returns data stores the user,
 * refreshes request headers, routes to "/main/main" and finishes the activities tracked by
 * AppManager.
 */
package com.ixvera.login.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.common.baseapp.AppManager;
import com.ixvera.common.utils.InputCheckUtil;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.TimerUtil;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.login.R;
import com.ixvera.login.R2;
import com.ixvera.login.login.bean.CodeResponse;
import com.ixvera.login.login.bean.LoginResponse;
import com.ixvera.login.login.presenter.CodePresenter;
import com.ixvera.login.login.presenter.ICodeView;
import com.ixvera.login.login.presenter.ILoginView;
import com.ixvera.login.login.presenter.LoginPresenter;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.CommonConfig;

import java.util.Map;

public class BindPhoneActivity extends BaseActivity implements ILoginView, ICodeView {

    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.ed_bind_phone)
    EditText edBindPhone;
    @BindView(R2.id.ed_bind_code)
    EditText edBindCode;
    @BindView(R2.id.tv_bind_get_code)
    TextView tvBindGetCode;
    @BindView(R2.id.edt_password)
    EditText edtPassword;
    @BindView(R2.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R2.id.ed_bind_invite)
    EditText edBindInvite;
    @BindView(R2.id.iv_code_see)
    ImageView ivCodeSee;
    @BindView(R2.id.tv_bind_submit)
    TextView tvBindSubmit;
    /**
     * True means the password field is currently masked, so the first tap reveals it. isEyeInvite
     * plays the same role for the invite field.
     */
    private boolean isEyePassword = true;
    private boolean isEyeInvite = true;
    private LoginPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * Social account fields from the previous sign-in screen. The activity must be started with a
     * "qqwxmap" extra holding a Map, because this cast is unchecked and the map is read on both
     * requests.
     */
    private Map<String, String> mMap;
    @Override
    protected void getIntentData(Intent intent) {
        mMap = (Map<String, String>) getIntent().getExtras().get("qqwxmap");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定手机号");
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);

    }

    /**
     * BindView fields stay null until this bind runs. It follows super.onCreate because the layout
     * must already be inflated for the views to be found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.img_back, R2.id.tv_bind_get_code, R2.id.iv_show_password, R2.id.iv_code_see, R2.id.tv_bind_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_bind_get_code) {
            if (StringUtils.isEmpty(edBindPhone.getText().toString().trim())) {
                showToast("手机号不能为空");
                return;
            }
            // The key depends on the map's "unionid" entry. A non-empty entry gives "wx_unionid",
            // and a missing or empty one gives "qq_unionid".
            String key;
            if (TextUtils.isEmpty(mMap.get("unionid"))) {
                key = "qq_unionid";
            } else {
                key = "wx_unionid";
            }
            mCodePresenter.codeRequest(edBindPhone.getText().toString().trim(),"5",key);
        } else if (id == R.id.iv_show_password) {
            // HideReturnsTransformationMethod shows the text in plain form, and
            // PasswordTransformationMethod masks it again. The flag flips after each tap.
            if (isEyePassword) {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            isEyePassword = !isEyePassword;
        } else if (id == R.id.iv_code_see) {
            if (isEyeInvite) {
                edBindInvite.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edBindInvite.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            isEyeInvite = !isEyeInvite;
        } else if (id == R.id.tv_bind_submit) {
            // Checks run in this order: phone present, phone format through checkPhoneNum12, then
            // code present. Password and invite are sent as typed, even when empty, along with the
            // social map.
            String phone = edBindPhone.getText().toString().trim();
            String code = edBindCode.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                ToastUtils.show(mActivity, "请输入手机号");
                return;
            } else if (!InputCheckUtil.checkPhoneNum12(phone)) {
                ToastUtils.show(mActivity, "请输入正确的手机号");
                return;
            } else if (StringUtils.isEmpty(code)) {
                ToastUtils.show(mActivity, "请输入验证码");
                return;
            }
            mPresenter.socialLoginRequest(phone, code,  edtPassword.getText().toString().trim(),  edBindInvite.getText().toString().trim(),  "5", mMap);
        }
    }

    /**
     * A non-null reply shows its message and starts the countdown on the get-code button. A null
     * reply leaves the button as it was.
     */
    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.msg);
            new TimerUtil(tvBindGetCode).timers();
        }
    }

    /**
     * Any non-null reply shows its message, even a failed one. The session is set up only when
     * data is present, and the headers are refreshed after the user info is stored.
     */
    @Override
    public void getWXLoginResponse(LoginResponse response, Map<String, String> map) {
        if (response != null) {
            showToast(response.msg);
        }
        if (response != null && response.data != null) {
            AccountManger.getInstance().setUserInfo(response.data.userinfo);
            CommonConfig.setHeaders();
            routeActivity("/main/main");
            AppManager.getAppManager().finishAllActivity();
        }
    }
    /**
     * Left empty: on this screen only getWXLoginResponse and getCodeResponse act on results.
     */
    @Override
    public void getLoginResponse(LoginResponse response) {

    }

    @Override
    public void loginTripartite(LoginResponse response) {

    }

}
