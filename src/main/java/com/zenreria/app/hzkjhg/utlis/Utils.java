/*
 * Converts sp to pixels via scaledDensity, adding 0.5 before truncating, so 10sp at scaledDensity
 * 1.75 gives 18.
 */
package com.zenreria.app.hzkjhg.utlis;

import android.content.Context;

/**
 * 尺寸换算
 */
public class Utils {

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
