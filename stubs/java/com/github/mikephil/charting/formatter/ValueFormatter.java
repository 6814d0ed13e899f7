// 代替 MPAndroidChart 的 ValueFormatter
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    /**
     * Abstract here; MPAndroidChart gives it a default body.
     */
    public abstract String getAxisLabel(float value, AxisBase axis);
}
