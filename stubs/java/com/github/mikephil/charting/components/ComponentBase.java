// 代替 MPAndroidChart 的 ComponentBase
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {

    /**
     * Never read, so disabling a component hides nothing, unlike MPAndroidChart.
     */
    protected boolean mEnabled = true;
    protected int mTextColor;
    protected float mTextSize = 10f;
    protected Typeface mTypeface;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }
}
