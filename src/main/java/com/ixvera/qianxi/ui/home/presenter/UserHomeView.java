/*
 * Success callbacks for UserHomePresenter. Three take typed MyBaseResponse replies for the home,
 * list and gift loads, and one takes a plain BaseResponse for follow or give.
 */
package com.ixvera.qianxi.ui.home.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.home.bean.UserHomeBean;
import com.ixvera.qianxi.ui.home.bean.UserListBean;
import com.ixvera.qianxi.ui.mine.bean.MyGiftBean;

public interface UserHomeView {
    void getUserHome(MyBaseResponse<UserHomeBean> data);

    void getUserListData(MyBaseResponse<UserListBean> data);

    void getMyGift(MyBaseResponse<MyGiftBean> data);

    void putUserFollowOrGive(BaseResponse data);
}
