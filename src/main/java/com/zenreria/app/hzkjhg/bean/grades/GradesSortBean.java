/*
 * Holds the current user's image, name, time, score string and rank, plus a list of ScoreRankBean
 * rows for the ranking. The nested class repeats the same four display fields but has no rank.
 */
package com.zenreria.app.hzkjhg.bean.grades;

import java.util.List;

/**
 * 成绩排行：rank 为 0 时不显示本人名次。
 */
public class GradesSortBean {

    private String userImg;
    private String userName;
    private String time;
    /**
     * The score is a string, so any numeric comparison needs parsing first.
     */
    private String score;
    private int rank;
    private List<ScoreRankBean> scoreRank;

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getTime() {
        return time;
    }

    public String getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    /**
     * The field has no initializer, so this returns null when no list was set. Check for null
     * before iterating.
     */
    public List<ScoreRankBean> getScoreRank() {
        return scoreRank;
    }

    /**
     * 排行中的一条。
     */
    public static class ScoreRankBean {

        private String userImg;
        private String userName;
        private String time;
        private String score;

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getTime() {
            return time;
        }

        public String getScore() {
            return score;
        }
    }
}
