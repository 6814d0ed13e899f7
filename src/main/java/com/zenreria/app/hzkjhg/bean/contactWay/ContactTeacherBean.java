/*
 * Read-only pair of name and phone strings, each exposed through a single getter.
 */
package com.zenreria.app.hzkjhg.bean.contactWay;

/**
 * 电话联系人。
 */
public class ContactTeacherBean {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
