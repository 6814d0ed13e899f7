/*
 * Callback for tab clicks, split into first selection and reselection.
 */
package com.zenreria.app.hzkjhg.view.tablayout;

/**
 * 标签点击的回调：点了别的标签 onTabSelect，点了当前标签 onTabReselect
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
