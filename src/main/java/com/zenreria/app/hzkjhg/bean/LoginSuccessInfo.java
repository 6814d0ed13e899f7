/*
 * Immutable event carrying one boolean result, fixed at construction and read through
 * isSuccessful.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 旧版本事件：登录结果
 */
public class LoginSuccessInfo {
    private final boolean successful;

    public LoginSuccessInfo(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
