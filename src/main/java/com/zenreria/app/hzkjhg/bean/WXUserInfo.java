/*
 * Read-only holder of the nickname, union id and avatar URL strings, each exposed through a
 * getter.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 微信用户信息（旧版）。
 */
public class WXUserInfo {

    private String nickname;
    private String unionid;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
