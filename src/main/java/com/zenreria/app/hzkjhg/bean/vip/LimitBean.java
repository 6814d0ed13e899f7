/*
 * Holds four independent int totals with plain getters and setters. Each total is 0 until its
 * setter is called. Nothing checks the values, so negative or any other int passes through
 * unchanged.
 */
package com.zenreria.app.hzkjhg.bean.vip;

public class LimitBean {

    private int lazyTotal;
    private int questionTotal;
    private int simpleTotal;
    private int specialTotal;

    public int getLazyTotal() {
        return lazyTotal;
    }

    public int getQuestionTotal() {
        return questionTotal;
    }

    public int getSimpleTotal() {
        return simpleTotal;
    }

    public int getSpecialTotal() {
        return specialTotal;
    }

    public void setLazyTotal(int lazyTotal) {
        this.lazyTotal = lazyTotal;
    }

    public void setQuestionTotal(int questionTotal) {
        this.questionTotal = questionTotal;
    }

    public void setSimpleTotal(int simpleTotal) {
        this.simpleTotal = simpleTotal;
    }

    public void setSpecialTotal(int specialTotal) {
        this.specialTotal = specialTotal;
    }
}
