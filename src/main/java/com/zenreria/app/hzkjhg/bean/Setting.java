/*
 * Holds a group of settings read and written one by one: an int id and type, a subiect string, and
 * the ints isCheck, isLimit, times, isOpenAd and isOpenShare. Only the default constructor exists,
 * so every int starts at 0 and subiect at null until a setter runs; nothing here limits the
 * is-prefixed ints to 0 or 1.
 */
package com.zenreria.app.hzkjhg.bean;

public class Setting {
    private int id;
    private int type;
    private String subiect;
    private int isCheck;
    private int isLimit;
    private int times;
    private int isOpenAd;
    private int isOpenShare;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubiect() {
        return subiect;
    }

    public void setSubiect(String subiect) {
        this.subiect = subiect;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getIsOpenAd() {
        return isOpenAd;
    }

    public void setIsOpenAd(int isOpenAd) {
        this.isOpenAd = isOpenAd;
    }

    public int getIsOpenShare() {
        return isOpenShare;
    }

    public void setIsOpenShare(int isOpenShare) {
        this.isOpenShare = isOpenShare;
    }
}
