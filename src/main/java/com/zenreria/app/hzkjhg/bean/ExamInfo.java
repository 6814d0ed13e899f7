/*
 * Holds one exam result: a time string, level, grade, Date and seconds used, all set once by the
 * constructor.
 */
package com.zenreria.app.hzkjhg.bean;

import java.util.Date;

/**
 * 一次考试成绩（旧版本），由 SpUtils.saveGrade 保存。
 */
public class ExamInfo {

    private String time;
    private int level;
    private int grade;
    private Date date;
    /** 用时（秒） */
    private int scends;

    /**
     * The Date reference is stored as passed, so later changes to that same Date object show
     * through getDate.
     */
    public ExamInfo(String time, int level, int grade, Date date, int scends) {
        this.time = time;
        this.level = level;
        this.grade = grade;
        this.date = date;
        this.scends = scends;
    }

    public int getLevel() {
        return level;
    }

    public int getGrade() {
        return grade;
    }

    public Date getDate() {
        return date;
    }

    public int getScends() {
        return scends;
    }
}
