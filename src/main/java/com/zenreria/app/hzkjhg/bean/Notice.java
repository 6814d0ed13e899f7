/*
 * Pairs a page position with its note text. Both are set in the constructor and exposed through
 * getters only.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 旧版本事件：某一页题目的笔记
 */
public class Notice {
    private int position;
    private String notice;

    public Notice(int position, String notice) {
        this.position = position;
        this.notice = notice;
    }

    public int getPosition() {
        return position;
    }

    public String getNotice() {
        return notice;
    }
}
