/*
 * Plain mutable holder. A new instance has size 0 and night false, so under the rule above it
 * reads as a theme switch until setSize is called.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 旧版本事件：字号变化（size 不为 0）或夜间模式切换（size 为 0）
 */
public class ChangeMode {
    private int size;
    private boolean night;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isNight() {
        return night;
    }

    public void setNight(boolean night) {
        this.night = night;
    }
}
