/*
 * Checks password form input locally, showing a toast and returning at the first failed check, and
 * then posts the request. submitPassword changes the password of the logged-in account;
 * submitForgetPassword resets a password by mobile number and code, with type "2". Results are
 * passed to the CommonBack given with each call.
 */
package com.ixvera.dome.settings.presenter;

import android.app.Activity;

import com.ixvera.common.utils.InputCheckUtil;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.manager.AccountManger;

public class ModifyPasswordPresenter {

    private Activity mActivity;

    public ModifyPasswordPresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Checks run in order: new password empty, confirmation empty, then mismatch. After they pass,
     * password_code carries the new value and password carries the confirmation.
     */
    public void submitPassword(String passwordN, String passwordC, final CommonBack<BaseResponse> mView) {
        if (StringUtils.isEmpty(passwordN)) {
            ToastUtils.show(mActivity, "请输入新密码");
            return;
        }
        if (StringUtils.isEmpty(passwordC)) {
            ToastUtils.show(mActivity, "请输入确认密码");
            return;
        }
        if (!passwordN.equals(passwordC)) {
            ToastUtils.show(mActivity, "两次密码输入不一致");
            return;
        }

        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("5da9ab4c4c7af"))
                .addParam("password_code", passwordN)
                .addParam("password", passwordC)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    // A failed request is silent here: no toast and no callback.
                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (mView == null) {
                            return;
                        }

                        // The callback gets every successful response, including ones whose code
                        // is not 1, before the toast is chosen.
                        mView.getSucc(result);
                        if (result.code == 1) {
                            // Stores the current user info object again unchanged.
                            AccountManger.getInstance().setUserInfo(AccountManger.getInstance().getUserInfo());
                            ToastUtils.show(mActivity, "修改成功");
                        } else {
                            ToastUtils.show(mActivity, result.msg);
                        }
                    }

                });
    }

    /**
     * Checks run in this order: mobile, code, both passwords present, new password at least 6
     * characters, letter-digit check on each, then equality. For example, "ab12" stops at the
     * length check before the letter-digit checks run.
     */
    public void submitForgetPassword(String mobile, String code, String passwordN, String passwordC, final CommonBack<BaseResponse> mView) {
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.show(mActivity, "请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(mActivity, "请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(passwordN)) {
            ToastUtils.show(mActivity, "请输入密码");
            return;
        }
        if (StringUtils.isEmpty(passwordC)) {
            ToastUtils.show(mActivity, "请输入密码");
            return;
        }
        if (passwordN.length() < 6) {
            ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
            return;
        }
        if (!InputCheckUtil.isLetterDigit(passwordN)) {
            ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");

            return;
        }
        if (!InputCheckUtil.isLetterDigit(passwordC)) {
            ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");

            return;
        }
        if (!passwordN.equals(passwordC)) {
            ToastUtils.show(mActivity, "两次输入的密码不一致");

            return;
        }
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("5caeeba9866aa"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("password", passwordN)
                .addParam("type", "2")
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // The callback is not null-checked here, unlike in submitPassword.
                        mView.getError(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        // A server code of 1 counts as success; any other code goes to getError
                        // with the server's message.
                        if (result.code == 1) {
                            mView.getSucc(result);
                        }else {
                            mView.getError(result.code, result.msg);

                        }
                    }

                });
    }
}
