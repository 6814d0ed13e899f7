/*
 * Mutable data holder for a school's detailed record: contact text, location names, a text score,
 * counts, int flags and several lists, including a nested SubjectListBean per subject entry. Every
 * getter returns the stored field and every setter replaces it, with no validation. commentNum and
 * rank are stored as ints but read back as Integer, and each has two setters, one taking int and
 * one taking Integer.
 */
package com.zenreria.app.hzkjhg.bean.mainSchool;

import java.util.List;

public class MainSchoolDetailBean {

    private String wechat;
    private String price;
    /**
     * Holds a single CommentItem, kept apart from the commentNum count; nothing here keeps the two
     * consistent.
     */
    private CommentItem comment;
    private long id;
    private String proviceName;
    private String introduce;
    /**
     * Score is text here, unlike the float score in MainSchoolBean, so no numeric check is applied
     * when it is set.
     */
    private String score;
    private String title;
    private String phone;
    private int rank;
    private int isVip;
    private String cityName;
    /**
     * teacherNum is set independently of the teachers list, so its value need not equal
     * teachers.size().
     */
    private int teacherNum;
    private int isLicense;
    private String zoneName;
    private int commentNum;
    private List<String> environmentList;
    private List<String> bannerList;
    private List<String> tagList;
    private List<Teacher> teachers;
    private List<SubjectListBean> subjectList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public String getCityName() {
        return cityName;
    }

    public CommentItem getComment() {
        return comment;
    }

    /**
     * Autoboxes the int field, so the result is never null; an unset count reads as 0.
     */
    public Integer getCommentNum() {
        return commentNum;
    }

    public List<String> getEnvironmentList() {
        return environmentList;
    }

    public long getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsLicense() {
        return isLicense;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrice() {
        return price;
    }

    public String getProviceName() {
        return proviceName;
    }

    /**
     * Like getCommentNum, this boxes the primitive: an unset rank comes back as 0, not null.
     */
    public Integer getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public int getTeacherNum() {
        return teacherNum;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }

    public String getTitle() {
        return title;
    }

    public String getWechat() {
        return wechat;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setComment(CommentItem comment) {
        this.comment = comment;
    }

    /**
     * With a primitive int argument Java picks this overload over setCommentNum(Integer).
     */
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setEnvironmentList(List<String> environmentList) {
        this.environmentList = environmentList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsLicense(int isLicense) {
        this.isLicense = isLicense;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTeacherNum(int teacherNum) {
        this.teacherNum = teacherNum;
    }

    public void setTeachers(List<Teacher> teachers) {
        this.teachers = teachers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * Unboxes its argument into the int field, so passing null throws NullPointerException rather
     * than clearing the count.
     */
    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Same unboxing as setCommentNum(Integer): a null rank throws NullPointerException, while a
     * primitive int argument selects setRank(int) instead.
     */
    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * Holder for one entry of the outer subjectList; its schoolId, id and pid are independent
     * longs that are not cross-checked against the outer id.
     */
    public static class SubjectListBean {

        private long schoolId;
        private String price;
        private long id;
        private long pid;
        private String title;
        private String listImg;
        /**
         * Named tagsList, unlike tagList on the outer class; returned by reference and null until
         * set.
         */
        private List<String> tagsList;

        public long getId() {
            return id;
        }

        public String getListImg() {
            return listImg;
        }

        public long getPid() {
            return pid;
        }

        public String getPrice() {
            return price;
        }

        public long getSchoolId() {
            return schoolId;
        }

        public List<String> getTagsList() {
            return tagsList;
        }

        public String getTitle() {
            return title;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setListImg(String listImg) {
            this.listImg = listImg;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSchoolId(long schoolId) {
            this.schoolId = schoolId;
        }

        public void setTagsList(List<String> tagsList) {
            this.tagsList = tagsList;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
