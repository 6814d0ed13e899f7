/*
 * Read-only record of a question id and its creation time string, exposed only through getters.
 */
package com.zenreria.app.hzkjhg.bean;

/**
 * 服务端记录的错题或收藏：题目 id 与时间 yyyy-MM-dd HH:mm:ss。
 */
public class ExamCollectAndErrorInfo {

    private int id;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }
}
