/*
 * Hashes the text's UTF-8 bytes with MD5 and formats the digest as exactly 32 lowercase hex
 * digits.
 */
package com.zenreria.app.hzkjhg.utlis;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（32 位小写）
 */
public class MD5Utils {

    public static String getMd5(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The positive BigInteger with %032x keeps leading zeros, so a digest whose first byte
            // is 0x0f prints as "0f…" rather than "f…".
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
