/*
 * Callback through which CommentMyPresenter delivers the raw comment-list response, including its
 * code and message.
 */
package com.ixvera.qianxi.ui.message.presenter;

import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.message.bean.CommentMyBean;

public interface CommentMyView {

    void getCommentMyList(MyBaseResponse<CommentMyBean> response);
}
