/*
 * Builds an inline CSS width cap from the screen width in dp and inserts it into every lowercase
 * "<img" tag of an HTML string.
 */
package utils;

import android.app.Activity;

/**
 * 解析、技巧等 html 文字：图片不宽过屏幕。
 */
public class DisplayUtils {

    /** 给 html 里图片用的样式 */
    public static String getHtmlStyle(Activity activity) {
        // Pixels divided by density give dp: 1080 px at density 3.0 yields
        // "max-width:360px;height:auto".
        return "max-width:" + (int) (activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density) + "px;height:auto";
    }

    /** 把样式加到每个 img 标签上 */
    public static String format(String html, String style) {
        return html.replace("<img", "<img style=\"" + style + "\"");
    }
}
