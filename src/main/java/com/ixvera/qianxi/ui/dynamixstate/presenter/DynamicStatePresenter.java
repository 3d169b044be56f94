/*
 * Sends the posts feature's server requests and forwards each parsed result to the view given at
 * construction. Every method follows the same path: build a request for the activity, resolve the
 * endpoint from a fixed key, and add its arguments as parameters. It then posts asynchronously
 * with a callback typed to the expected response. Success calls the view method of the same name,
 * and most failures never reach the view. The view and activity are held for the presenter's
 * lifetime and used inside each callback.
 */
package com.ixvera.qianxi.ui.dynamixstate.presenter;

import android.app.Activity;

import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.dynamixstate.bean.CommentListBean;
import com.ixvera.qianxi.ui.dynamixstate.bean.DynamicDetailsBean;
import com.ixvera.qianxi.ui.dynamixstate.bean.DynamicStateBean;
import com.ixvera.widget.utils.ProgressUtils;

public class DynamicStatePresenter implements DynamicStateImpl {
    /**
     * Receives every result; the fragment passes itself here.
     */
    private DynamicStateView mView;
    private Activity mActivity;
    public DynamicStatePresenter(DynamicStateView mView, Activity activity) {
        this.mView = mView;
        this.mActivity = activity;
    }

    @Override
    public void getDynamicSate(String state, String page, String list_rows, String latitude, String longitude) {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("6315640fd8c06"))
                .addParam("state", state)
                .addParam("page", page)
                .addParam("list_rows", list_rows)
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .build()
                .postAsync(new ICallback<DynamicStateBean>() {
                    @Override
                    public void onSuccess(DynamicStateBean data) {
                        // The request's state is stamped on the response because this one callback
                        // serves every state, so the view can tell which list the page belongs to.
                        data.state = state;
                        mView.getDynamicState(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void getDynamicDetails(String aid) {
        // Details come back wrapped in MyBaseResponse, while the lists parse straight into
        // DynamicStateBean.
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("631590d6c147f"))
                .addParam("aid", aid)
                .build()
                .postAsync(new ICallback<MyBaseResponse<DynamicDetailsBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<DynamicDetailsBean> data) {
                        mView.getDynamicDetails(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void getUserDynamicSate(String user_id, String page, String list_rows) {
        // Used by the profile list; page and list_rows arrive already formatted as strings, for
        // example "2" and "10".
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("6318614c79d54"))
                .addParam("user_id", user_id)
                .addParam("page", page)
                .addParam("list_rows", list_rows)
                .build()
                .postAsync(new ICallback<DynamicStateBean>() {
                    @Override
                    public void onSuccess(DynamicStateBean data) {
                        // Every parsed reply is forwarded whatever its code, and the view checks
                        // the code itself.
                        mView.getUserDynamicSate(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void putUserFollowOrGive(String user_id, String state, String type) {
        // user_id, state and type are sent unchanged; the fragment passes "1" for both state and
        // type.
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("5d7e38b5e7e31"))
                .addParam("user_id", user_id)
                .addParam("state", state)
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.putUserFollowOrGive(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void getDynaicCommentlist(String activity_id, String eval_id) {
        // Sends both the post id and a comment id; the result is handed on unchanged.
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("6315917603dce"))
                .addParam("activity_id", activity_id)
                .addParam("eval_id", eval_id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<CommentListBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<CommentListBean> data) {
                        mView.getDynaicCommentlist(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void putCollectDynamic(String collect_id, String state) {
        // collect_id and state go straight to the server without any check in this class.
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("632d5e9dd9fdf"))
                .addParam("collect_id", collect_id)
                .addParam("state", state)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.putCollectDynamic(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void putGoCommentDynamic(String activity_id, String eval_id, String content, String top_eval_id) {
        // All four values are sent exactly as given, including content, with no trimming or empty
        // check here.
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("63184c4e4ea9e"))
                .addParam("activity_id", activity_id)
                .addParam("eval_id", eval_id)
                .addParam("content", content)
                .addParam("top_eval_id", top_eval_id)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.putGoCommentDynamic(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only this request dismisses the shared progress dialog on failure; on
                        // success the response goes to the view and nothing here dismisses it.
                        ProgressUtils.dissDialog();
                    }
                });
    }

    @Override
    public void putDynamicOrComment(String activity_id, String type, String state) {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("6315cb00c6c01"))
                .addParam("activity_id", activity_id)
                .addParam("type", type)
                .addParam("state", state)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // Only a code of 1 reaches the view, and any other code is dropped
                        // silently; a transport failure is shown as a toast instead.
                        if (data.code == 1) {
                            mView.putDynamicOrComment(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    @Override
    public void putDeleteDynamic(String aid) {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("6315c6c2eab05"))
                .addParam("aid", aid)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // The view gets the delete result with its code unchecked.
                        mView.putDeleteDynamic(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

}
