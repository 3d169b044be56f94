/*
 * Response envelope with a numeric code and message, filled by Gson.
 */
package com.ixvera.network.noHttp.bean;

/**
 * 应答外壳：{"code":..,"msg":..}
 */
public class BaseResponse {

    public int code;
    public String msg;
}
