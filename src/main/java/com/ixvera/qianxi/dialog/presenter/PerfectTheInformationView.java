/*
 * Receives the LoginResponse that PerfectTheInformationPresenter gets after posting profile
 * fields.
 */
package com.ixvera.qianxi.dialog.presenter;

import com.ixvera.login.login.bean.LoginResponse;

public interface PerfectTheInformationView {
    void putPerfectTheInformation(LoginResponse data);
}
