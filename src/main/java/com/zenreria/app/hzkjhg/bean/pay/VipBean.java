/*
 * Mutable holder for a VIP record, with an int level, an int type and a stopTime string, each set
 * and read without validation or parsing.
 */
package com.zenreria.app.hzkjhg.bean.pay;

public class VipBean {

    private int level;
    private String stopTime;
    private int type;

    public int getLevel() {
        return level;
    }

    public String getStopTime() {
        return stopTime;
    }

    public int getType() {
        return type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
