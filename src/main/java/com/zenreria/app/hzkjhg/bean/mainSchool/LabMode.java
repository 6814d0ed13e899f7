/*
 * Read-only tag with a boxed Integer id that may be null, a name, a count and a checked flag.
 */
package com.zenreria.app.hzkjhg.bean.mainSchool;

/**
 * 评价筛选标签。
 */
public class LabMode {

    private Integer id;
    private String name;
    private int count;
    private boolean cheaked;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isCheaked() {
        return cheaked;
    }
}
