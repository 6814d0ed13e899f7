/*
 * Wraps PackageManager lookups: the app's own PackageInfo and version code, whether an intent has
 * any activity to handle it, and whether given packages are installed. The lookups catch
 * NameNotFoundException instead of letting it escape.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 本应用的包信息，以及别的应用是否装了。
 */
public class AppUtils {

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // True when at least one activity resolves the intent; the flags value 0 adds no extra
        // filtering.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isQqInstalled(Context context) {
        // Either of the two package names counts as installed.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    /**
     * Package-private; DateUtils.isWechatInstalled calls it with its own package name.
     */
    static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
