/*
 * Contract for presenters that request a verification code for a mobile number.
 */
package com.ixvera.login.login.presenter;

public interface ICodeImpl {

    void codeRequest(String mobile, String type,String auth_type);
}
