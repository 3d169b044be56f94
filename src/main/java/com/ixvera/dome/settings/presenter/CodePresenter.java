/*
 * Sends verification codes in two chained requests: the first returns a check code, and the second
 * posts the mobile number, type and that check code, then passes the response to the view.
 * checkCode posts a user-entered code for verification separately. Failures on every request are
 * shown as a toast. The view must also be an Activity, because the constructor casts it.
 */
package com.ixvera.dome.settings.presenter;

import android.app.Activity;

import com.ixvera.common.utils.ToastUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.login.LoginRequestApi;
import com.ixvera.login.login.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.manager.AccountManger;

import java.util.HashMap;
import java.util.Map;

public class CodePresenter implements ICodeImpl {

    /**
     * The same object as mView; the cast throws ClassCastException if the view is not an Activity.
     */
    private Activity mActivity;

    private ICodeView mView;

    public CodePresenter(ICodeView view) {
        mView = view;
        mActivity = (Activity) mView;
    }

    @Override
    public void codeRequest(final String mobile, final String type) {
        // This first request carries no parameters; only its data.code is used, as check_code in
        // getCode.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("64ffbf18aba49"))
                .build()
                .postAsync(true, new ICallback<CodeResponse>() {

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }

                    @Override
                    public void onSuccess(CodeResponse result) {
                        getCode(mobile, type, result.data.code);
                    }

                });
    }

    /**
     * Runs only after codeRequest succeeds, with the code that request returned.
     */
    private void getCode(String mobile, String type, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("check_code", code);
        map.put("type", type);
        map.put("is_test", "0");
        // For type "4" the logged-in user's id is added when user info is present; otherwise the
        // request is sent without it.
        if ("4".equals(type)) {
            UserInfo bean = AccountManger.getInstance().getUserInfo();
            if (bean != null)
                map.put("user_id", bean.id);
        }

        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("5b5bdc44796e8"))
                .addParams(map)
                .build()
                .postAsync(true, new ICallback<CodeResponse>() {
                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }

                    @Override
                    public void onSuccess(CodeResponse result) {
                        // Unlike checkCode, this path does not null-check the view.
                        mView.getCodeResponse(result);
                    }

                });
    }

    @Override
    public void checkCode(String mobile, String code, String type) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("5f6db4db8abcf"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (mView != null) {
                            mView.checkCodeResponse(result);
                        }
                    }

                });
    }
}
