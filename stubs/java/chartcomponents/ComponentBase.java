// 代替 MPAndroidChart 混淆后的 ComponentBase：g = setEnabled，h = setTextColor，i = setTextSize，j = setTypeface
package chartcomponents;

import android.graphics.Typeface;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor;
    protected float mTextSize = 10f;
    protected Typeface mTypeface;

    public void g(boolean enabled) {
        mEnabled = enabled;
    }

    public void h(int color) {
        mTextColor = color;
    }

    public void i(float size) {
        mTextSize = size;
    }

    public void j(Typeface typeface) {
        mTypeface = typeface;
    }
}
