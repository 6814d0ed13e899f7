/*
 * Carries an int position and a selectPos array; selectPos has no initializer, so it is null until
 * setSelectPos runs, and position defaults to 0.
 */
package com.zenreria.app.hzkjhg.bean;

public class Event {
    private int position;
    private Integer[] selectPos;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
