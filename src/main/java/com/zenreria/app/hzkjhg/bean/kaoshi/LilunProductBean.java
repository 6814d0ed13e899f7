/*
 * Read-only product record with an id, title, tag list, teacher image and name, prices, limit and
 * buyer counts, a banner and a detail image, all exposed through getters only.
 */
package com.zenreria.app.hzkjhg.bean.kaoshi;

import java.util.List;

/**
 * 理论课程商品。
 */
public class LilunProductBean {

    private String id;
    private String title;
    /**
     * The list field has no initializer, so it is null when absent.
     */
    private List<String> tagList;
    private String userImg;
    private String userName;
    /**
     * Prices and counts are strings, so any arithmetic or sorting on them needs parsing first.
     */
    private String virtualPrice;
    private String money;
    private String limitNum;
    private String buyNum;
    private String banner;
    private String detailImg;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getVirtualPrice() {
        return virtualPrice;
    }

    public String getMoney() {
        return money;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getBanner() {
        return banner;
    }

    public String getDetailImg() {
        return detailImg;
    }
}
