/*
 * Contract for paging a user list and for sending a state change for one user.
 */
package com.ixvera.qianxi.ui.message.presenter;

public interface UserListImpl {

    void getUserList(String type, String page, String listRows);

    void putUserFollowOrGive(String id, String state, String type);
}
