// 代替 MPAndroidChart 混淆后的 AxisBase：坐标轴的线、网格、标签、范围、格式和限制线设置
package chartcomponents;

import java.util.ArrayList;
import java.util.List;

import chartformatter.ValueFormatter;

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

    /** setDrawAxisLine */
    public void N(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    /** setAxisLineColor */
    public void J(int color) {
        mAxisLineColor = color;
    }

    /** setAxisLineWidth */
    public void K(float width) {
        mAxisLineWidth = width;
    }

    /** setDrawGridLines */
    public void O(boolean enabled) {
        mDrawGridLines = enabled;
    }

    /** setGridColor */
    public void Q(int color) {
        mGridColor = color;
    }

    /** enableGridDashedLine */
    public void m(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** setGridLineWidth */
    public void R(float width) {
        mGridLineWidth = width;
    }

    /** setDrawLabels */
    public void P(boolean enabled) {
        mDrawLabels = enabled;
    }

    /** setAxisMinimum */
    public void M(float min) {
        mAxisMinimum = min;
    }

    /** setAxisMaximum */
    public void L(float max) {
        mAxisMaximum = max;
    }

    /** setLabelCount */
    public void S(int count) {
        mLabelCount = count;
    }

    /** setValueFormatter */
    public void V(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** addLimitLine */
    public void k(LimitLine line) {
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
