/*
 * A Builder collects path, name, url and callback. start() posts onStart to the main thread and
 * runs a blocking OkHttp call on a new thread that streams the body into the file. Every callback
 * goes through one main-thread Handler, so callbacks arrive in the order posted: onStart,
 * throttled onProgress calls, a final onProgress, then onComplete, or onFail on error.
 */
package download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：在后台线程把 url 的内容写到 path（完整文件路径），回调切回主线程。
 */
public class DownloadRequest {

    /**
     * One client shared by every download.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String path;
    private final String name;
    private final String url;
    private final DownloadCallback listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadRequest(Builder builder) {
        this.path = builder.path;
        this.name = builder.name;
        this.url = builder.url;
        this.listener = builder.listener;
    }

    /**
     * listener must be set: the method reference throws NullPointerException right here if it is
     * null.
     */
    public void start() {
        mainHandler.post(listener::onStart);
        new Thread(this::download, "download-" + name).start();
    }

    private void download() {
        // try-with-resources closes the response on every path, including the early failure
        // return.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body reports the HTTP code; a 404 response, for
            // example, gives a failure text ending in 404.
            if (!response.isSuccessful() || body == null) {
                fail("下载失败：" + response.code());
                return;
            }
            long total = body.contentLength();
            // contentLength() is -1 when the server sends no length, which callers see as
            // isChunked.
            boolean isChunked = total < 0;
            long progress = 0;
            long lastPost = 0;
            byte[] buffer = new byte[8192];
            // Opening path creates or truncates the file, and an IOException here also ends in
            // onFail.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(path)) {
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    progress += len;
                    // 进度最多每 100 毫秒通知一次
                    long now = SystemClock.uptimeMillis();
                    // lastPost starts at 0 and uptimeMillis counts from boot, so the first chunk
                    // is reported at once.
                    if (now - lastPost >= 100) {
                        lastPost = now;
                        postProgress(progress, total, isChunked);
                    }
                }
            }
            // Reports the final byte count, which the throttle may have skipped.
            postProgress(progress, total, isChunked);
            mainHandler.post(listener::onComplete);
        } catch (IOException e) {
            // Network, read and write errors all end up here; the message may be null.
            fail(e.getMessage());
        }
    }

    private void postProgress(long progress, long total, boolean isChunked) {
        mainHandler.post(() -> listener.onProgress(progress, total, isChunked));
    }

    private void fail(String errorInfo) {
        mainHandler.post(() -> listener.onFail(errorInfo));
    }

    public static class Builder {

        private String path;
        private String name;
        private String url;
        private DownloadCallback listener;

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * 本次下载的名称，用作下载线程名。
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setListener(DownloadCallback listener) {
            this.listener = listener;
            return this;
        }

        /**
         * No field is checked here; missing values only show up when start() runs.
         */
        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
