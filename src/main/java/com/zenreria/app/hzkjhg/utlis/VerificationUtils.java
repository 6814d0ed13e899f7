/*
 * Accepts exactly 11 digits: a leading 1, then a second digit from 3 to 9. String.matches must
 * match the whole string, and a null phone throws.
 */
package com.zenreria.app.hzkjhg.utlis;

/**
 * 手机号校验
 */
public class VerificationUtils {

    /** 11 位手机号，1 开头 */
    public static boolean matcherPhoneNum(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    /** 登录账号就是手机号 */
    public static boolean matcherAccount(String account) {
        return matcherPhoneNum(account);
    }
}
