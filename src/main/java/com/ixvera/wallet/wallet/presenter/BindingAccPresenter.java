/*
 * Wraps two wallet account-binding endpoints behind callbacks. getBindingAcc posts the account
 * details the caller collected, and bindingAcc reads a BindingAccBean for one account type with a
 * GET. Each call builds a ProRequest on the Activity given at construction and resolves its
 * endpoint through WalletRequestApi.getUrl. Results go back through a CommonBack as getSucc or
 * getError. The two methods share only that Activity, so they can be called in any order.
 */
package com.ixvera.wallet.wallet.presenter;

import android.app.Activity;

import com.ixvera.common.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.bean.BindingAccBean;

public class BindingAccPresenter {

    /**
     * Activity that every request in this presenter is built against; it is set once in the
     * constructor and never replaced.
     */
    private Activity mActivity;

    public BindingAccPresenter(Activity activity) {
        mActivity = activity;
    }


    /**
     * Optional fields (id, cardbank, cardname, code) are added only when non-empty, so the
     * request then carries no key for them.
     */
    public void getBindingAcc(int acconttype, String trueName, String qrcode, String code, String id,
                              String cardbank,String cardname,final CommonBack<BaseResponse> commonBack) {
        // The builder is kept in a local so the optional fields below can be added one by one
        // before the fixed fields and the send.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("5d7b7d4007529"))
                ;
        if (!StringUtils.isEmpty(id)) {
            builder.addParam("account_id", id);
        }
        if (!StringUtils.isEmpty(cardbank)) {
            builder.addParam("cardbank", cardbank);
        }
        if (!StringUtils.isEmpty(cardname)) {
            builder.addParam("cardname", cardname);
        }
        if (!StringUtils.isEmpty(code)) {
            builder.addParam( "code", code);
        }
        // account_type, true_name and qrcode are sent on every call, even when empty, and
        // is_default is always 0; the request goes out as a POST with setLoading(true).
        builder.addParam( "account_type", acconttype)
                .addParam( "true_name", trueName)
                .addParam( "qrcode", qrcode)
                .addParam( "is_default", 0)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A null commonBack only drops the outcome; the request is still sent, so
                        // callers may pass null when they do not need the result.
                        if (commonBack!=null){
                            commonBack.getSucc(response);
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (commonBack!=null){
                            commonBack.getError(errorCode,msg);
                        }
                    }
                });
    }

    public void bindingAcc(int acconttype, final CommonBack<BindingAccBean> view) {
        // Only account_type is sent, and on success the callback receives the unwrapped data field
        // of the response rather than the whole envelope.
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(
                        "5d7b9bd1c7d7c"))
                .addParam("account_type", acconttype)
                .build()
                .getAsync(new ICallback<MyBaseResponse<BindingAccBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BindingAccBean> response) {
                        view.getSucc(response.data);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (view != null) {
                            view.getError(errorCode, msg);
                        }
                    }
                });
    }
}
