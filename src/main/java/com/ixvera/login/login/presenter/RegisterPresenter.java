/*
 * Presenter behind the registration screen: one request posts mobile, code, password and invite
 * code and passes the RegisterResponse to the view, the other fetches the registration agreement
 * and passes the raw BaseResponse on. The view must be an Activity, because the constructor casts
 * it for the request context. Failures reach neither view callback.
 */
package com.ixvera.login.login.presenter;

import android.app.Activity;

import com.ixvera.login.LoginRequestApi;
import com.ixvera.login.login.bean.RegisterResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class RegisterPresenter implements IRegisterImpl{

    private Activity mActivity;
    private IRegisterView mView;

    public RegisterPresenter(IRegisterView view) {
        mView=view;
        mActivity = (Activity) view;
    }


    @Override
    public void registerRequest(String mobile, String pass, String code, String invite_code) {
        // Parameter order here differs from the method signature: the code is added before the
        // password.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("5cad9f63e4f94"))
                .addParam("mobile",mobile)
                .addParam("code",code)
                .addParam("password",pass)
                .addParam("invite_code",invite_code)
                .addParam("type","0")
                .setLoading(true)
                .build().postAsync(true, new ICallback<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse data) {
                mView.getRegisterResponse(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });

    }

    @Override
    public void registerAgreementRequest() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("6313297d98bfb"))
                .addParam("id",15)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mView.getRegisterAgreement(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });

    }


}
