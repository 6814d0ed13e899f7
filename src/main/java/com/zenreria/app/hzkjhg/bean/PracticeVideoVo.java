/*
 * Pairs a name with a list of PracticeVideo items; the getter hands back the stored list itself,
 * so edits through it change this object.
 */
package com.zenreria.app.hzkjhg.bean;

import java.util.List;

public class PracticeVideoVo {

    private String name;
    private List<PracticeVideo> practiceVideoList;

    public String getName() {
        return name;
    }

    public List<PracticeVideo> getPracticeVideoList() {
        return practiceVideoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPracticeVideoList(List<PracticeVideo> practiceVideoList) {
        this.practiceVideoList = practiceVideoList;
    }

}
