/*
 * Skill video entry with an id, title, time, image list, video URL, direction, isCommon flag,
 * sub-skill list and a total count. Only totalNum has a setter, so it is the one field that can
 * change after creation.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 技巧视频：subSkills 为逗号分隔的题目技巧 id，skillImgUrl 为分号分隔的图片。
 */
public class SkillVideoUrlMode {

    private int id;
    private String title;
    private String time;
    private String skillImgUrl;
    private String videoUrl;
    private int direction;
    private int isCommon;
    /**
     * For example, "3,7" would name two skill ids, 3 and 7.
     */
    private String subSkills;
    private int totalNum;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getSkillImgUrl() {
        return skillImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getDirection() {
        return direction;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public String getSubSkills() {
        return subSkills;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
