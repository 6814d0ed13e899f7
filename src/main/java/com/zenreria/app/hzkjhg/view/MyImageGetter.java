package com.zenreria.app.hzkjhg.view;

import android.content.Context;
import android.widget.TextView;

/**
 * 旧版本题目 HTML 里的图片：和 HtmlImageGetter 一样用 Glide 下载，原尺寸显示
 */
public class MyImageGetter extends HtmlImageGetter {

    /**
     * Scaling stays off until setAutoScale is called, so images show at their own size.
     */
    public MyImageGetter(Context context, TextView textView) {
        super(textView);
    }
}
