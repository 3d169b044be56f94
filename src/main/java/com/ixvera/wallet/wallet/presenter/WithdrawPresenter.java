/*
 * Backs a withdrawal flow. getWithdrawRule fetches the withdrawal agreement as a TreatyBean,
 * getPasswordCheck posts the payment password for checking, getWithdraw posts an amount and type,
 * and getMoneyList pages through MoneyListBean rows. Each builds a request on the Activity given
 * at construction and reports through a CommonBack. The methods share no other state, so any order
 * between them is left to the caller, such as checking the password before withdrawing.
 */
package com.ixvera.wallet.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.bean.TreatyBean;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.bean.MoneyListBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPresenter {

    private Activity mActivity;

    public WithdrawPresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * 获取提现协议
     */
    public void getWithdrawRule(CommonBack<TreatyBean> commonBack) {
        // The agreement is chosen by the fixed id "5", and the request is a GET.
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("6313297d98bfb"))
                .addParam("id", "5")
                .build()
                .getAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        // When the response or its data is null, neither getSucc nor getError is
                        // called, so the caller receives no callback at all in that case.
                        if (response != null && response.data != null) {
                            if (commonBack != null) {
                                commonBack.getSucc(response.data);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        commonBack.getError(errorCode, msg);
                    }
                });
    }

    /**
     * 校验支付密码
     *
     * @param password
     * @param commonBack
     */
    public void getPasswordCheck(String password, CommonBack<BaseResponse> commonBack) {
        // Only the password is sent, and the callback receives the whole BaseResponse rather than
        // an unwrapped data field, so the caller reads the result from it.
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("5f64a4d364b44"))
                .addParam("password", password)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (commonBack != null) {
                            commonBack.getSucc(response);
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

    /**
     * money and type are sent as the strings given, and on success the whole BaseResponse reaches
     * the callback.
     */
    public void getWithdraw(String money, String type, String extra, CommonBack<BaseResponse> commonBack) {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("5ce25d5e1ffb8"))
                .addParam("money", money)
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (commonBack != null) {
                            commonBack.getSucc(response);
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        commonBack.getError(errorCode, msg);
                    }
                });
    }


    /**
     * Unlike the lists in WalletPresenter, the page size here comes from pageLimit; the callback
     * gets only the inner row list, unwrapped from MoneyListBean.
     */
    public void getMoneyList(String startTime, String endTime, int currentPage, int pageLimit,
                             CommonBack<List<MoneyListBean.DataBean>> commonBack) {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("5ff5675a0bb6e"))
                .addParam("start_data", startTime)//开始时间
                .addParam("end_data", endTime)//结束时间
                .addParam("page", currentPage)//当前页
                .addParam("list_rows", pageLimit)//每页条数
                .build()
                .getAsync(new ICallback<MyBaseResponse<MoneyListBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MoneyListBean> response) {
                        if (commonBack != null) {
                            // Either the data field or its inner list may be missing; either case
                            // yields a new empty ArrayList, so a non-null callback always gets a
                            // list it can iterate.
                            if (response.data != null&&response.data.getData()!=null) {
                                commonBack.getSucc(response.data.getData());
                            }else{

                                commonBack.getSucc( new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        commonBack.getError(errorCode, msg);
                    }
                });
    }
}
