/*
 * A plain TextView subclass that adds only the two-argument constructor used when inflating from
 * XML.
 */
package com.zenreria.app.hzkjhg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带左侧图标的文字按钮（图标用 drawableStart 设置）
 */
public class DrawableTextView extends TextView {

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
