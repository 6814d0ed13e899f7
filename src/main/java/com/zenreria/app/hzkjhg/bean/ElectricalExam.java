/*
 * Subclass of Exam that adds no fields. Its full constructor forwards every argument to Exam and
 * passes a new empty ArrayList as the last argument.
 */
package com.zenreria.app.hzkjhg.bean;

import java.util.ArrayList;

/**
 * 老版本题库中的一道题（表 ELECTRICAL_EXAM），dg_id 为主键；字段与 Exam 相同。
 */
public class ElectricalExam extends Exam {

    public ElectricalExam() {
    }

    public ElectricalExam(long dg_id, String id, String title, String selection, String fenxi, String answer, int type, int level, String noteStr, int practice_times, int num) {
        super(dg_id, id, title, selection, fenxi, answer, type, level, noteStr, practice_times, num, new ArrayList<>());
    }
}
