/*
 * Sends requests on one shared OkHttpClient and passes results to a ResultCallback on the main
 * thread through a Handler bound to the main looper. The response body is read on OkHttp's
 * background thread, and only the resulting string or exception is posted to the main thread.
 */
package com.zenreria.app.hzkjhg.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 旧版本的网络请求：一个 OkHttpClient，结果回到主线程
 */
public class OkHttpClientManager {

    private static OkHttpClientManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    public void enqueue(final Request request, final ResultCallback<String> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // Reading the body blocks, so it happens here off the main thread. A read
                    // failure is routed through onFailure, so the callback gets onError instead of
                    // a partial body.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // The HTTP status is not checked, so the body of a 404 or 500 reply also arrives
                // through onResponse.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(body);
                    }
                });
            }
        });
    }

    public interface ResultCallback<T> {
        void onError(Request request, Exception e);

        void onResponse(T response);
    }
}
