// 代替 QQ 互联 SDK 混淆后的 Tencent（v7.d_2）：k = setIsPermissionGranted，f = createInstance；QQ 分享交给已装的 QQ
package v7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class d_2 {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static d_2 sInstance;

    private final String appId;

    private d_2(String appId) {
        this.appId = appId;
    }

    /** 替身不取用户信息，同意与否都一样 */
    public static void k(boolean granted) {
    }

    public static synchronized d_2 f(String appId, Context context, String authorities) {
        if (sInstance == null || !sInstance.appId.equals(appId)) {
            sInstance = new d_2(appId);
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
