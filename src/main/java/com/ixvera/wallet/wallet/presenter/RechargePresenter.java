/*
 * Loads the list of recharge options as RechargeBean items with a single GET and hands them to a
 * CommonBack. The request is built on the top Activity from ActivityUtils at call time, not on the
 * Activity passed to the constructor.
 */
package com.ixvera.wallet.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.bean.RechargeBean;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class RechargePresenter {


    private Activity context;

    public RechargePresenter(Activity context) {
        this.context = context;
    }


    /**
     * group is always sent as 0, and the list passed on is the response's data field. A null
     * commonBack makes both success and failure no-ops, though the request is still sent.
     */
    public void getRechargeMoney(CommonBack<List<RechargeBean>> commonBack) {
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(WalletRequestApi.getUrl("5cd2b4631e656"))
                .addParam("group", 0)
                .build()
                .getAsync(new ICallback<MyBaseResponse<List<RechargeBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<RechargeBean>> response) {
                        if (commonBack != null) {
                            commonBack.getSucc(response.data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (commonBack != null) {
                            commonBack.getError(errorCode, msg);
                        }
                    }
                });
    }
}
