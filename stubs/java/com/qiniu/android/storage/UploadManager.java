// 代替七牛上传 SDK 的 UploadManager（调用方只创建它，不上传）
package com.qiniu.android.storage;

/**
 * No upload methods, unlike the real Qiniu UploadManager.
 */
public class UploadManager {
}
