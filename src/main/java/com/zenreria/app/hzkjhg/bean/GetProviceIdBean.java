/*
 * Holds five ints, proviceId, questionBank, questionVideo, operationVideo and level, with plain
 * getters and setters.
 */
package com.zenreria.app.hzkjhg.bean;

public class GetProviceIdBean {

    /**
     * Primitive fields read 0 until set, so a missing value can't be told apart from a real 0,
     * unlike the boxed fields in ExamRule; no setter checks its argument.
     */
    private int proviceId;
    private int questionBank;
    private int questionVideo;
    private int operationVideo;
    private int level;

    public int getLevel() {
        return level;
    }

    public int getOperationVideo() {
        return operationVideo;
    }

    public int getProviceId() {
        return proviceId;
    }

    public int getQuestionBank() {
        return questionBank;
    }

    public int getQuestionVideo() {
        return questionVideo;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOperationVideo(int operationVideo) {
        this.operationVideo = operationVideo;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }

    public void setQuestionBank(int questionBank) {
        this.questionBank = questionBank;
    }

    public void setQuestionVideo(int questionVideo) {
        this.questionVideo = questionVideo;
    }
}
