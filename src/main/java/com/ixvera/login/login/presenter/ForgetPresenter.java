/*
 * Presenter for the forgot-password screen: it posts the mobile number, verification code and new
 * password, and hands a successful BaseResponse to the view.
 */
package com.ixvera.login.login.presenter;

import android.app.Activity;

import com.ixvera.login.LoginRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class ForgetPresenter implements IForgetImpl{

    private Activity mActivity;
    private IForgetView mView;

    /**
     * The view must also be an Activity, since the constructor casts it to serve as the request
     * context.
     */
    public ForgetPresenter(IForgetView view) {
        mView=view;
        mActivity = (Activity) view;
    }


    @Override
    public void forgetRequest(String mobile, String code, String password) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("5caeeba9866aa"))
                .addParam("mobile",mobile)
                .addParam("code",code)
                .addParam("password",password)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mView.getForgetResponse(data);
            }

            // On failure the view gets no callback, so the screen hears nothing back from a failed
            // reset.
            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }
}
