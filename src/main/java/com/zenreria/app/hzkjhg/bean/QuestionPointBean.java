/*
 * Holds six values, a long id, three ints (provinceId, sectionNumber, level) and two strings
 * (iosId, sectionName), with plain getters and setters.
 */
package com.zenreria.app.hzkjhg.bean;

public class QuestionPointBean {

    private int provinceId;
    private String iosId;
    private int sectionNumber;
    private String sectionName;
    /**
     * id is a primitive long and the other numbers are primitive ints, so all read 0 until set,
     * while the two strings read null.
     */
    private long id;

    private int level;

    public long getId() {
        return id;
    }


    public int getLevel() {
        return level;
    }

    public String getIosId() {
        return iosId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSectionNumber() {
        return sectionNumber;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIosId(String iosId) {
        this.iosId = iosId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionNumber(int sectionNumber) {
        this.sectionNumber = sectionNumber;
    }
}
