// 代替 Luban 的 OnCompressListener（压缩开始、成功、失败的回调，在主线程）
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
