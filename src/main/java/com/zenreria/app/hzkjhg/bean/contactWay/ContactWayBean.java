/*
 * Holds two strings, contact and url, and two separate ints, contactType and type, each with a
 * plain getter and setter.
 */
package com.zenreria.app.hzkjhg.bean.contactWay;

public class ContactWayBean {

    private String contact;
    private int contactType;
    /**
     * type and contactType are stored independently; setting one leaves the other unchanged.
     */
    private int type;
    private String url;

    public String getContact() {
        return contact;
    }

    public int getContactType() {
        return contactType;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
