/*
 * Read-only teacher record with a name, avatar, teaching length and student count, all kept as
 * strings and exposed through getters.
 */
package com.zenreria.app.hzkjhg.bean.mainSchool;

/**
 * 机构老师。
 */
public class Teacher {

    private String name;
    private String avatar;
    private String teachingLength;
    private String studentNum;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTeachingLength() {
        return teachingLength;
    }

    public String getStudentNum() {
        return studentNum;
    }
}
