/*
 * Requests a verification code with two chained POSTs. codeRequest first fetches a check value,
 * and from its success callback getCode sends that value along with the mobile number and code
 * type. The second request starts only after the first succeeds. A failure at either step reaches
 * the same CommonBack through getError, and getSucc receives the second response.
 */
package com.ixvera.wallet.wallet.presenter;

import android.app.Activity;

import com.ixvera.common.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.bean.MineCodeResponse;

public class MineCodePresenter {

    private Activity mActivity;

    public MineCodePresenter(Activity activity) {
        mActivity = activity;
    }


    public void codeRequest(final String mobile, final String type, final CommonBack<MineCodeResponse> mView) {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("64ffbf18aba49"))
                .build()
                .postAsync(true, new ICallback<MineCodeResponse>() {
                    @Override
                    public void onSuccess(MineCodeResponse codeResponse) {
                        getCode(mobile, type, codeResponse.data.code, mView);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        mView.getError(errorCode, msg);
                    }
                });
    }

    /**
     * Private because it depends on value_code from codeRequest's first response.
     */
    private void getCode(String mobile, String type, String value_code,
                         final CommonBack<MineCodeResponse> mView) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("5b5bdc44796e8"));
        // For types "4", "7" and "8" a user_id is added, but only while a user is logged in; for
        // example type "7" with nobody logged in sends no user_id, and type "1" never sends one.
        if ("4".equals(type) || "7".equals(type) || "8".equals(type)) {
            if (AccountManger.getInstance().isLogin())
                builder.addParam("user_id", StringUtils.toInt(AccountManger.getInstance().getUserInfo().getId()));
        }
        builder.addParam("mobile", mobile)
                .addParam("type", type)
                .addParam("check_code", value_code)
                .addParam("is_test", "1")
                .build()
                .postAsync(true, new ICallback<MineCodeResponse>() {
                    @Override
                    public void onSuccess(MineCodeResponse response) {
                        mView.getSucc(response);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        mView.getError(errorCode, msg);
                    }
                });
    }
}
