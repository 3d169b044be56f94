/*
 * Callbacks for login results: password or code login, social-binding login together with its
 * profile map, and the type-plus-union-ID login.
 */
package com.ixvera.login.login.presenter;

import com.ixvera.login.login.bean.LoginResponse;

import java.util.Map;

public interface ILoginView {

    void getLoginResponse(LoginResponse loginResponse);
    void getWXLoginResponse(LoginResponse loginResponse, Map<String, String> data);
    void loginTripartite(LoginResponse loginResponse);
}
