/*
 * Presenter contract for sending a code to a mobile number and checking it.
 */
package com.ixvera.dome.settings.presenter;

public interface ICodeImpl {

    void codeRequest(String mobile, String type);

    void checkCode(String mobile, String code, String type);
}
