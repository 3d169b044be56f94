package com.ixvera.login.login.presenter;

import android.app.Activity;

import com.ixvera.common.utils.ToastUtils;
import com.ixvera.login.LoginRequestApi;
import com.ixvera.login.login.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class CodePresenter  implements ICodeImpl {

    private Activity mActivity;
    private ICodeView mView;

    /**
     * The view must also be an Activity, since every request is bound to it.
     */
    public CodePresenter(ICodeView view) {
        mView=view;
        mActivity = (Activity) view;
    }

    @Override
    public void codeRequest(String mobile, String type, String auth_type) {
        // fetch the check code first, then request the SMS with it
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("64ffbf18aba49"))
                .build().postAsync(true,new ICallback<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse data) {


                // The check code from the first response is forwarded unchanged; the view never
                // sees this first response.
                getCode(mobile,type,auth_type,data.data.code);
            }

            // If fetching the check code fails, no SMS request is sent and the message is shown.
            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }


    /**
     * Only this second response reaches the view, through getCodeResponse.
     */
    private void getCode(String mobile ,String type,String auth_type,String checkCode){
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("5b5bdc44796e8"))
                .addParam("mobile",mobile)
                .addParam("type",type)
                .addParam("check_code",checkCode)
                .addParam("auth_type",auth_type)
                .build().postAsync(true, new ICallback<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse data) {

                mView.getCodeResponse(data);
            }

            // A failed SMS request shows its message without reaching the view.
            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }


}
