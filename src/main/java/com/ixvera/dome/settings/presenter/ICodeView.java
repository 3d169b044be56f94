/*
 * View callbacks that get the send-code reply as CodeResponse and the check reply as BaseResponse.
 */
package com.ixvera.dome.settings.presenter;

import com.ixvera.login.login.bean.CodeResponse;
import com.ixvera.network.noHttp.bean.BaseResponse;

public interface ICodeView {

    void getCodeResponse(CodeResponse response);

    void checkCodeResponse(BaseResponse response);
}
