/*
 * Drives the phone login screen. The user picks password or SMS-code login, enters a phone number
 * and credential, accepts the agreement, and taps login. The click handler validates the input and
 * passes it to LoginPresenter, while CodePresenter requests verification codes. Replies come back
 * through the ILoginView and ICodeView callbacks, which store the user info in AccountManger, call
 * CommonConfig.setHeaders, route to the next screen and close this activity. WeChat login runs
 * through the UMShare listener: its unionid goes to loginTripartite, and its raw map is kept in
 * mMap for the bind-phone screen. Every login path shown here is refused while isTreaty is false.
 */
package com.ixvera.login.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.OnClick;

import com.ixvera.common.BaseGoto;
import com.ixvera.common.utils.InputCheckUtil;
import com.ixvera.common.utils.TimerUtil;
import com.ixvera.login.LoginRequestApi;
import com.ixvera.login.R;
import com.ixvera.login.R2;
import com.ixvera.login.login.bean.CodeResponse;
import com.ixvera.login.login.bean.LoginResponse;
import com.ixvera.qianxi.base.bean.TreatyBean;
import com.ixvera.login.login.presenter.CodePresenter;
import com.ixvera.login.login.presenter.ICodeView;
import com.ixvera.login.login.presenter.ILoginView;
import com.ixvera.login.login.presenter.LoginPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.CommonConfig;
import com.ixvera.qianxi.base.utils.PlatformUtils;
import com.ixvera.share.utils.UMShareUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录
 */
