package handler;

import android.app.Activity;

import upload.UploadCallback;

/**
 * 机构纠错页的图片上传结果；上传未接入，不会被回调，所以不做处理。
 */
public class UploadResultHandler implements UploadCallback {

    private final Activity activity;

    public UploadResultHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded() {
    }
}
