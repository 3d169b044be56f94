/*
 * Contract for registering an account and fetching the registration agreement.
 */
package com.ixvera.login.login.presenter;

public interface IRegisterImpl {

    void registerRequest(String mobile, String pass, String code, String invite_code);
    void registerAgreementRequest();
}