@Route(path = "/login/login")
public class LoginActivity extends BaseActivity implements ILoginView,ICodeView {
    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.edt_password)
    EditText edtPassword;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    @BindView(R2.id.tv_regist)
    TextView tvRegist;
    @BindView(R2.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R2.id.img_login_by_wchat)
    ImageView imgLoginByWchat;
    @BindView(R2.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R2.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R2.id.iv_show_password)
    ImageView ivShowPassword;
    /**
     * An ImageView used as the agreement checkbox; its image is swapped to match isTreaty rather
     * than holding a checked state of its own.
     */
    @BindView(R2.id.cb_treaty)
    ImageView cbTreaty;

    /**
     * Starts false, so each login attempt is refused with a toast until cb_treaty has been tapped
     * an odd number of times.
     */
    private boolean isTreaty = false;


    /**
     * Both presenters are created in initViewsAndEvents with this activity as their view, so they
     * are null before that hook runs.
     */
    private LoginPresenter mPresenter;
    private CodePresenter mCodePresenter;

    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        // Closes the other open activities, so this login screen is the only one left in the
        // stack.
        ActivityUtils.finishOtherActivities(LoginActivity.class);

        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
        // Only the password field gets the character filter; the phone field is validated only
        // when login is tapped.
        addTextWatcher(edtPassword);
    }

    private void addTextWatcher(EditText evPwd){
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 只保留字母和数字
                String content = evPwd.getText().toString();
                // Removes every character outside ASCII letters and digits, so typing "ab_1 2"
                // leaves "ab12".
                Pattern p = Pattern.compile("[^a-zA-Z0-9]");
                Matcher m = p.matcher(content);
                content = m.replaceAll("").trim();
                // Rewrites the field only when something was removed. setText fires this watcher
                // again, but on that second pass the text already matches, so the recursion stops
                // after one extra call.
                if (!evPwd.getText().toString().equals(content)) {
                    evPwd.setText(content);
                    //光标移到末尾
                    evPwd.setSelection(content.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Selects the request that tv_login sends: false means password login, true means SMS-code
     * login. It flips on every tv_login_type click.
     */
    private boolean isLogin = false;
    @OnClick({R2.id.tv_login, R2.id.tv_regist, R2.id.tv_forget_psd, R2.id.img_login_by_wchat, R2.id.cb_treaty, R2.id.tv_login_type, R2.id.tv_login_get_code, R2.id.iv_show_password,
            R2.id.tv_registration_protocol, R2.id.tv_rivacy_protocol})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The label names the mode the user can switch to. When it reads 密码登录 (password login),
        // the screen is in code mode and this click moves it to password mode, and the reverse for
        // the other label.
        if (id ==R.id.tv_login_type) {
            if (isLogin) {
                isLogin = false;
            } else {
                isLogin = true;
            }
            edtPassword.setText("");    //无论切换和否均清除密码栏输入框内容
            if (tvLoginType.getText().toString().trim().equals("密码登录")) {
                tvLoginType.setText("验证码登录");
                tvLoginGetCode.setVisibility(View.GONE);
                // Password mode masks the input, shows the eye toggle and hides the get-code
                // button.
                edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edtPhone.setHint(getString(R.string.login2_input_phone));
                edtPassword.setHint("请输入密码(6~12位字母和数字)");
                ivShowPassword.setVisibility(View.VISIBLE);
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_login_password);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the icon's
                // minimum size is set first.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                edtPassword.setCompoundDrawables(drawableLeft, null, null, null);
            } else {
                tvLoginType.setText("密码登录");
                tvLoginGetCode.setVisibility(View.VISIBLE);
                // Code mode switches to a numeric keypad and shows the get-code button so a code
                // can be requested.
                edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtPhone.setHint(getString(R.string.login2_input_phone));
                edtPassword.setHint(getString(R.string.login2_input_code));
                ivShowPassword.setVisibility(View.GONE);
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_login_code);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                edtPassword.setCompoundDrawables(drawableLeft, null, null, null);
            }
        } else if (id ==R.id.iv_show_password) {
            // The eye icon's selected state is the toggle itself. Selected shows plain text and
            // unselected masks it.
            ivShowPassword.setSelected(!ivShowPassword.isSelected());
            if (ivShowPassword.isSelected()) {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the display change.
            edtPassword.setSelection(edtPassword.getText().length());
        } else if (id ==R.id.tv_login_get_code) {
            if (TextUtils.isEmpty(edtPhone.getText().toString().trim())){
                toast("请输入手机号");
            }else {
                // Passes the trimmed phone with the fixed arguments "3" and "" to CodePresenter;
                // the reply arrives in getCodeResponse.
                mCodePresenter.codeRequest(edtPhone.getText().toString().trim(),"3","");
            }

        } else if (id ==R.id.tv_login) {
            // Hides the keyboard before any validation toast, so the message is not covered.
            hideSoftInput(tvLogin);
            if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                toast("请输入手机号");
                return;
            } else if (!InputCheckUtil.checkPhoneNum12(edtPhone.getText().toString().trim())) {
                toast("请输入正确的手机号");
                return;
            }

            // Checks run in order (phone, format, credential, agreement), so only the first
            // failure is toasted and no request is sent.
            if (!isLogin) {
                if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
                    toast("密码不能为空");
                    return;
                }else if (!isTreaty){
                    toast("请阅读并同意《用户注册协议》和《隐私政策》");
                    return;
                }
                // Password path; the reply is handled in getLoginResponse.
                mPresenter.loginRequest(edtPhone.getText().toString().trim(), edtPassword.getText().toString().trim());

            } else {
                if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
                    toast("验证码不能为空");
                    return;
                }else if (!isTreaty){
                    toast("请先阅读并同意《用户注册协议》和《隐私政策》");
                    return;
                }
                // SMS-code path, sent through the same presenter with the code in place of the
                // password.
                mPresenter.codeLoginRequest(edtPhone.getText().toString().trim(), edtPassword.getText().toString().trim());
            }
        } else if (id ==R.id.tv_login_agree || id ==R.id.cb_treaty) {

            // The image is chosen from the old flag value before the flag flips, so the check mark
            // ends up showing the new state.
            if (!isTreaty) {
                cbTreaty.setImageResource(R.mipmap.ic_check);
            } else {
                cbTreaty.setImageResource(R.mipmap.ic_check_no);
            }
            isTreaty = !isTreaty;
        } else if (id ==R.id.tv_regist) {
            Intent intent = new Intent(mActivity, RegisterActivity.class);
            mActivity.startActivity(intent);
        } else if (id ==R.id.tv_forget_psd) {
            openActivity(ForgetPasswordActivity.class);
        } else if (id ==R.id.img_login_by_wchat) {
            // The agreement is checked before the WeChat install check, so a missing agreement is
            // reported first.
            if (!isTreaty){
                toast("请先阅读并同意《用户注册协议》和《隐私政策》");
                return;
            }
            if (!PlatformUtils.isWeixinAvilible(mActivity)) {
                toast("您还没有安装微信,请先安装微信");
            } else {
                // Starts authorization with authListener. The result can reach it only because
                // onActivityResult forwards to UMShareAPI.
                UMShareUtils.getInstance().authWx(this, authListener);
            }
        } else if (id ==R.id.tv_registration_protocol) {
            // The numbers 1 and 2 are sent as the id parameter, one for each protocol link.
            getConfig(1);
        } else if (id ==R.id.tv_rivacy_protocol) {
            getConfig(2);
        }
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            switch (share_media) {
                case QQ:
                case WEIXIN:
                    // The map is kept so that loginTripartite can hand it to BindPhoneActivity if
                    // the server replies with code -999.
                    mMap = map;
                    // QQ and WEIXIN both send platform type "1" with the unionid entry; any other
                    // platform is ignored.
                    mPresenter.loginTripartite("1", map.get("unionid"));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Error and cancel only show a toast; no field changes, so the user can retry.
            Toast.makeText(mActivity, "微信登录失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mActivity, "微信登录取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    //第三方授权返回的信息
    private Map<String, String> mMap;

    /**
     * On code -999 it opens BindPhoneActivity with a non-empty map under "qqwxmap". Otherwise it
     * stores the user info, refreshes headers and finishes without routing, unlike
     * loginTripartite. A null response is ignored, and msg is toasted in both branches.
     */
    @Override
    public void getWXLoginResponse(LoginResponse response, Map<String, String> map) {
        if (response != null) {
            if (response.code == -999) {
                if (map != null && map.size() > 0) {
                    Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                    Bundle bundle = new Bundle();
                    // The map's runtime class must implement Serializable, or this cast throws.
                    bundle.putSerializable("qqwxmap", (Serializable) map);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                if (response.data != null) {
                    AccountManger.getInstance().setUserInfo(response.data.userinfo);
                    CommonConfig.setHeaders();
                    finish();
                }
            }
            toast(response.msg);
        }
    }

    /**
     * Expects a non-null response, because code is read without a check. The -999 branch forwards
     * mMap, which onComplete set before this request was sent.
     */
    @Override
    public void loginTripartite(LoginResponse response) {
        if (response.code == -999) {
            Intent intent = new Intent(mActivity, BindPhoneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("qqwxmap", (Serializable) mMap);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            if (response.data != null) {
                AccountManger.getInstance().setUserInfo(response.data.userinfo);
                CommonConfig.setHeaders();
                // Unlike getWXLoginResponse, this path opens the main screen before closing.
                routeActivity("/main/main");
                finish();
            }
        }
        toast(response.msg);
    }

    /**
     * Does nothing when response is null. When data is present it stores the account, saves the
     * typed phone, and routes by the is_finish flag before finishing.
     */
    @Override
    public void getLoginResponse(LoginResponse response) {
        if (response != null) {
            toast(response.msg);
            if (response.data != null) {
                AccountManger.getInstance().setUserInfo(response.data.userinfo);
                AccountManger.getInstance().setPhone(edtPhone.getText().toString().trim());
                CommonConfig.setHeaders();
                // Any is_finish other than "1" goes to the completion page; the value must be
                // non-null, or equals throws.
                if (!AccountManger.getInstance().getUserInfo().getIs_finish().equals("1")){
                    //跳转到完善信息页面
                    routeActivity("/main/complete");

                }else {
                    routeActivity("/main/main");
                }

                // Finishes in both branches, so back navigation does not return to login.
                finish();
            }
        }
    }

    /**
     * When data carries a code, the toast shows it after the message; otherwise only msg is shown.
     */
    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null){
            if (response.data != null && response.data.code!= null){
                showToast(response.msg + "  验证码为：" + response.data.code);
            }else {
                toast(response.msg);
            }

            //开始获取验证码倒计时
            new TimerUtil(tvLoginGetCode).timers();
        }
    }

    /**
     * Posts id to the config endpoint and opens the returned name and content in the shared web
     * view with a white background and black back icon. A null response or data opens nothing, and
     * a failure toasts the message.
     */
    private void getConfig(int id) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("6313297d98bfb"))
                .addParam("id", id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {

                        if (response != null && response.data != null) {

                            if (response.data != null && response.data != null) {
                                BaseGoto.toWebView(mActivity, response.data.getName(),response.data.getContent(),R.color.white,R.mipmap.ic_back_black,true);
                            }

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, the UMShare authorization started in onViewClicked never reaches
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The screen reads nothing from its launching intent.
     */
    @Override
    protected void getIntentData(Intent intent) {
    }
}
