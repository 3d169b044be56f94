/*
 * Holds the request identifiers the login module uses for its endpoints: sign-in, verification
 * codes, password reset, registration, social login, user info, membership pages, agreements,
 * photo upload and identity submission. Most values are bare identifiers, while a few already
 * carry an "/api/v1/" path prefix.
 */
package com.ixvera.login;

import com.ixvera.qianxi.base.app.BaseRequestApi;

public class LoginRequestApi extends BaseRequestApi {
    /**
     * 登录相关
     */
    public static final String URL_CODE = "5b5bdc44796e8";
    public static final String URL_LOGIN_CODE = "5c78dca45ebc1";
    public static final String URL_FORGET_PWD = "5caeeba9866aa";
    public static final String URL_LOGIN = "5c78dbfd977cf";
    public static final String URL_REGISTER = "5cad9f63e4f94";
    public static final String URL_WX_LOGIN = "5d7660a421e69";
    public static final String URL_SOCIAL_LOGIN = "5d7757d28d076";

    /**
     * 获取用户信息
     */
    public static final String URL_USER_DETAIL_INFO = "5c78c4772da97";
    public static final String URL_APPROVAL_STATUS = "/api/v1/617793a6db628";
    /**
     * Uses the same identifier as URL_SOCIAL_LOGIN, written here with the path prefix.
     */
    public static final String URL_BIND_PHONE = "/api/v1/5d7757d28d076";
    public static final String OPEN_VIP_TOP_BANNER = "5c94aa1a043e7";
    public static final String OPEN_VIP_RULE = "5cd2b4631e656";
    public static final String URL_RECHARGE_PROTOCOL = "5d63befcb25d9";
    public static final String URL_CHECK_CODE = "64ffbf18aba49";
    public static final String URL_CLEAR_PHONE = "60fa21d76a8f1";
    public static final String URL_CLASSIFICATION = "5da6e49d7373a";
    public static final String URL_AGREEMENT_REGISTER = "6313297d98bfb";
    public static final String URL_UPLOAD_PHOTO = "6321834c2de8e";
    /**
     * 提交身份证信息
     * */
    public static final String URL_SUBMIT_CERTIFICATION_INFORMATION ="/api/v1/61777312e98b8";

}
