/*
 * Describes one entry in Exam's selectionInfos list: its selection text plus imgStatus and mode
 * integers. The only constructor sets those three; isSettingFontSize starts false and changes only
 * through setSettingFontSize.
 */
package com.zenreria.app.hzkjhg.bean;

import java.io.Serializable;

public class SelectionInfo implements Serializable {

    private String selection;
    private int imgStatus;
    private int mode;
    private boolean isSettingFontSize;

    public SelectionInfo(String selection, int imgStatus, int mode) {
        this.selection = selection;
        this.imgStatus = imgStatus;
        this.mode = mode;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public int getImgStatus() {
        return imgStatus;
    }

    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isSettingFontSize() {
        return isSettingFontSize;
    }

    /**
     * The setter drops the is prefix, following JavaBeans boolean naming, in which
     * isSettingFontSize is the getter.
     */
    public void setSettingFontSize(boolean settingFontSize) {
        isSettingFontSize = settingFontSize;
    }
}
