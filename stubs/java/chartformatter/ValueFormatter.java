// 代替 MPAndroidChart 混淆后的 ValueFormatter：a = getAxisLabel
package chartformatter;

import chartcomponents.AxisBase;

public abstract class ValueFormatter {

    public abstract String a(float value, AxisBase axis);
}
