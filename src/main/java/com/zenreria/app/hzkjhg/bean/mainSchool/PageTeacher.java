/*
 * Wraps one page of Teacher entries; the list may be null.
 */
package com.zenreria.app.hzkjhg.bean.mainSchool;

import java.util.List;

/**
 * 老师分页。
 */
public class PageTeacher {

    private List<Teacher> list;

    public List<Teacher> getList() {
        return list;
    }
}
