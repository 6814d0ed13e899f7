/*
 * Holds one question record as serializable data: the same question fields as CollectExam, plus a
 * primitive hgid and an erroranswer string kept beside answer. Fields are set by the full
 * constructor or by individual setters and are read back unchanged; nothing validates them or
 * links them to each other. ErrorListMode carries lists of these beans.
 */
package com.zenreria.app.hzkjhg.bean;

import java.io.Serializable;

public class ErrorExam implements Serializable {

    /**
     * This uses the same value as CollectExam, but serialization compares it per class, so the two
     * do not clash; changing it here breaks reading previously serialized ErrorExam data.
     */
    private static final long serialVersionUID = -8940196742313994740L;
    /**
     * Boxed Long, unlike the primitive hgid, so it can be null: an instance from the no-argument
     * constructor returns null from getId, and unboxing that into a long throws
     * NullPointerException.
     */
    private Long id;
    private long hgid;

    private String title;//题目内容
    private String selection;
    private String fenxi;
    private String answer;
    private int type;
    private int level;
    private String noteStr;
    private int practice_times;
    private int num;
    private String erroranswer;
    private String date;
    /**
     * Eight Integer zeros per instance; the full constructor does not take this array, so it stays
     * at these zeros until setSelectPos is called.
     */
    private Integer selectPos[] = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0};

    public ErrorExam() {
    }

    public ErrorExam(Long id, long hgid, String title, String selection, String fenxi, String answer, int type, int level, String noteStr, int practice_times, int num, String erroranswer, String date) {
        this.id = id;
        this.hgid = hgid;
        this.title = title;
        this.selection = selection;
        this.fenxi = fenxi;
        this.answer = answer;
        this.type = type;
        this.level = level;
        this.noteStr = noteStr;
        this.practice_times = practice_times;
        this.num = num;
        this.erroranswer = erroranswer;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getHgid() {
        return hgid;
    }

    public void setHgid(long hgid) {
        this.hgid = hgid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getFenxi() {
        return fenxi;
    }

    public void setFenxi(String fenxi) {
        this.fenxi = fenxi;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNoteStr() {
        return noteStr;
    }

    public void setNoteStr(String noteStr) {
        this.noteStr = noteStr;
    }

    public int getPractice_times() {
        return practice_times;
    }

    public void setPractice_times(int practice_times) {
        this.practice_times = practice_times;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getErroranswer() {
        return erroranswer;
    }

    public void setErroranswer(String erroranswer) {
        this.erroranswer = erroranswer;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Hands out the live array, so a caller that writes an element alters this bean.
     */
    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
