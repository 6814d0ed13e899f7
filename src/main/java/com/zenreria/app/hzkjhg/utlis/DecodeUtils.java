/*
 * Returns the given text unchanged, so a null input comes back as null.
 */
package com.zenreria.app.hzkjhg.utlis;

/**
 * 旧题库文字的解码。本地题库的文字按原样存放，所以原样返回。
 */
public class DecodeUtils {

    public static String getDecodeStr(String text) {
        return text;
    }
}
