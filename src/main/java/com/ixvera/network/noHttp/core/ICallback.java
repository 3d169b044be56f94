package com.ixvera.network.noHttp.core;

/**
 * 请求回调：成功时收到按 T 解析好的应答；HTTP 失败或非 200 时收到 (状态码或 -1, 信息)。都在主线程回调。
 */
public interface ICallback<T> {

    void onSuccess(T data);

    void onFail(int code, String msg);
}
