/*
 * Immutable event wrapping one audio URL string, fixed in the constructor.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 事件：播放一段题目音频
 */
public class MusicMode {
    private final String url;

    public MusicMode(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
