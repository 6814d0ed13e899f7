/*
 * Immutable event carrying one boolean flag, set in the constructor and read through isExit.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 旧版本事件：退出登录
 */
public class ExitEvent {
    private final boolean exit;

    public ExitEvent(boolean exit) {
        this.exit = exit;
    }

    public boolean isExit() {
        return exit;
    }
}
