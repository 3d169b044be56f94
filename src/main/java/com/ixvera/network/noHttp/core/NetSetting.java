/*
 * Process-wide singleton holding the headers added to every request and the response interceptor;
 * the fields are volatile so a replaced value is seen across threads.
 */
package com.ixvera.network.noHttp.core;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局网络设置：每个请求都带上的请求头，以及应答拦截器。
 */
public class NetSetting {

    private static final NetSetting INSTANCE = new NetSetting();

    private volatile Map<String, String> headers = new HashMap<>();
    private volatile NetworkInterceptor networkInterceptor;

    public static NetSetting getInstance() {
        return INSTANCE;
    }

    /**
     * 整体替换请求头（传空 Map 即清空）
     */
    public void setHeaders(Map<String, String> headers) {
        // Copies the argument, so later changes to the caller's map do not reach requests;
        // getHeaders returns this stored copy itself.
        this.headers = new HashMap<>(headers);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setNetworkInterceptor(NetworkInterceptor networkInterceptor) {
        this.networkInterceptor = networkInterceptor;
    }

    public NetworkInterceptor getNetworkInterceptor() {
        return networkInterceptor;
    }
}
