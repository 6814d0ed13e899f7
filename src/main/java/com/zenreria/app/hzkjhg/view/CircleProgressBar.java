/*
 * Draws a grey full ring with a blue arc on top, whose sweep is progress times 3.6 degrees
 * starting from the top. changeDate stores the value and invalidates the view so onDraw repaints.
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
 * 圆环进度（成绩单的平均分，0-100）
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private double progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
    }

    public void changeDate(double progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the ring by half the 12-pixel stroke so the ring is not clipped at the view's
        // edges.
        rect.set(6, 6, getWidth() - 6, getHeight() - 6);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x3a, 0x70, 0xc8));
        // A score of 75 sweeps 270 degrees clockwise from twelve o'clock.
        canvas.drawArc(rect, -90, (float) (progress * 3.6), false, paint);
    }
}
