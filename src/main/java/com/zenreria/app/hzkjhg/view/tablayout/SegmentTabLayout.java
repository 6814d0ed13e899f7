/*
 * Horizontal row of equal-width tabs built from a title array. currentTab and five colors are the
 * shared state, and updateTabs repaints the bar background and every tab from them. Each setter
 * that changes this state calls updateTabs. Clicks go through a per-tab handler, which is the only
 * path that notifies OnTabSelectListener.
 */
package com.zenreria.app.hzkjhg.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.ResUtils;

/**
 * 分段标签：一排等宽的文字，当前标签填上指示色；只有点击才回调监听
 */
public class SegmentTabLayout extends LinearLayout {
    /**
     * Index into the children; it starts at 0, and a value outside the range leaves no tab
     * highlighted.
     */
    private int currentTab;
    private OnTabSelectListener listener;
    private int barColor = Color.WHITE;
    private int indicatorColor = Color.parseColor("#3D7FFF");
    private int strokeColor = Color.parseColor("#3D7FFF");
    private int selectTextColor = Color.WHITE;
    private int unselectTextColor = Color.parseColor("#3D7FFF");

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        // Replaces any earlier tabs, so calling this again resets the titles but keeps currentTab.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, ResUtils.dp2px(4), 0, ResUtils.dp2px(4));
            // With no listener a click just selects the tab. With a listener, clicking the current
            // tab reports a reselect without repainting, and any other tab is selected first and
            // then reported.
            tab.setOnClickListener(v -> {
                if (listener == null) {
                    setCurrentTab(position);
                } else if (position == currentTab) {
                    listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    listener.onTabSelect(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly; for example, three titles each get a
            // third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    /**
     * Programmatic selection repaints but never calls the listener.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** 底色、指示色、边框色、选中文字色、未选中文字色 */
    public void setTabColors(int barColor, int indicatorColor, int strokeColor, int selectTextColor, int unselectTextColor) {
        this.barColor = barColor;
        this.indicatorColor = indicatorColor;
        this.strokeColor = strokeColor;
        this.selectTextColor = selectTextColor;
        this.unselectTextColor = unselectTextColor;
        updateTabs();
    }

    private void updateTabs() {
        // A new drawable is built each time, so colors from setTabColors take effect on the next
        // call.
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(barColor);
        bar.setStroke(ResUtils.dp2px(1), strokeColor);
        setBackground(bar);
        for (int i = 0; i < getChildCount(); i++) {
            // The cast assumes every child is a TextView, which holds as long as setTabData is the
            // only code adding children.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectTextColor : unselectTextColor);
            // The selected tab gets the indicator fill; the others are transparent so the bar
            // color shows through.
            tab.setBackgroundColor(selected ? indicatorColor : Color.TRANSPARENT);
        }
    }
}
