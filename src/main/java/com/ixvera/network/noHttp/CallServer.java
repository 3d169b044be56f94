/*
 * Runs every request asynchronously on one shared OkHttp client and brings results back to the
 * main thread. Each call is kept as a Pending with its sign until it is delivered or cancelled,
 * and cancelBySign marks and cancels all calls of a sign. deliver runs the finish hook first and
 * then the callback, but the callback only if the call was not cancelled. For status 200 the raw
 * body goes to the global interceptor and is then parsed into the type argument declared on the
 * callback's class.
 */
package com.ixvera.network.noHttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.network.noHttp.core.NetworkInterceptor;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求队列：以 OkHttp 异步执行，按标记（页面）取消；应答在主线程交给回调，已取消的请求什么也不回调。
 */
public class CallServer {

    private static final CallServer INSTANCE = new CallServer();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * Shared between OkHttp threads and the main thread; every access synchronizes on the list
     * itself.
     */
    private final List<Pending> pendings = new ArrayList<>();

    public static CallServer getRequestInstance() {
        return INSTANCE;
    }

    /**
     * 取消以 sign 标记的全部请求
     */
    public void cancelBySign(Object sign) {
        synchronized (pendings) {
            // Iterates a copy so entries can be removed inside the loop; signs match by identity,
            // not equals.
            for (Pending p : new ArrayList<>(pendings)) {
                if (p.sign == sign) {
                    // The flag is set before cancel, so a result already posted to the main thread
                    // is dropped in deliver.
                    p.cancelled = true;
                    p.call.cancel();
                    pendings.remove(p);
                }
            }
        }
    }

    /**
     * 执行请求；finish 在回调前（或取消后到达时）于主线程执行，用于关闭加载框
     */
    public <T> void execute(Object sign, Request request, ICallback<T> callback, Runnable finish) {
        // Registered before enqueue, so a cancelBySign racing with the network can already find
        // it.
        Pending pending = new Pending(sign, client.newCall(request));
        synchronized (pendings) {
            pendings.add(pending);
        }
        pending.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(pending, finish, () -> callback.onFail(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String message = response.message();
                // The body is read in full on the OkHttp thread, before the hop to the main
                // thread.
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                // Any status other than 200, including other 2xx codes, is reported as a failure
                // with the HTTP status and reason.
                if (code != 200) {
                    deliver(pending, finish, () -> callback.onFail(code, message));
                    return;
                }
                deliver(pending, finish, () -> {
                    NetworkInterceptor interceptor = NetSetting.getInstance().getNetworkInterceptor();
                    if (interceptor != null) {
                        interceptor.interceptor(body);
                    }
                    T data;
                    try {
                        data = parse(body, callback);
                    } catch (RuntimeException e) {
                        callback.onFail(-1, String.valueOf(e.getMessage()));
                        return;
                    }
                    callback.onSuccess(data);
                });
            }
        });
    }

    /**
     * finish runs even for cancelled calls, so a loading dialog still closes; the removal here
     * keeps the list from growing.
     */
    private void deliver(Pending pending, Runnable finish, Runnable action) {
        mainHandler.post(() -> {
            if (finish != null) {
                finish.run();
            }
            synchronized (pendings) {
                pendings.remove(pending);
            }
            if (!pending.cancelled) {
                action.run();
            }
        });
    }

    /**
     * 按匿名回调 ICallback<T> 上写明的 T 解析；T 为 String 时给原文
     */
    @SuppressWarnings("unchecked")
    private <T> T parse(String body, ICallback<T> callback) {
        Type type = callbackType(callback);
        if (type == String.class) {
            return (T) body;
        }
        return gson.fromJson(body, type);
    }

    private static Type callbackType(Object callback) {
        // Only interfaces declared directly on the class or a superclass count, so an anonymous
        // new ICallback<Foo>(){} is found while a lambda gives Object.class; an argument like
        // List<Foo> stays parameterized for Gson, and a type variable falls back to Object.
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ICallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
            }
        }
        return Object.class;
    }

    private static class Pending {
        final Object sign;
        final Call call;
        /**
         * Volatile because cancelBySign writes it under the lock while deliver reads it without
         * the lock on the main thread.
         */
        volatile boolean cancelled;

        Pending(Object sign, Call call) {
            this.sign = sign;
            this.call = call;
        }
    }
}
