/*
 * Scrollable tab strip bound to a ViewPager. setViewPager builds one tab per adapter page and
 * registers a page listener, so currentTab follows both tab clicks and swipes. updateTabs recolors
 * the titles and invalidates, and onDraw paints an underline beneath the tab currentTab points at.
 * setViewPager must run before setCurrentTab, because setCurrentTab uses viewPager.
 */
package com.zenreria.app.hzkjhg.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import utils.ResUtils;

/**
 * 跟着 ViewPager 的滑动标签：标题取自适配器的 getPageTitle，当前标签下画一条指示线
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the container stretch to the scroll view's width, so the weighted tabs fill it when
        // they are narrower than the view.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, so the indicator line would not be painted without
        // this.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#3D7FFF"));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabsContainer.removeAllViews();
        // The pager must already have an adapter, otherwise getAdapter() returns null here.
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(ResUtils.dp2px(12), 0, ResUtils.dp2px(12), 0);
            tab.setOnClickListener(v -> setCurrentTab(position, true));
            // Equal weights spread the tabs evenly once fill-viewport stretches the container.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Swipes reach the strip only through this listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
            }
        });
        // Syncs with whatever page the pager already shows.
        currentTab = viewPager.getCurrentItem();
        updateTabs();
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        this.currentTab = currentTab;
        // When the page changes this also triggers onPageSelected, which repeats the same update.
        viewPager.setCurrentItem(currentTab, smoothScroll);
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == currentTab);
            tab.setTextColor(i == currentTab ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
        // onDraw reads currentTab, so this redraw moves the underline.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null when currentTab is past the last child, in which case nothing is drawn.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            int h = ResUtils.dp2px(2);
            // Covers the middle half of the tab: a tab at left 0 with width 200 gets a line from
            // 50 to 150, 2dp tall at the bottom edge.
            canvas.drawRect(tab.getLeft() + tab.getWidth() / 4f, getHeight() - h, tab.getRight() - tab.getWidth() / 4f, getHeight(), indicatorPaint);
        }
    }
}
