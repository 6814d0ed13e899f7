/*
 * Forwards to HashUtils.hash and adds nothing of its own.
 */
package utils;

/**
 * 同 HashUtils.hash，AddStudentCommentActivity 用这个名字。
 */
public class EncryptUtils {

    public static String encrypt(String text) {
        return HashUtils.hash(text);
    }
}
