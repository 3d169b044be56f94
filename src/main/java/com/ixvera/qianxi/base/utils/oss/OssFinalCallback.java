/*
 * Result contract for one FsOssClient batch. Each batch ends with one of these two calls, made on
 * the upload thread.
 */
package com.ixvera.qianxi.base.utils.oss;

import java.util.List;

/**
 * 批量上传结果：成功时给出各文件的访问地址（与传入顺序一致）。在上传线程回调，不在主线程。
 */
public interface OssFinalCallback {

    void onSuccess(List<String> urls);

    void onFailure(String code, String message);
}
