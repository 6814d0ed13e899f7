/*
 * Returns MD5Utils.getMd5 of the text and adds no processing.
 */
package utils;

import com.zenreria.app.hzkjhg.utlis.MD5Utils;

/**
 * MD5 摘要，小写十六进制（即 MD5Utils.getMd5）。
 */
public class HashUtils {

    public static String hash(String text) {
        return MD5Utils.getMd5(text);
    }
}
