/*
 * Builds OkHttp requests fluently and hands them to CallServer, with the calling Activity as the
 * cancel sign. RequestBuilder collects the URL, parameters, files and a loading flag; build()
 * wraps that same builder, and each send method reads it when called. execute adds the global
 * headers, puts parameters in the query for GET or in a form or multipart body for POST, and can
 * show a progress dialog that the finish hook closes.
 */
package com.ixvera.network;

import android.app.Activity;
import android.app.ProgressDialog;

import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求：ProRequest.get(页面).setUrl(..).addParam(..).build().postAsync(回调)。
 * 请求以传入的页面为标记，页面销毁时由 CallServer.cancelBySign(页面) 取消。
 * POST 为表单（x-www-form-urlencoded），带文件时为 multipart；GET 参数放在查询串。
 */
public class ProRequest {

    /**
     * Not copied: build() passes the builder itself, so builder changes made after build() show up
     * in the next send.
     */
    private final RequestBuilder builder;

    private ProRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    public static RequestBuilder get(Activity activity) {
        return new RequestBuilder(activity);
    }

    public <T> void postAsync(ICallback<T> callback) {
        execute(false, callback);
    }

    /**
     * @param showLoading 为 true 时请求期间显示加载框
     */
    public <T> void postAsync(boolean showLoading, ICallback<T> callback) {
        // OR-ed in, so passing false never clears a loading flag already set by setLoading(true).
        builder.loading |= showLoading;
        execute(false, callback);
    }

    public <T> void getAsync(ICallback<T> callback) {
        execute(true, callback);
    }

    /**
     * 上传 upLoadImages 给出的文件（multipart）
     */
    public <T> void uploadFiles(ICallback<T> callback) {
        // Same path as postAsync; the files added by upLoadImages are what make body() choose
        // multipart.
        execute(false, callback);
    }

    private <T> void execute(boolean isGet, ICallback<T> callback) {
        Request.Builder request = new Request.Builder();
        // Headers are read on each send, so a header set replaced after login applies to the next
        // request.
        for (Map.Entry<String, String> header : NetSetting.getInstance().getHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // A null URL becomes an empty string, which fails to parse just like a malformed or
        // non-http URL; onFail(-1) then runs at once on the caller's thread, before any dialog is
        // shown.
        HttpUrl url = HttpUrl.parse(builder.url == null ? "" : builder.url);
        if (url == null) {
            callback.onFail(-1, "bad url: " + builder.url);
            return;
        }
        // GET sends only params, as query values through String.valueOf; files are ignored.
        if (isGet) {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, Object> p : builder.params.entrySet()) {
                query.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
            }
            request.url(query.build()).get();
        } else {
            request.url(url).post(body());
        }
        ProgressDialog dialog = null;
        Activity activity = builder.activity;
        // Shown only when loading was asked for and the activity is still alive; the final false
        // keeps the user from cancelling it.
        if (builder.loading && activity != null && !activity.isFinishing()) {
            dialog = ProgressDialog.show(activity, null, "加载中...", true, false);
        }
        ProgressDialog shown = dialog;
        CallServer.getRequestInstance().execute(activity, request.build(), callback, () -> {
            // shown is non-null only when activity was non-null, so activity needs no null check
            // here; a destroyed activity's dialog is left alone.
            if (shown != null && shown.isShowing() && !activity.isDestroyed()) {
                shown.dismiss();
            }
        });
    }

    private RequestBody body() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean hasFile = false;
        for (Map.Entry<String, ?> entry : builder.files.entrySet()) {
            Object value = entry.getValue();
            // A map value may be a single path or File, or a collection of them; a null single
            // value becomes a one-element list and is then skipped.
            Collection<?> paths = value instanceof Collection ? (Collection<?>) value : java.util.Collections.singletonList(value);
            for (Object path : paths) {
                if (path == null) {
                    continue;
                }
                File file = path instanceof File ? (File) path : new File(path.toString());
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
                hasFile = true;
            }
        }
        // Multipart only when at least one file part was added, with parameters following as text
        // parts. Example: {img: [a.jpg, b.jpg]} plus uid=5 gives two parts named img, then uid.
        if (hasFile) {
            for (Map.Entry<String, Object> p : builder.params.entrySet()) {
                multipart.addFormDataPart(p.getKey(), String.valueOf(p.getValue()));
            }
            return multipart.build();
        }
        // Without files the body is a urlencoded form; with no params it is an empty form.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> p : builder.params.entrySet()) {
            form.add(p.getKey(), String.valueOf(p.getValue()));
        }
        return form.build();
    }

    public static class RequestBuilder {
        private final Activity activity;
        private String url;
        /**
         * Insertion-ordered, so values go out in the order added; a repeated key replaces its
         * value in place.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final Map<String, Object> files = new LinkedHashMap<>();
        private boolean loading;

        RequestBuilder(Activity activity) {
            this.activity = activity;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * 值为 null 的参数不发送
         */
        public RequestBuilder addParam(String key, Object value) {
            // Null values are dropped rather than sent as the text null, which String.valueOf
            // would otherwise produce.
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public RequestBuilder addParams(Map<String, Object> map) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public RequestBuilder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        /**
         * 要上传的文件：参数名 -> 本地路径（或路径列表）
         */
        public RequestBuilder upLoadImages(Map<String, ?> images) {
            files.putAll(images);
            return this;
        }

        public ProRequest build() {
            return new ProRequest(this);
        }
    }
}
