package utils;

/**
 * 同 HashUtils。
 */
public class EncryptUtils extends HashUtils {
}
