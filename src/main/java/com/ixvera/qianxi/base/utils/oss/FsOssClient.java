/*
 * Uploads local files one at a time by HTTP PUT to the domain and bucket set by initOSS, using a
 * shared OkHttp client on a new thread named "oss-upload". initOSS must run before
 * upLoadMultiFileAsyncByPath, because the upload reads the stored domain, bucket and token when it
 * is called. Each file gets a fresh random object key under "images/". The batch stops at the
 * first missing file, HTTP error or I/O failure and reports it through OssFinalCallback.onFailure.
 * Only if every file succeeds does onSuccess get the URLs in input order.
 */
package com.ixvera.qianxi.base.utils.oss;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 对象存储上传：用临时凭证把本地文件逐个 PUT 到 <domain>/<bucket>/<objectKey>
 * （请求头 x-oss-security-token），在后台线程执行，回调也在该线程。
 */
public class FsOssClient {

    /**
     * One shared instance, so the values from the latest initOSS apply to every later upload.
     */
    private static final FsOssClient INSTANCE = new FsOssClient();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Volatile so values written by initOSS on one thread are seen by an upload started from
     * another.
     */
    private volatile String accessKeyId;
    private volatile String accessKeySecret;
    private volatile String domain;
    private volatile String bucket;
    private volatile String securityToken;

    public static FsOssClient get() {
        return INSTANCE;
    }

    public void initOSS(String accessKeyId, String accessKeySecret, String domain, String bucket, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.domain = domain;
        this.bucket = bucket;
        this.securityToken = securityToken;
    }

    public void upLoadMultiFileAsyncByPath(List<String> paths, OssFinalCallback callback) {
        String base = trimSlash(domain) + "/" + bucket + "/";
        String token = securityToken == null ? "" : securityToken;
        new Thread(() -> {
            List<String> urls = new ArrayList<>();
            for (String path : paths) {
                File file = new File(path);
                // A missing file ends the batch. Files already uploaded stay stored, but their
                // URLs are not reported.
                if (!file.isFile()) {
                    callback.onFailure("-1", "文件不存在: " + path);
                    return;
                }
                String url = base + objectKey(file);
                Request request = new Request.Builder().url(url)
                        .header("x-oss-security-token", token)
                        .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .build();
                // try-with-resources closes each response before the next file is sent.
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        callback.onFailure(String.valueOf(response.code()), "上传失败: " + response.message());
                        return;
                    }
                } catch (IOException | IllegalArgumentException e) {
                    callback.onFailure("-1", "上传失败: " + e.getMessage());
                    return;
                }
                urls.add(url);
            }
            // An empty path list reaches this line at once and reports an empty URL list.
            callback.onSuccess(urls);
        }, "oss-upload").start();
    }

    /**
     * Builds "images/" plus 32 hex characters plus the part from the last dot. "a.b.jpg" keeps
     * ".jpg", a name with no dot gets no extension, and ".hidden" keeps the whole name as the
     * extension.
     */
    private static String objectKey(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return "images/" + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
    }

    /**
     * Removes only one trailing slash, so "h//" becomes "h/". A null value becomes "".
     */
    private static String trimSlash(String s) {
        String value = s == null ? "" : s;
        return value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
    }
}
