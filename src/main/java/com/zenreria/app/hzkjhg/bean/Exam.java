/*
 * Holds one question as serializable data, keyed by a String id plus a numeric dg_id. It carries
 * question text, selection, fenxi, answer, type, level, note, practice_times and num, an
 * eight-slot selectPos array and a list of SelectionInfo entries. The two full constructors differ
 * only in whether the caller supplies selectPos, and they share the same parameter order
 * otherwise. It declares no serialVersionUID, unlike CollectExam and ErrorExam, so the JVM derives
 * one from the class shape, and any field change breaks reading previously serialized data.
 */
package com.zenreria.app.hzkjhg.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Exam implements Serializable {

    private long dg_id;

    private String id;
    private String title;//题目内容
    private String selection;
    private String fenxi;
    private String answer;
    private int type;
    private int level;
    private String noteStr;
    private int practice_times;
    private int num;
    /**
     * Defaults to eight Integer zeros for each new instance; the first full constructor keeps this
     * default.
     */
    private Integer selectPos[] = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Starts as an empty ArrayList, so an instance from the no-argument constructor can be
     * appended to at once; both full constructors replace it with the caller's list, which may be
     * null.
     */
    private List<SelectionInfo> selectionInfos = new ArrayList<>();

    public Exam() {
    }

    public Exam(long dg_id, String id, String title, String selection, String fenxi, String answer, int type, int level, String noteStr, int practice_times, int num, List<SelectionInfo> selectionInfos) {
        this.dg_id = dg_id;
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
        this.selectionInfos = selectionInfos;
    }

    /**
     * Stores the given selectPos array by reference, so later writes through either the caller's
     * array or getSelectPos are seen by both.
     */
    public Exam(long dg_id, String id, String title, String selection, String fenxi, String answer, int type, int level, String noteStr, int practice_times, int num, Integer[] selectPos, List<SelectionInfo> selectionInfos) {
        this.dg_id = dg_id;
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
        this.selectPos = selectPos;
        this.selectionInfos = selectionInfos;
    }

    public long getDg_id() {
        return dg_id;
    }

    public void setDg_id(long dg_id) {
        this.dg_id = dg_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * Returns the live list; adding or removing entries changes this bean's SelectionInfo entries
     * in place.
     */
    public List<SelectionInfo> getSelectionInfos() {
        return selectionInfos;
    }

    public void setSelectionInfos(List<SelectionInfo> selectionInfos) {
        this.selectionInfos = selectionInfos;
    }
}
