/*
 * Read-only review record holding the reviewer's name and image, a score, creation time, IP
 * address, content text, and two string lists for tags and images, all exposed through getters.
 */
package com.zenreria.app.hzkjhg.bean.mainSchool;

import java.util.List;

/**
 * 学员评价。
 */
public class CommentItem {

    private String name;
    private String score;
    private String createTime;
    private String ipAddress;
    private String content;
    private String userImg;
    /**
     * Neither list has an initializer, so either can be null; check before iterating.
     */
    private List<String> tags;
    private List<String> imgs;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getContent() {
        return content;
    }

    public String getUserImg() {
        return userImg;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
