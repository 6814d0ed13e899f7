/*
 * Mutable data holder for one product entry with eleven fields. Each field has one plain getter
 * and one plain setter and no other logic, so nothing is validated or defaulted beyond Java's 0
 * and null.
 */
package com.zenreria.app.hzkjhg.bean.mainProduct;

import java.util.List;

public class MainProductBean {

    private long num;
    private long id;
    private int applyType;
    /**
     * Price is kept as text, so no arithmetic or rounding happens here; callers that compare or
     * sum prices must parse it themselves.
     */
    private String price;
    private String title;
    private int level;
    private String detailImg;
    private int type;
    private int courseType;
    private String listImg;
    /**
     * getDetaiBannerList hands back this same list reference, so changes made through it alter the
     * bean's state; the field stays null until setDetaiBannerList is called.
     */
    private List<String> detaiBannerList;

    public int getApplyType() {
        return applyType;
    }

    public int getCourseType() {
        return courseType;
    }

    public List<String> getDetaiBannerList() {
        return detaiBannerList;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getListImg() {
        return listImg;
    }

    public long getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDetaiBannerList(List<String> detaiBannerList) {
        this.detaiBannerList = detaiBannerList;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
