// 代替 MPAndroidChart 的 AxisBase：坐标轴的线、网格、标签、范围、格式和限制线设置
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * LineChart reads only the bounds and the limit lines. Unlike MPAndroidChart, the other settings
 * change no drawing, and nothing calls the formatter.
 */
public abstract class AxisBase extends ComponentBase {

    protected boolean mDrawAxisLine = true;
    protected int mAxisLineColor;
    protected float mAxisLineWidth = 1f;
    protected boolean mDrawGridLines = true;
    protected int mGridColor;
    protected float mGridLineWidth = 1f;
    protected float[] mGridDash;
    protected boolean mDrawLabels = true;
    protected Float mAxisMinimum;
    protected Float mAxisMaximum;
    protected int mLabelCount = 6;
    protected ValueFormatter mValueFormatter;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public Float getAxisMinimum() {
        return mAxisMinimum;
    }

    public Float getAxisMaximum() {
        return mAxisMaximum;
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }
}
