/*
 * Holds one question record as plain serializable data: an id, question text, the selection, fenxi
 * and answer strings, integer type and level, a note, practice_times and num counters, a date
 * string, and an eight-slot selectPos array. Each field is read and written through its own getter
 * and setter, and no method checks or converts values.
 */
package com.zenreria.app.hzkjhg.bean;

import java.io.Serializable;

public class CollectExam implements Serializable {

    /**
     * Setting this explicitly keeps the serialized form readable while fields change compatibly;
     * changing the number makes previously serialized CollectExam data fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -8940196742313994740L;
    private long id;

    private String title;//题目内容
    private String selection;
    private String fenxi;
    private String answer;
    private int type;
    private int level;
    private String noteStr;
    private int practice_times;
    private int num;
    private String date;
    /**
     * Each instance starts with its own array of eight Integer zeros, so any index from 0 to 7
     * reads as non-null until a setter replaces the array.
     */
    private Integer selectPos[] = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0};

    public CollectExam() {
    }

    /**
     * Fills every field except selectPos, which keeps its default of eight zeros; the no-argument
     * constructor above leaves numbers at 0 and strings null.
     */
    public CollectExam(long id, String title, String selection, String fenxi, String answer, int type, int level, String noteStr, int practice_times, int num, String date) {
        this.id = id;
        this.title = title;
        this.selection = selection;
        this.fenxi = fenxi;
        this.answer = answer;
        this.type = type;
        this.level = level;
        this.noteStr = noteStr;
        this.practice_times = practice_times;
        this.num = num;
        this.date = date;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this bean's state
     * directly.
     */
    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
