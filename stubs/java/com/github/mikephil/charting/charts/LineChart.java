// 代替 MPAndroidChart 的 LineChart：记着数据、坐标轴和限制线，画出折线和限制线（不画坐标文字）
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mNoDataText = "No chart data available.";
    private float[] mExtraOffsets = new float[4];
    private boolean mDrawGridBackground;
    private boolean mScaleEnabled = true;
    private LineData mData;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets = new float[]{left, top, right, bottom};
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(LineData data) {
        mData = data;
    }

    /**
     * Draws only the data lines and the left axis's limit lines. Unlike MPAndroidChart, it draws
     * no axis lines, grid, labels, legend, description, circles or touch zoom, so those settings
     * change nothing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSets().isEmpty() || mData.getDataSets().get(0).getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(mNoDataText, getWidth() / 2f - mPaint.measureText(mNoDataText) / 2, getHeight() / 2f, mPaint);
            return;
        }
        float left = getPaddingLeft() + mExtraOffsets[0];
        float top = getPaddingTop() + mExtraOffsets[1];
        float width = getWidth() - getPaddingRight() - mExtraOffsets[2] - left;
        float height = getHeight() - getPaddingBottom() - mExtraOffsets[3] - top;
        ILineDataSet first = mData.getDataSets().get(0);
        float xMin = mXAxis.getAxisMinimum() != null ? mXAxis.getAxisMinimum() : first.getEntryForIndex(0).getX();
        float xMax = mXAxis.getAxisMaximum() != null ? mXAxis.getAxisMaximum() : first.getEntryForIndex(first.getEntryCount() - 1).getX();
        // An unset left-axis bound falls back to 0 or 100 here, while MPAndroidChart follows the
        // data. The X range comes from the first data set's first and last entries.
        float yMin = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : 0f;
        float yMax = mAxisLeft.getAxisMaximum() != null ? mAxisLeft.getAxisMaximum() : 100f;
        float sx = width / Math.max(xMax - xMin, 1f);
        float sy = height / Math.max(yMax - yMin, 1f);
        mPaint.setStyle(Paint.Style.STROKE);
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = top + height - (line.getLimit() - yMin) * sy;
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(left, y, left + width, y, mPaint);
            mPaint.setColor(line.getTextColor());
            mPaint.setTextSize(line.getTextSize());
            canvas.drawText(line.getLabel(), left + width - mPaint.measureText(line.getLabel()), y - 4, mPaint);
        }
        for (ILineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - xMin) * sx;
                float py = top + height - (e.getY() - yMin) * sy;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, mPaint);
        }
    }
}
