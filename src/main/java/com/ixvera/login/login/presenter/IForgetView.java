/*
 * Callback through which the forgot-password presenter delivers the server response to its screen.
 */
package com.ixvera.login.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;

public interface IForgetView {

    void getForgetResponse(BaseResponse baseResponse);
}
