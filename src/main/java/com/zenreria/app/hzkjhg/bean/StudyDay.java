/*
 * Mutable record of one day string with a boxed Long id. The id stays null until it is set or
 * passed to the two-argument constructor.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 老版本：每次打开应用记一条学习日期（yyyy-MM-dd）。
 */
public class StudyDay {

    private Long id;
    private String day;

    public StudyDay() {
    }

    public StudyDay(Long id, String day) {
        this.id = id;
        this.day = day;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
