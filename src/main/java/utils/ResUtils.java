/*
 * Reads strings, colours and display density through the MyApp application instance, so callers
 * need no Context of their own.
 */
package utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.zenreria.app.hzkjhg.base.MyApp;

/**
 * 取应用的资源：字符串、颜色、dp 换算。
 */
public class ResUtils {

    public static Context getContext() {
        return MyApp.getInstance();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static int dp2px(int dp) {
        // Multiplies dp by density and rounds: 10 dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
