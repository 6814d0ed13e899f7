/*
 * Holds six boxed numbers, a Long id and five Integer values, with plain getters and setters.
 */
package com.zenreria.app.hzkjhg.bean;

public class ExamRule {
    /**
     * All fields are wrapper types, so each getter returns null until its setter runs, and setters
     * accept null as well; unboxing that null into an int or long throws NullPointerException.
     */
    private Long id;
    private Integer judgeNum;
    private Integer level;
    private Integer multipleNum;
    private Integer priviceId;
    private Integer singleNum;

    public Long getId() {
        return this.id;
    }

    public Integer getJudgeNum() {
        return this.judgeNum;
    }

    public Integer getLevel() {
        return this.level;
    }

    public Integer getMultipleNum() {
        return this.multipleNum;
    }

    public Integer getPriviceId() {
        return this.priviceId;
    }

    public Integer getSingleNum() {
        return this.singleNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJudgeNum(Integer judgeNum) {
        this.judgeNum = judgeNum;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMultipleNum(Integer multipleNum) {
        this.multipleNum = multipleNum;
    }

    public void setPriviceId(Integer priviceId) {
        this.priviceId = priviceId;
    }

    public void setSingleNum(Integer singleNum) {
        this.singleNum = singleNum;
    }
}
