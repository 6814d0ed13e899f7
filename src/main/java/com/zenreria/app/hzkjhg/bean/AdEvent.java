/*
 * Wraps one int, set at construction and replaceable through setAd.
 */
package com.zenreria.app.hzkjhg.bean;

public class AdEvent {

    private int ad;

    public AdEvent(int ad) {
        this.ad = ad;
    }

    public int getAd() {
        return ad;
    }

    public void setAd(int ad) {
        this.ad = ad;
    }
}
