/*
 * ViewPager whose swipe handling can be switched off by one flag that both touch entry points
 * check.
 */
package com.zenreria.app.hzkjhg.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以关掉左右滑动的 ViewPager（关掉后只能用代码或标签切页）
 */
public class SlideViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches to the page's children instead of starting a swipe.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled the pager consumes no touches, but setCurrentItem still changes pages.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
