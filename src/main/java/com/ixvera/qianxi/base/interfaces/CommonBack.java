/*
 * Result callback with data on success, and code and message on error.
 */
package com.ixvera.qianxi.base.interfaces;

/**
 * 通用结果回调
 */
public interface CommonBack<T> {

    void getSucc(T data);

    void getError(int code, String msg);
}
