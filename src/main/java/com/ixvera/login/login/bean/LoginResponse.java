/*
 * Response bean for login requests; the nested data object carries the logged-in user's UserInfo.
 */
package com.ixvera.login.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.base.bean.UserInfo;

import java.io.Serializable;

public class LoginResponse extends BaseResponse{


    public LoginData data;


    public class LoginData implements Serializable {

        public UserInfo userinfo;

    }
}
