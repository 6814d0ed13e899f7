/*
 * Builds old-style requests and hands them to the shared OkHttpClientManager, which delivers the
 * body or the error on the main thread.
 */
package com.zenreria.app.hzkjhg.okhttp;

import android.content.Context;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import utils.JsonUtils;

/**
 * 旧版本的 POST（参数以 JSON 发送）和 GET 请求
 */
public class PostUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static void post(Context context, String url, Map<String, String> params,
                            OkHttpClientManager.ResultCallback<String> callback, Object tag) {
        // The params map becomes the JSON text of the body, and tag is attached to the request,
        // where Request.tag() can read it back.
        Request request = new Request.Builder().url(url).tag(tag)
                .post(RequestBody.create(JSON, JsonUtils.toJson(params))).build();
        OkHttpClientManager.getInstance().enqueue(request, callback);
    }

    public static void get(Context context, String url, Map<String, String> params,
                           OkHttpClientManager.ResultCallback<String> callback) {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse. Any query already
        // in url is kept.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        // Each entry is encoded and appended in map iteration order: a url ending in ?x=1 with y
        // set to "2 3" becomes ?x=1&y=2%203.
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        OkHttpClientManager.getInstance().enqueue(new Request.Builder().url(builder.build()).build(), callback);
    }
}
