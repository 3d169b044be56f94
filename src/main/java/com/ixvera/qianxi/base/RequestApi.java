/*
 * Request constants kept beside MainRequestApi: URL_CONFIG is a full path starting with a slash,
 * while the other two are tokens like those in that class.
 */
package com.ixvera.qianxi.base;

import com.ixvera.qianxi.base.app.BaseRequestApi;

public class RequestApi extends BaseRequestApi {

    public static final String URL_HOST_2 = "http://other.host.example";

    public static final String URL_CONFIG = "/zhongben-app/api/v1/social/videoClassify/list";
    public static final String URL_AGREEMENT_REGISTER = "6313297d98bfb";
    //视频列表
    public static final String URL_VIDEO_LIST = "5fb767ca8361c";


}
