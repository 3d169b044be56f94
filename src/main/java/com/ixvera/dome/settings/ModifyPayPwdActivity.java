/*
 * Runs a three-stage pay-password change on one PasswordView. The user enters the current
 * password, then a new one, then the new one again, and a matching pair is sent to the server. The
 * step field is the shared state: passwordComplete advances it and captures the entry, backPressed
 * steps it back, and a rejected request resets it to 1. tvTwo and tvThree change background to
 * show how far the flow has reached.
 */
package com.ixvera.dome.settings;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.common.widget.PasswordView;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;

@Route(path = "/settings/feedback_modify_pwd_pay")
public class ModifyPayPwdActivity extends BaseActivity {

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_text)
    PasswordView etText;
    /**
     * Current stage: 1 is entering the old password, 2 the new password, 3 the confirmation. Only
     * these three values are ever assigned.
     */
    private int step = 1;
    private String newPwd;
    private String pwd;
    private String oldPwd;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd_pay;
    }

    @Override
    protected void initViewsAndEvents() {

        etText.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String text) {

            }

            @Override
            public void passwordClear() {

            }

            @Override
            public void passwordComplete() {
                // Each stage stores the completed entry and clears the input before moving on, so
                // the next stage starts empty. Example: entries 111111, 222222, 222222 leave
                // oldPwd 111111 and newPwd 222222 and trigger upDataPwd().
                if (step == 1) {
                    oldPwd = etText.getPassword();
                    etText.clearPassword();
                    tvTwo.setBackgroundResource(R.drawable.shape_one_select);
                    tvHint.setText("请设置新支付密码");
                    step = 2;
                } else if (step == 2) {
                    newPwd = etText.getPassword();
                    etText.clearPassword();
                    tvThree.setBackgroundResource(R.drawable.shape_one_select);
                    tvHint.setText("请再次输入新支付密码");
                    step = 3;
                } else if (step == 3) {
                    pwd = etText.getPassword();
                    // On a mismatch, step stays 3 and the input is not cleared here.
                    if (newPwd.equals(pwd)) {
                        upDataPwd();
                    } else {
                        toast("两次密码不一致");
                    }
                }
            }

            @Override
            public void keyEnterPress(String number, boolean isBackspace) {

            }
        });

    }

    /**
     * Sends the old and new passwords; pwd, the confirmation, is only used for the comparison in
     * passwordComplete.
     */
    private void upDataPwd() {
        ProRequest.get(ModifyPayPwdActivity.this)
                .setUrl(SettingsRequestApi.getUrl("5f69dfd20a8c5"))
                .addParam("pay_password", oldPwd)
                .addParam("new_pay_password", newPwd)
                .addParam("type", 1)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        if (response.isSucc()) {
                            toast("修改成功");
                            finish();
                        } else {
                            // A rejection returns the whole flow to stage 1: the hint, both
                            // progress markers and all three stored passwords are reset.
                            toast(response.msg);
                            etText.clearPassword();
                            tvHint.setText("请输入支付密码 以验证身份");
                            tvTwo.setBackgroundResource(R.drawable.shape_one_deft);
                            tvThree.setBackgroundResource(R.drawable.shape_one_deft);
                            pwd = "";
                            newPwd = "";
                            oldPwd = "";
                            step = 1;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        backPressed();
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    /**
     * Undoes one stage per back press or back-arrow tap, and only at stage 1 does it close the
     * screen. Stored passwords are left in place and are overwritten when the stage is completed
     * again.
     */
    private void backPressed() {
        if (step == 1) {
            finish();
        } else if (step == 2) {
            tvTwo.setBackgroundResource(R.drawable.shape_one_deft);
            tvHint.setText("请输入支付密码 以验证身份");
            etText.clearPassword();
            step = 1;
        } else if (step == 3) {
            tvThree.setBackgroundResource(R.drawable.shape_one_deft);
            tvHint.setText("请设置新支付密码");
            etText.clearPassword();
            step = 2;
        }
    }
}
