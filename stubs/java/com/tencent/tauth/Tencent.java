// 代替 QQ 互联 SDK 的 Tencent：QQ 分享交给已装的 QQ
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static Tencent sInstance;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /** 替身不取用户信息，同意与否都一样 */
    public static void setIsPermissionGranted(boolean granted) {
    }

    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        if (sInstance == null || !sInstance.appId.equals(appId)) {
            sInstance = new Tencent(appId);
        }
        return sInstance;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** params：title、summary、targetUrl */
    public void shareToQQ(Activity activity, Bundle params) {
        // The QQ SDK's shareToQQ takes an IUiListener and shares a link card through QQ; here QQ
        // only gets the title, summary and URL as plain text with no callback, and shareToQzone
        // does the same.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(QQ_PACKAGE)
                .putExtra(Intent.EXTRA_SUBJECT, params.getString("title"))
                .putExtra(Intent.EXTRA_TEXT, params.getString("summary") + "\n" + params.getString("targetUrl"));
        activity.startActivity(intent);
    }

    public void shareToQzone(Activity activity, Bundle params) {
        shareToQQ(activity, params);
    }
}
