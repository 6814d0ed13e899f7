/*
 * Static helpers that share no state. Dates are formatted and parsed with Locale.CHINA in the
 * default time zone, and the day bounds come from a Calendar reset to midnight. Money, phone and
 * byte-size helpers turn values into display text. Screen size and the WeChat check read through
 * the MyApp application instance. deleteFile is the recursive delete that CacheUtils uses for
 * clearing.
 */
package utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.WindowManager;

import com.zenreria.app.hzkjhg.base.MyApp;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 杂项：时间、金额、文件大小、屏幕尺寸、手机号、选项字母等。
 */
public class DateUtils {

    public static String format(String pattern, Date date) {
        // A new SimpleDateFormat is made on each call because that class is not thread-safe; for
        // example, pattern "HH:mm" at 9:05 gives "09:05".
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 后台的 "yyyy-MM-dd HH:mm:ss" 转成毫秒；解析不了时为 0 */
    public static long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 今天 0 点的毫秒 */
    public static long getTodayStart() {
        // Calendar.getInstance uses the default time zone, so the result is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** 今天最后一毫秒 */
    public static long getTodayEnd() {
        // One day is 86,400,000 ms; subtracting 1 lands on 23:59:59.999 of the same day.
        return getTodayStart() + 24 * 60 * 60 * 1000L - 1;
    }

    /** 金额去掉末尾的 0，如 "99.00" 显示为 "99"，"19.90" 为 "19.9" */
    public static String formatMoney(String money) {
        try {
            // toPlainString avoids scientific notation: "100.00" strips to 1E+2 and prints as
            // "100".
            return new BigDecimal(money).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /** 11 位手机号按 3-4-4 分开 */
    public static String formatPhone(String phone) {
        // Any length other than 11 comes back untouched; for example, "13800000021" becomes "138
        // 0000 0021".
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /** 字节数显示为 K、M、G，不到 1K 为 "0K" */
    public static String formatSize(long size) {
        // Units step by 1024: 512 bytes gives "0K", 4096 gives "4.00K", and 1,572,864 gives
        // "1.50M".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.2fK", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.2fM", mb);
        }
        return String.format(Locale.CHINA, "%.2fG", mb / 1024);
    }

    /** 长图按宽度铺满屏幕时的缩放比例 */
    public static float getImageScale(String path, int screenWidth, int screenHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size and loads no pixels; the scale is screen width
        // over image width, so 1080 / 540 = 2.0.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file whose size can't be read reports no positive width or height, and the scale falls
        // back to 1.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return 1f;
        }
        return (float) screenWidth / options.outWidth;
    }

    public static int getScreenWidth() {
        return MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return MyApp.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isPhoneNumber(String phone) {
        // matches must cover the whole string: a leading 1 plus ten digits, eleven digits in all.
        return phone.matches("1\\d{10}");
    }

    public static boolean isWechatInstalled() {
        return AppUtils.isInstalled(MyApp.getInstance(), "com.tencent.mm");
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** 删除文件；是目录时连同里面的内容 */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles is null for plain files. The contents go first because a directory must be
        // empty before File.delete can remove it.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** 选项序号（从 0 起）转成字母：0 为 "A"，1 为 "B" */
    public static String getOptionLetter(int index) {
        // Works by char arithmetic from 'A': index 3 gives "D".
        return String.valueOf((char) ('A' + index));
    }
}
