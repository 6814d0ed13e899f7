/*
 * Holds the token and openid parsed from the response, with field names matching the JSON keys.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 微信 access_token 接口返回。
 */
public class AccessToken {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
