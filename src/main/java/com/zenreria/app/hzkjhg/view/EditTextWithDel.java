/*
 * A plain EditText subclass with just the constructor that layout inflation calls.
 */
package com.zenreria.app.hzkjhg.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.EditText;

/**
 * 计算器的输入框
 */
public class EditTextWithDel extends EditText {

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
