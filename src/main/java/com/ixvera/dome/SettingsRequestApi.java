package com.ixvera.dome;

import com.ixvera.qianxi.base.app.BaseRequestApi;

/**
 * 设置模块的接口标识
 */
public class SettingsRequestApi extends BaseRequestApi {
    /**
     * 意见反馈类型
     */
    public static final String URL_FEEDBACK_TYPE = "5cb97a4e2b1f3";
    /**
     * 提交意见反馈
     */
    public static final String URL_FEEDBACK_SUBMIT = "5cb97c81d0a5e";
}
