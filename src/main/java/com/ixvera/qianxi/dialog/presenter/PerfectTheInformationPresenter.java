/*
 * Posts the six profile fields as form parameters to one endpoint and passes the parsed
 * LoginResponse to the view on success. On failure only a toast with the server message is shown
 * and the view is not called, so the caller gets no completion signal for errors. The activity
 * serves as the context for both the request and the toast.
 */
package com.ixvera.qianxi.dialog.presenter;

import android.app.Activity;

import com.ixvera.common.utils.ToastUtils;
import com.ixvera.login.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;

public class PerfectTheInformationPresenter implements PerfectTheInformationImpl {
    private PerfectTheInformationView mView;
    private Activity mActivity;

    public PerfectTheInformationPresenter(Activity activity, PerfectTheInformationView view) {
        mActivity = activity;
        mView = view;
    }

    //完善注册信息
    @Override
    public void putPerfectTheInformation(String userId, String headImg, String userNickName, String sex, String birthday, String registerAddress) {
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("631334288496a"))
                .addParam("user_id", userId)
                .addParam("head_img", headImg)
                .addParam("user_nickname", userNickName)
                .addParam("sex", sex)
                .addParam("birthday", birthday)
                .addParam("register_address", registerAddress)

                .build().postAsync(new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                // This runs without a null check, so the view must still be usable when the reply
                // arrives.
                mView.putPerfectTheInformation(data);
            }

            @Override
            public void onFail(int errCode, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });


    }
}
