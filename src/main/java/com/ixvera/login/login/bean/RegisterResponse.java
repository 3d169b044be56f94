/*
 * Response bean for registration, shaped like the login response: a nested data object holding the
 * user's UserInfo.
 */
package com.ixvera.login.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.base.bean.UserInfo;

import java.io.Serializable;

public class RegisterResponse extends BaseResponse{

    public LoginData data;

    public class LoginData implements Serializable {
        public UserInfo userinfo;
    }
}
