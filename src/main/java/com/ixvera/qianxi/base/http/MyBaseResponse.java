/*
 * Generic response envelope; only code 1 counts as success, and any other value is a failure.
 */
package com.ixvera.qianxi.base.http;

/**
 * 应答外壳：{"code":1,"msg":..,"data":..}，code 为 1 表示成功
 */
public class MyBaseResponse<T> {

    public int code;
    public String msg;
    public T data;

    public boolean isSucc() {
        return code == 1;
    }
}
