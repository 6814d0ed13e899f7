package download;

/**
 * 下载回调，均在主线程调用。
 */
public interface DownloadCallback {

    /**
     * Posted before the download thread starts, so it always runs before any progress.
     */
    void onStart();

    /**
     * @param isChunked 服务端未给出长度时为 true，此时 total 为 -1
     */
    void onProgress(long progress, long total, boolean isChunked);

    void onComplete();

    /**
     * errorInfo is null when the IOException had no message.
     */
    void onFail(String errorInfo);
}
