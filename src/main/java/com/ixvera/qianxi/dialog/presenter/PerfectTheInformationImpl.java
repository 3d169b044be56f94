/*
 * Contract for submitting profile fields, implemented by PerfectTheInformationPresenter with one
 * POST.
 */
package com.ixvera.qianxi.dialog.presenter;

public interface PerfectTheInformationImpl {
    //完善注册信息
    void putPerfectTheInformation(String userId, String headImg, String userNickName, String sex, String birthday, String registerAddress);

}
