// 代替七牛上传 SDK 的 UploadManager（调用方只创建它，不上传）
package upload;

public class UploadManager {
}
