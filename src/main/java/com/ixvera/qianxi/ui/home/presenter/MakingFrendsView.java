/*
 * Callbacks that MakingFrendsPresenter calls on success, one per request. getHomeList also
 * receives the state it was requested with.
 */
package com.ixvera.qianxi.ui.home.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.ui.home.bean.MakingFriendsBean;

public interface MakingFrendsView {
    void getHomeList(String state, MakingFriendsBean data);

    void putUserFollowOrGive(BaseResponse data);

    void getUserMakingFrends(MakingFriendsBean data);

    void putMakingFriendsDianzan(BaseResponse data);

    void putDeleteMakingFriends(BaseResponse data);
}
