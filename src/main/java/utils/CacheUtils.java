/*
 * Reports and clears the app's internal and external cache directories. It sums file sizes
 * recursively and leaves deletion and size text to DateUtils.
 */
package utils;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存目录的大小与清理。
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        return DateUtils.formatSize(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearCache(Context context) {
        DateUtils.deleteFile(context.getCacheDir());
        DateUtils.deleteFile(context.getExternalCacheDir());
    }

    private static long size(File file) {
        // getExternalCacheDir can be null when shared storage is unavailable, so a null or missing
        // entry counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }
}
