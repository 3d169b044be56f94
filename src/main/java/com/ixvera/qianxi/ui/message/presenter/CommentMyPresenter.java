/*
 * Loads one page of comment messages and passes the whole response to CommentMyView.
 * getCommentMyList posts msgtype, page and list_rows to the endpoint chosen by its MainRequestApi
 * key. On success it forwards the MyBaseResponse unchanged, so the view must check the code and
 * data itself. Failures produce no callback.
 */
package com.ixvera.qianxi.ui.message.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.message.bean.CommentMyBean;

public class CommentMyPresenter implements CommentMyImpl {

    private CommentMyView mView;
    private Activity mActivity;

    public CommentMyPresenter(CommentMyView mView, Activity mActivity) {
        this.mView = mView;
        this.mActivity = mActivity;
    }

    @Override
    public void getCommentMyList(String msgType, String page, String listRows) {
        // page and listRows are sent as given, so the caller owns all paging arithmetic.
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("5cc56966e9287"))
                .addParam("msgtype", msgType)
                .addParam("page", page)
                .addParam("list_rows", listRows)
                .build()
                .postAsync(new ICallback<MyBaseResponse<CommentMyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<CommentMyBean> result) {
                        mView.getCommentMyList(result);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                    }
                });
    }
}
