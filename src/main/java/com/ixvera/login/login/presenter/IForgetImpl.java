/*
 * Contract for resetting a password with a mobile number, a verification code and a new password.
 */
package com.ixvera.login.login.presenter;

public interface IForgetImpl {
    void forgetRequest(String mobile, String code, String password);
}
