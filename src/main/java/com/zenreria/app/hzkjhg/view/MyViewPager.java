/*
 * A ViewPager subclass that adds nothing beyond the XML inflation constructor.
 */
package com.zenreria.app.hzkjhg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 旧版本答题页的 ViewPager
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
