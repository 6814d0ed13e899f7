/*
 * Mutable record keyed by a long id that stores a level, a type and a position. It can be filled
 * in two ways: the no-arg constructor followed by the setters, or the four-argument constructor.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 老版本：某工种、某题型上次做到的题目位置。
 */
public class LastPosition {

    private long id;
    private int level;
    private int type;
    private int position;

    public LastPosition() {
    }

    public LastPosition(long id, int level, int type, int position) {
        this.id = id;
        this.level = level;
        this.type = type;
        this.position = position;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    /**
     * There is no range check, so any int, including a negative one, is accepted.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
