/*
 * Endpoint keys that callers turn into request URLs through the inherited getUrl, as
 * PersonalActivity does for user info and profile edits.
 */
package com.ixvera.user;

import com.ixvera.qianxi.base.app.BaseRequestApi;

public class UserRequestApi extends BaseRequestApi {
    /**
     * 文件上传
     */
    public static final String URL_UP_FILE = "5d5fa8984f0c2";
    /**
     * 用户信息
     */
    public static final String URL_USER_INFO = "5c78c4772da97";
    /**
     * 修改用户资料
     */
    public static final String URL_EDIT_USER_INFO = "5cb54af125f1c";
}
