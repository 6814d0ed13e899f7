/*
 * Wraps a single upload token string, exposed only through its getter.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 七牛上传凭证。
 */
public class QiNiuTokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}
