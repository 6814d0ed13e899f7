// 代替 Luban：在后台线程用 BitmapFactory 把图片缩到长边不超过 1000 像素，存成 JPEG 到缓存目录
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    /** 缩小后的长边上限 */
    private static final int MAX_SIDE = 1000;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** 每张图一个后台任务，回调回到主线程 */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (String path : paths) {
                // Each image gets its own thread, so results may arrive in any order. Luban runs
                // its tasks one by one on AsyncTask's serial executor.
                new Thread(() -> {
                    main.post(listener::onStart);
                    try {
                        File result = compress(path);
                        main.post(() -> listener.onSuccess(result));
                    } catch (IOException e) {
                        main.post(() -> listener.onError(e));
                    }
                }).start();
            }
            paths.clear();
        }

        private File compress(String path) throws IOException {
            if (predicate != null && !predicate.apply(path)) {
                return new File(path);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            // Luban's engine picks its own sample size and rotates JPEGs by their EXIF
            // orientation. This stub never rotates.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("不是图片：" + path);
            }
            File out = File.createTempFile("img", ".jpg", context.getCacheDir());
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            bitmap.recycle();
            return out;
        }
    }
}
