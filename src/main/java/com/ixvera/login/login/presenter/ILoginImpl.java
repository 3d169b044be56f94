/*
 * Contract for the login presenter: password login, code login, social login with phone binding,
 * and login by type and union ID.
 */
package com.ixvera.login.login.presenter;

import java.util.Map;

public interface ILoginImpl {
    void loginRequest(String mobile, String pass);
    void codeLoginRequest(String mobile, String code);
    void socialLoginRequest(String mobile, String code, String password, String invite_code, String type, Map<String, String> openid);
    void loginTripartite(String type, String wx_unionid);
}
