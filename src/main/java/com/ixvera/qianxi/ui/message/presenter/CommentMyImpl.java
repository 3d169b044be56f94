/*
 * Contract for loading one page of comment messages filtered by msgType, with page and listRows
 * passed as strings.
 */
package com.ixvera.qianxi.ui.message.presenter;

public interface CommentMyImpl {

    void getCommentMyList(String msgType, String page, String listRows);
}
