/*
 * Read-only description of one video: a numeric id, a name, a cover image URL, a num string and
 * the video URL, each exposed only through a getter.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 实操视频。
 */
public class PracticeVideo {

    private int id;
    private String name;
    private String imgUrl;
    private String num;
    private String videoUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNum() {
        return num;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
