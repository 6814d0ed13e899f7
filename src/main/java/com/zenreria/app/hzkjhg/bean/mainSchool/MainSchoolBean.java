/*
 * Mutable data holder for one school entry, with twelve fields, each exposed by a plain getter and
 * setter with no checks or derived values.
 */
package com.zenreria.app.hzkjhg.bean.mainSchool;

import java.util.List;

public class MainSchoolBean {

    /**
     * Score is a float here, while MainSchoolDetailBean keeps its score as a String, so moving a
     * value between the two needs a conversion.
     */
    private float score;
    private int rank;
    private long id;
    private String price;
    private String title;
    private int commentNum;
    /**
     * isVip and isLicense are plain ints rather than booleans; the bean imposes no range on them,
     * so any int is stored exactly as given.
     */
    private int isVip;
    private String cityName;
    private String address;
    private String listImg;
    private int isLicense;
    /**
     * Returned by reference from getTagList and null until set, so callers that iterate it must
     * handle a missing list.
     */
    private List<String> tagList;

    public String getAddress() {
        return address;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public long getId() {
        return id;
    }

    public int getIsLicense() {
        return isLicense;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getListImg() {
        return listImg;
    }

    public String getPrice() {
        return price;
    }

    public int getRank() {
        return rank;
    }

    public float getScore() {
        return score;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsLicense(int isLicense) {
        this.isLicense = isLicense;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
