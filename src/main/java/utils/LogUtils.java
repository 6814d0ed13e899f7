/*
 * Forwards tag and message to android.util.Log at the debug and error levels.
 */
package utils;

import android.util.Log;

/**
 * 日志。
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
