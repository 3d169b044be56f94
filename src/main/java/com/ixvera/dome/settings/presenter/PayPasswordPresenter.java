/*
 * Wraps three pay-password requests, each posting its parameters and sending the outcome to an
 * optional CommonBack that is skipped when null. Setting and updating share one endpoint and
 * differ only in the parameters they send.
 */
package com.ixvera.dome.settings.presenter;

import android.app.Activity;

import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.bean.CheckPayPassBean;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class PayPasswordPresenter {

    /**
     * The Activity that each request is built with.
     */
    private Activity context;

    public PayPasswordPresenter(Activity context) {
        this.context = context;
    }

    /**
     * Checks the current pay password. Both outcomes go to the callback when it is non-null.
     */
    public void checkPayPassword(String oldPayPassword, final CommonBack<CheckPayPassBean> mView) {
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl("5f69e1b6a9b68"))
                .addParam("pay_password", oldPayPassword)
                .build()
                .postAsync(new ICallback<CheckPayPassBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null) {
                            mView.getError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(CheckPayPassBean result) {
                        if (mView != null) {
                            mView.getSucc(result);
                        }
                    }

                });
    }

    /**
     * Uses the same URL as updatePayPassword; only set_pay_password is sent here.
     */
    public void setPayPassword(String newPassword, final CommonBack<CheckPayPassBean> mCommonBack) {
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl("5f69e0271835d"))
                .addParam("set_pay_password", newPassword)
                .build()
                .postAsync(new ICallback<CheckPayPassBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        if (mCommonBack != null) {
                            mCommonBack.getError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(CheckPayPassBean result) {
                        if (mCommonBack != null) {
                            mCommonBack.getSucc(result);
                        }
                    }

                });
    }

    /**
     * Sends the new and old pay passwords together with a type and code; the callback gets the
     * result or the error code and message.
     */
    public void updatePayPassword(String oldPassword, String newPassword, String type, String code, final CommonBack<CheckPayPassBean> mCommonBack) {
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl("5f69e0271835d"))
                .addParam("new_pay_password", newPassword)
                .addParam("pay_password", oldPassword)
                .addParam("type", type)
                .addParam("code", code)
                .build()
                .postAsync(new ICallback<CheckPayPassBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        if (mCommonBack != null) {
                            mCommonBack.getError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(CheckPayPassBean result) {
                        if (mCommonBack != null) {
                            mCommonBack.getSucc(result);
                        }
                    }

                });
    }
}
