/*
 * Immutable event holding one int position, set in the constructor and read through getPosition.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 旧版本事件：答题模式和背题模式切换
 */
public class ChangeStydeMode {
    private final int position;

    public ChangeStydeMode(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
