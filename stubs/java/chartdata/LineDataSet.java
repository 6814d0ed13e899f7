// 代替 MPAndroidChart 混淆后的 LineDataSet：U0 = setColor，V0 = setDrawIcons，W0 = setDrawValues，d1 = setDrawFilled，
// e1 = setFillDrawable，f1 = setLineWidth，h1 = setCircleColor，i1 = setCircleRadius，j1 = setMode
package chartdata;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

import chartdatasets.ILineDataSet;

public class LineDataSet implements ILineDataSet {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private final List<Entry> mValues;
    private final String mLabel;
    private int mColor = 0xFF8CEAFF;
    private boolean mDrawIcons = true;
    private boolean mDrawValues = true;
    private boolean mDrawFilled;
    private Drawable mFillDrawable;
    private float mLineWidth = 2.5f;
    private int mCircleColor = 0xFF8CEAFF;
    private float mCircleRadius = 8f;
    private Mode mMode = Mode.LINEAR;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public void U0(int color) {
        mColor = color;
    }

    public void V0(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void W0(boolean enabled) {
        mDrawValues = enabled;
    }

    public void d1(boolean filled) {
        mDrawFilled = filled;
    }

    public void e1(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void f1(float width) {
        mLineWidth = width;
    }

    public void h1(int color) {
        mCircleColor = color;
    }

    public void i1(float radius) {
        mCircleRadius = radius;
    }

    public void j1(Mode mode) {
        mMode = mode;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }
}
