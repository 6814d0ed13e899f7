/*
 * Holds grade figures: eight int totals and scores, a list of Integer scores and a list of
 * per-exam entries of the nested MySubjectExamScoresBean type. Each value is only stored and
 * returned; no field is computed from another, so bestScore and avrageScore need not agree with
 * scoreList unless the caller sets them so.
 */
package com.zenreria.app.hzkjhg.bean.grades;

import java.util.List;

public class MyGradesBean {

    /**
     * The eight ints read 0 until set.
     */
    private int examCount;
    private int wrongCount;
    private int goodCount;
    private int bestScore;
    private int avrageScore;
    private int questionTime;
    private int totalTime;
    private int videoTime;

    public int getAvrageScore() {
        return avrageScore;
    }

    public int getBestScore() {
        return bestScore;
    }

    public int getExamCount() {
        return examCount;
    }

    public int getGoodCount() {
        return goodCount;
    }

    /**
     * Returns the stored list reference, or null if setMySubjectExamScores was never called; the
     * list is not copied.
     */
    public List<MySubjectExamScoresBean> getMySubjectExamScores() {
        return mySubjectExamScores;
    }

    public int getQuestionTime() {
        return questionTime;
    }

    /**
     * Like the other list getter, hands back the stored list itself, so edits through it change
     * this bean.
     */
    public List<Integer> getScoreList() {
        return scoreList;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setAvrageScore(int avrageScore) {
        this.avrageScore = avrageScore;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public void setMySubjectExamScores(List<MySubjectExamScoresBean> mySubjectExamScores) {
        this.mySubjectExamScores = mySubjectExamScores;
    }

    public void setQuestionTime(int questionTime) {
        this.questionTime = questionTime;
    }

    public void setScoreList(List<Integer> scoreList) {
        this.scoreList = scoreList;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    /**
     * Both lists are declared after the accessors, which Java allows; they start null until their
     * setters run.
     */
    private List<Integer> scoreList;
    private List<MySubjectExamScoresBean> mySubjectExamScores;

    /**
     * Declared static, so entries can be created without a MyGradesBean instance; all four fields,
     * including score, are strings kept as set.
     */
    public static class MySubjectExamScoresBean {

        private String tag;
        private String date;
        private String time;
        private String score;

        public String getDate() {
            return date;
        }

        public String getScore() {
            return score;
        }

        public String getTag() {
            return tag;
        }

        public String getTime() {
            return time;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
