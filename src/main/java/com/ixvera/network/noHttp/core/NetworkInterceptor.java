/*
 * Hook given each raw 200 response body on the main thread before parsing.
 */
package com.ixvera.network.noHttp.core;

/**
 * 全局应答拦截：每个请求的原始应答文本先交给它（主线程），再解析交给回调。
 * 通过 NetSetting.getInstance().setNetworkInterceptor(..) 注册。
 */
public interface NetworkInterceptor {

    void interceptor(String body);
}
