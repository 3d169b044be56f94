/*
 * Holds the UserInfo parsed from a response's data field and gives it back through getData.
 */
package com.ixvera.user.user.bean;

import com.ixvera.qianxi.base.bean.UserInfo;

/**
 * 用户信息返回
 */
public class UserInfoBean {
    public UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
