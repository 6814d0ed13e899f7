/*
 * Read-only entry with a video URL, its content text and a direction int, each exposed through a
 * getter.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 题型讲解视频。
 */
public class VideoUrlMode {

    private String url;
    private String content;
    private int direction;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public int getDirection() {
        return direction;
    }
}
