/*
 * Draws a white arc whose sweep is creditValue out of MAX_VALUE, which is 2. setCreditValue stores
 * the count and requests a redraw, and onDraw sizes the stroke from the current width.
 */
package com.zenreria.app.hzkjhg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 听题翻页倒计时的圆环：剩余秒数占满两秒的比例画成弧
 */
public class CircleProgressIndicator extends View {
    private static final int MAX_VALUE = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int creditValue;

    public CircleProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    public void setCreditValue(int creditValue) {
        this.creditValue = creditValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the width, so a 100-pixel view draws a 10-pixel stroke inset by
        // 10 on each side.
        float stroke = getWidth() / 10f;
        paint.setStrokeWidth(stroke);
        rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Starts at the top: 2 draws a full circle, 1 a half circle and 0 nothing.
        canvas.drawArc(rect, -90, 360f * creditValue / MAX_VALUE, false, paint);
    }
}
