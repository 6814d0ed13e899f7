/*
 * Read-only course entry holding an id, title, time, the handout address in imgUrl, an isDaoxue
 * int, a video URL, a skill string and a direction int. Every field is exposed only through a
 * getter.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 押题课程：imgUrl 为讲义 PDF 地址。
 */
public class QuestionbankYati {

    private int id;
    private String title;
    private String time;
    private String imgUrl;
    private int isDaoxue;
    private String videoUrl;
    private String skill;
    private int direction;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsDaoxue() {
        return isDaoxue;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getSkill() {
        return skill;
    }

    public int getDirection() {
        return direction;
    }
}
