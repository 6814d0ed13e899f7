/*
 * Read-only holder of a version name, description text and update type. It has no setters or
 * constructor arguments, so any field left unfilled stays null or 0.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 版本更新：updateType 1 可选，2 强制。
 */
public class CheackUpdateBean {

    private String versionName;
    private String versionDescription;
    private int updateType;

    public String getVersionName() {
        return versionName;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public int getUpdateType() {
        return updateType;
    }
}
