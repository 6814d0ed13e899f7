/*
 * Holds four strings, name, level, isRecheck and courseName, with plain getters and setters.
 */
package com.zenreria.app.hzkjhg.bean;

public class SelectSubjectBean {

    private String name;       //科目名称
    private String level;        //当前科目等级
    /**
     * isRecheck is kept as a String, not a boolean, so any yes/no test is done by callers on its
     * text; every field here is null until set.
     */
    private String isRecheck;
    private String courseName;

    public String getCourseName() {
        return courseName;
    }

    public String getIsRecheck() {
        return isRecheck;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setIsRecheck(String isRecheck) {
        this.isRecheck = isRecheck;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }
}
