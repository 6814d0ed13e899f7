/*
 * Callback with no arguments, so it signals only that the upload step ended.
 */
package upload;

/**
 * 图片上传完成回调。
 */
public interface UploadCallback {

    void onUploaded();
}
