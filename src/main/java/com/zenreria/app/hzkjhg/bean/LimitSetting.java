/*
 * Holds four int flags and three strings, dbName, mansuUrl and kuaisuUrl, read and written through
 * plain getters and setters with no checks.
 */
package com.zenreria.app.hzkjhg.bean;

public class LimitSetting {

    /**
     * Each isOpen field is an int rather than a boolean, so its meaning rests on the values
     * callers compare it with; all four read 0 until set.
     */
    private int isOpenVideo;
    private int isOpenAd;
    private int isOpenFree;
    private int isOpenBaoguo;
    /**
     * The three strings stay null until set.
     */
    private String dbName;
    private String mansuUrl;
    private String kuaisuUrl;

    public String getDbName() {
        return dbName;
    }

    public int getIsOpenAd() {
        return isOpenAd;
    }

    public int getIsOpenBaoguo() {
        return isOpenBaoguo;
    }

    public int getIsOpenFree() {
        return isOpenFree;
    }

    public int getIsOpenVideo() {
        return isOpenVideo;
    }

    public String getKuaisuUrl() {
        return kuaisuUrl;
    }

    public String getMansuUrl() {
        return mansuUrl;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setIsOpenAd(int isOpenAd) {
        this.isOpenAd = isOpenAd;
    }

    public void setIsOpenBaoguo(int isOpenBaoguo) {
        this.isOpenBaoguo = isOpenBaoguo;
    }

    public void setIsOpenFree(int isOpenFree) {
        this.isOpenFree = isOpenFree;
    }

    public void setIsOpenVideo(int isOpenVideo) {
        this.isOpenVideo = isOpenVideo;
    }

    public void setKuaisuUrl(String kuaisuUrl) {
        this.kuaisuUrl = kuaisuUrl;
    }

    public void setMansuUrl(String mansuUrl) {
        this.mansuUrl = mansuUrl;
    }
}
