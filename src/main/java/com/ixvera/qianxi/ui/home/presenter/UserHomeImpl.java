/*
 * Requests for one user's home page, each taking the user id. UserHomePresenter implements them.
 */
package com.ixvera.qianxi.ui.home.presenter;

public interface UserHomeImpl {

    void getUserHome(String userId);

    void getUserListData(String userId);

    void getGiftReceived(String userId);

    void putUserFollowOrGive(String userId, String state, String type);
}
