/*
 * Reads the wallet balance and paged money-change records. getmyMoney posts with no parameters and
 * returns a MyMoneyBean. getMoneyDetail and getVirtualMoneyList page through MoneyDetailBean
 * records 20 rows at a time, filtered by a change type. They differ in parsing: getMoneyDetail
 * lets the request layer deserialize MyBaseResponse<MoneyDetailBean>, while getVirtualMoneyList
 * gets a BaseResponseBean and converts its data with Gson itself. In both, a missing payload
 * reaches the callback as an empty bean.
 */
package com.ixvera.wallet.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponseBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.bean.MoneyDetailBean;
import com.ixvera.wallet.wallet.bean.MyMoneyBean;
import com.google.gson.Gson;

public class WalletPresenter {
    private Activity context;

    public WalletPresenter(Activity context) {
        this.context = context;
    }


    /**
     * Sends no parameters; on success the callback gets the response's data field, and a null
     * commonBack drops both outcomes.
     */
    public void getmyMoney(CommonBack<MyMoneyBean> commonBack) {
        ProRequest.get(context).setUrl(
                WalletRequestApi.getUrl("5cc45274d6be9"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyMoneyBean> response) {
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

    /**
     * tag is sent as change_type and the two time strings as start_data and end_data; the page
     * size is fixed at 20, so with pages counted from 1, page 3 covers rows 41 to 60.
     */
    public void getMoneyDetail(int tag, int currentPage, String startTime, String endTime,
                               CommonBack<MoneyDetailBean> commonBack) {
        ProRequest.get(context)
                .setUrl(WalletRequestApi.getUrl("5cc45422e5c87"))
                .addParam("change_type", tag)//类型
                .addParam("start_data", startTime)//开始时间
                .addParam("end_data", endTime)//结束时间
                .addParam("page", currentPage)//当前页
                .addParam("list_rows", 20)//每页条数
                .build()
                .getAsync(new ICallback<MyBaseResponse<MoneyDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MoneyDetailBean> response) {
                        if (commonBack != null) {
                            // A missing data field becomes an empty MoneyDetailBean, so a non-null
                            // callback always gets an object it can read without a null check.
                            if (response.data != null) {
                                commonBack.getSucc(response.data);
                            } else {
                                commonBack.getSucc(new MoneyDetailBean());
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
     * Same paging as getMoneyDetail, with 20 rows and change_type taken from tag, but with no date
     * range, and sent as a POST.
     */
    public void getVirtualMoneyList(int tag, int currentPage, CommonBack<MoneyDetailBean> commonBack) {
        ProRequest.get(context)
                .setUrl(WalletRequestApi.getUrl("5fe6ff5d6d800"))
                .addParam("page", currentPage)//当前页
                .addParam("change_type", tag)//类型
                .addParam("list_rows", 20)//每页条数
                .build()
                .postAsync(new ICallback<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean bean) {
                        // The payload is converted with Gson here; the result is passed on only
                        // when getData() is non-null, otherwise a new empty MoneyDetailBean goes
                        // out instead.
                        MoneyDetailBean moneyDetail = new Gson().fromJson(bean.getData(), MoneyDetailBean.class);

                        if (commonBack != null) {
                            if (bean.getData() != null) {
                                commonBack.getSucc(moneyDetail);
                            } else {
                                commonBack.getSucc(new MoneyDetailBean());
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
