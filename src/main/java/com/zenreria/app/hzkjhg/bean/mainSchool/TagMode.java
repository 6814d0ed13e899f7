/*
 * Tag with a string id and name plus a checked flag. The checked flag is the only field with a
 * setter, so it is the only part of a tag that can be toggled.
 */
package com.zenreria.app.hzkjhg.bean.mainSchool;

/**
 * 发表评价时可选的标签。
 */
public class TagMode {

    private String id;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
