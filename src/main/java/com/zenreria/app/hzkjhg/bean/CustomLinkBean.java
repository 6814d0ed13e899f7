/*
 * Read-only pair of a link URL and its title, exposed only through getters.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 自定义链接。
 */
public class CustomLinkBean {

    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
