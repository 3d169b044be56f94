/*
 * Operations that MakingFrendsPresenter implements. Each returns nothing, because its result
 * reaches the matching MakingFrendsView method later.
 */
package com.ixvera.qianxi.ui.home.presenter;

public interface MakingFrendsImpl {
    void getHomeList(String state, String page, String list_rows, String latitude,String longitude);

    void putUserFollowOrGive(String userId, String state, String type);

    void getUserMakingFrends(String userId, String page, String listRows);

    void putMakingFriendsDianzan(String state, String meet_id);

    void putDeleteMakingFriends(String aid);
}
