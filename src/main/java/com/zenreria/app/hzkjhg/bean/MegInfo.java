/*
 * Holds a single boxed Long id, which stays null when the object is built with the no-arg
 * constructor.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 老版本的消息表，只有主键。
 */
public class MegInfo {

    private Long id;

    public MegInfo() {
    }

    public MegInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
