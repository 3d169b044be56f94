/*
 * Callbacks through which UserListPresenter hands back the raw list response and the raw reply to
 * a user state change.
 */
package com.ixvera.qianxi.ui.message.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.message.bean.UserListBean;

public interface UserListView {

    void getUserList(MyBaseResponse<UserListBean> response);

    void putUserFollowOrGive(BaseResponse result);
}
