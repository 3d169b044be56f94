/*
 * Callbacks that deliver the registration response and the registration-agreement response back to
 * the screen.
 */
package com.ixvera.login.login.presenter;

import com.ixvera.login.login.bean.RegisterResponse;
import com.ixvera.network.noHttp.bean.BaseResponse;

public interface IRegisterView {

    void getRegisterResponse(RegisterResponse loginResponse);
    void getRegisterAgreement(BaseResponse loginResponse);
}
