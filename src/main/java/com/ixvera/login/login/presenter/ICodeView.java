/*
 * Callback through which a presenter delivers a verification-code response to its screen.
 */
package com.ixvera.login.login.presenter;

import com.ixvera.login.login.bean.CodeResponse;

public interface ICodeView {

    void getCodeResponse(CodeResponse baseResponse);
}
