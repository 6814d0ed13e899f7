/*
 * Wraps one int isSuccss value, which must be given at construction because there is no
 * no-argument constructor.
 */
package com.zenreria.app.hzkjhg.bean;

public class PaySuccess {
    private int isSuccss;

    public PaySuccess(int isSuccss) {
        this.isSuccss = isSuccss;
    }

    public int getIsSuccss() {
        return isSuccss;
    }

    public void setIsSuccss(int isSuccss) {
        this.isSuccss = isSuccss;
    }
}
