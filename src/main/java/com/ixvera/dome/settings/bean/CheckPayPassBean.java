package com.ixvera.dome.settings.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * 支付密码校验/设置的返回
 */
public class CheckPayPassBean extends BaseResponse {
}
