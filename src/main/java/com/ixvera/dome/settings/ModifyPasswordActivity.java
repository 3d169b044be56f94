/*
 * Lets the user set a new login password or a new payment password, chosen by the type extra,
 * using phone verification data that arrives in the launching bundle. getBundleData must run
 * before initViewsAndEvents, because type decides the title, hints, length limits and input
 * filters. onViewClicked later checks the same type to pick the validation rules and the request.
 * The entered password goes to the server together with the phone and code from the bundle, and a
 * reply code of 1 closes the screen.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.common.utils.InputCheckUtil;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.dome.settings.presenter.ModifyPasswordPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.regex.Pattern;

@Route(path = "/settings/modify_password")
public class ModifyPasswordActivity extends BaseActivity implements CommonBack<BaseResponse> {

    /**
     * Named type values; the code below compares type against the literal 1 and treats every other
     * value as the payment-password mode.
     */
    public static final int MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY = 1;
    public static final int MODIFY_PASSWORD_ACTIVITY_PHONE_VERIFICATION_CODE_TYPE_KEY = 2;
    @BindView(R2.id.ll_wallet_bind_phone_title)
    LinearLayout llytTitle;
    @BindView(R2.id.view_line)
    View viewLine;
    @BindView(R2.id.edt_modify_password)
    EditText edtModifyPassword;
    @BindView(R2.id.edt_modify_new_password)
    EditText edtModifyNewPassword;
    @BindView(R2.id.tv_modify_password_submit)
    TextView tvModifyPasswordSubmit;

    private ModifyPasswordPresenter presenter;
    private boolean isEyePassword = true;
    private String mPhone;
    private String mCode;

    /**
     * Defaults to 0, and Bundle.getInt also returns 0 when the key is absent, so a launch without
     * a type opens the payment-password form.
     */
    public int type = 0;

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // Phone and code are forwarded unchanged as request parameters; a missing key leaves them
        // null.
        mPhone = extras.getString("phone");
        type = extras.getInt("type");
        mCode = extras.getString("code");
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance().getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }


    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new ModifyPasswordPresenter(mActivity);
        // In login mode each field takes up to 12 letters or digits, masked as dots; the else
        // branch allows up to 6 digits.
        if (type == 1) {
            initTitle("修改密码");
            edtModifyNewPassword.setHint("请输入新密码");
            edtModifyNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            edtModifyNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtModifyPassword.setHint("请再次输入新密码");
            edtModifyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtModifyPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            addTextWatcher(edtModifyNewPassword);
            addTextWatcher(edtModifyPassword);
        } else {
            initTitle("修改支付密码");
            edtModifyNewPassword.setHint("请输入新支付密码");
            edtModifyNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            edtModifyNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtModifyPassword.setHint("请再次输入新支付密码");
            edtModifyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtModifyPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            addTextWatcherNum(edtModifyNewPassword);
            addTextWatcherNum(edtModifyPassword);
        }

    }

    // Strips every non-digit character as it is typed
    private void addTextWatcherNum(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = evPwd.getText().toString();
                String result = Pattern.compile("[^0-9]").matcher(text).replaceAll("").trim();
                // The equality check ends the loop: setText fires onTextChanged again, and on that
                // pass the text is already clean, so nothing is set. Example: typing 12a gives 12,
                // and the second call finds 12 unchanged.
                if (!text.equals(result)) {
                    evPwd.setText(result);
                    // Places the cursor after the cleaned text, which may be shorter than the
                    // position the cursor had.
                    evPwd.setSelection(result.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // Strips every character that is not a letter or digit as it is typed
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = evPwd.getText().toString();
                String result = Pattern.compile("[^a-zA-Z0-9]").matcher(text).replaceAll("").trim();
                // This uses the same re-entry guard as the digit watcher: the second onTextChanged
                // caused by setText sees no change.
                if (!text.equals(result)) {
                    evPwd.setText(result);
                    evPwd.setSelection(result.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R2.id.tv_modify_password_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_modify_password_submit) {//-设置密码-确定
            // mPwd holds the first, new-password field and newPwd holds the repeat field, whatever
            // their names suggest.
            String mPwd = edtModifyNewPassword.getText().toString();
            if (StringUtils.isEmpty(mPwd)) {
                // The hint doubles as the prompt, so the message matches whichever mode set it.
                toast(edtModifyNewPassword.getHint().toString());
                return;
            }
            String newPwd = edtModifyPassword.getText().toString();
            if (StringUtils.isEmpty(newPwd)) {
                toast(edtModifyPassword.getHint().toString());
                return;
            }
            if(type==1){
                // The filter caps input at 12, so with this check the accepted length is 6 to 12.
                // Only the first field is length-checked, and the equality test below covers the
                // second.
                if (mPwd.length() < 6) {
                    ToastUtils.show(mActivity,"请输入数字和字母6~12位密码");
                    return;
                }
                if (!InputCheckUtil.isLetterDigit(mPwd)) {
                    ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
                    return;
                }
                if (!InputCheckUtil.isLetterDigit(newPwd)) {
                    ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
                    return;
                }
                if (!newPwd.equals(mPwd)) {
                    ToastUtils.show(mActivity, "两次输入的密码不一致");
                    return;
                }
                // Sent with the top activity as the request's context and with the string type 2.
                // A code of 1 in the reply closes the screen; any other code or a failure shows
                // the server's message.
                ProRequest.get(ActivityUtils.getTopActivity()).setUrl(SettingsRequestApi.getUrl("5caeeba9866aa"))
                        .addParam("mobile", mPhone)
                        .addParam("code", mCode)
                        .addParam("password", mPwd)
                        .addParam("type", "2")
                        .build().postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        if (response.code == 1) {
                            toast("修改成功");
                            // finish runs only after a code of 1, so a refused reply keeps the
                            // entered text for another try.
                            finish();
                        } else {
                            toast(response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A network failure shows the message from the request layer and leaves
                        // the screen open.
                        toast(msg);
                    }
                });

            }else {

                // With the 6-character filter this makes the length exactly 6. For example, 12345
                // is refused and 123456 passes.
                if (mPwd.length() < 6) {
                    toast("支付密码必须6位");
                    return;
                }
                if (!mPwd.equals(newPwd)) {
                    toast("两次输入的密码不一致");
                    return;
                }

                // In the payment variant the password goes as pay_password and type is sent as the
                // number 6.
                ProRequest.get(ActivityUtils.getTopActivity()).setUrl(SettingsRequestApi.getUrl("5f69e1b6a9b68"))
                        .addParam("mobile", mPhone)
                        .addParam("code", mCode)
                        .addParam("pay_password", mPwd)
                        .addParam("type", 6)
                        .build().postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        if (response.code == 1) {
                            toast("修改成功");
                            finish();
                        } else {
                            toast(response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });

            }

        }
    }


    /**
     * CommonBack callbacks: a success shows a toast and closes the screen, and an error shows the
     * message. The submit requests above use their own callbacks instead.
     */
    @Override
    public void getSucc(BaseResponse baseModel) {
        ToastUtils.show(mActivity, "修改成功");
        finish();
    }

    @Override
    public void getError(int code, String msg) {
        toast(msg);
    }
}
