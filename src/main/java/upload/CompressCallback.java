/*
 * Callback that receives every compressed file together as one list.
 */
package upload;

import java.io.File;
import java.util.List;

/**
 * 图片压缩完成回调，参数为全部压缩后的文件。
 */
public interface CompressCallback {

    void onCompressed(List<File> files);
}
