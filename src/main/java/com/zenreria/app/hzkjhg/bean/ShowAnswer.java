/*
 * Immutable event carrying a question id and a show flag, both fixed at construction.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 旧版本事件：显示某道题的答案
 */
public class ShowAnswer {
    private final long id;
    private final boolean show;

    public ShowAnswer(long id, boolean show) {
        this.id = id;
        this.show = show;
    }

    public long getId() {
        return id;
    }
}
