/*
 * Presenter behind the login screen: each method builds a POST through ProRequest with the view's
 * Activity as context and forwards a successful LoginResponse to the matching ILoginView callback.
 * Password and code logins both end in getLoginResponse, the social-binding login also passes back
 * the profile map it was given, and the type-plus-union-ID login goes to loginTripartite. On
 * failure no view callback runs; only the last method logs the message.
 */
package com.ixvera.login.login.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.ixvera.login.LoginRequestApi;
import com.ixvera.login.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.Map;

public class LoginPresenter implements ILoginImpl {

    private Activity mActivity;
    private ILoginView mView;

    /**
     * The view must be an Activity; the constructor casts it to use as the request context for
     * every call.
     */
    public LoginPresenter(ILoginView view) {
        mView=view;
        mActivity = (Activity) view;
    }


    @Override
    public void loginRequest(String mobile, String pass) {

        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("5c78dbfd977cf"))
                .addParam("mobile",mobile)
                .addParam("password",pass)
                .setLoading(true)
                .build().postAsync(true, new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                mView.getLoginResponse(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void codeLoginRequest(String mobile, String code) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("5c78dca45ebc1"))
                .addParam("mobile",mobile)
                .addParam("code",code)
                .setLoading(true)
                .build().postAsync(new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                mView.getLoginResponse(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void socialLoginRequest(String mobile, String code, String password, String invite_code, String type, Map<String, String> openid) {

        // Turns the profile's gender text into the number sent: exactly "男" gives 1, and anything
        // else, including a missing key, gives 2.
        int gender;
        if("男".equals(openid.get("gender"))){
             gender=1;
        }else {
            gender=2;
        }
        // Prefers unionid as the sent unionId and falls back to openid when unionid is null or
        // empty; for example, unionid "" and openid "o1" send unionId "o1", while openId is sent
        // separately as "o1" too.
        String uid;
        if(TextUtils.isEmpty(openid.get("unionid"))){
            uid=openid.get("openid");
        }else {
            uid=openid.get("unionid");
        }
        // The profile map also supplies name, province, city and profile_image_url; a key the map
        // lacks comes back as null and is passed along as such.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("5d7757d28d076"))
                .addParam("mobile",mobile)//绑定手机号
                .addParam("code", code)//验证码
                .addParam("unionId", uid)//授权UID
                .addParam("nickName", openid.get("name"))//昵称
                .addParam("gender", gender)//1男、2女
                .addParam("province", openid.get("province"))//地址传参
                .addParam("avatarUrl", openid.get("profile_image_url"))//头像
                .addParam("city", openid.get("city"))//地址传参
                .addParam("client_id", "android")
                .addParam("type", type)
                .addParam("openId", openid.get("openid"))
                .addParam("password", password)//密码
                .addParam("invite_code", invite_code)//邀请码
                .addParam("register_id", "")
                .build().postAsync(true, new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {

                // The same openid map is returned with the result, so the view still has the
                // social profile after the request.
                mView.getWXLoginResponse(data,openid);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void loginTripartite(String type, String wx_unionid) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("5d7660a421e69"))// 三方登录
                .addParam("type",type)
                .addParam("wx_unionid",wx_unionid)
                .build().postAsync(new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                mView.loginTripartite(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Unlike the other requests here, a failure of this call is written to the log
                // with its message.
                Log.e("三方登录：",msg);


            }
        });
    }
}
