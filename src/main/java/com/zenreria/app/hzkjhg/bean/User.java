/*
 * Read-only user record holding a token, a phone number, a paid flag stored as an int and an
 * expiry string, all exposed only through getters.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 旧版用户：isPay 是否付费，outOfDate 到期时间。
 */
public class User {

    private String token;
    private String phone;
    private int isPay;
    private String outOfDate;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getOutOfDate() {
        return outOfDate;
    }
}
