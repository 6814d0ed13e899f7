/*
 * Builds share requests for WeChat chats or moments and for QQ or Qzone. The WeChat paths wrap
 * either a web page URL or the app icon, as a bitmap, in a WXMediaMessage. send then fills in
 * title, description, a transaction tag and the scene before calling the API that MyApp holds. The
 * QQ paths create an SDK instance on each call, stop with a toast when QQ is absent, and pass
 * title, summary and target URL as a Bundle.
 */
package utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zenreria.app.hzkjhg.base.MyApp;

import toast.ToastUtils;
import com.tencent.tauth.Tencent;

/**
 * 分享：微信走微信 SDK（会话或朋友圈），QQ 走 QQ SDK。没装客户端时只提示。
 */
public class ShareUtils {

    /**
     * App id handed to the QQ SDK on every createInstance call.
     */
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /** 链接分享给微信好友 */
    public static void shareLinkToSession(Activity activity, String title, String content, String url) {
        // WXSceneSession targets a chat; the timeline variant differs only by WXSceneTimeline.
        shareLink(title, content, url, SendMessageToWX.Req.WXSceneSession);
    }

    /** 链接分享到朋友圈 */
    public static void shareLinkToTimeline(Activity activity, String title, String content, String url) {
        shareLink(title, content, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    /** 应用图标作图片分享给微信好友 */
    public static void shareImageToSession(Activity activity, String title, String content, String url) {
        shareImage(activity, title, content, SendMessageToWX.Req.WXSceneSession);
    }

    /** 应用图标作图片分享到朋友圈 */
    public static void shareImageToTimeline(Activity activity, String title, String content, String url) {
        shareImage(activity, title, content, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareQQ(Activity activity, String title, String content, String url) {
        // qq has already shown a toast when it returns null, so nothing more is done here.
        Tencent tencent = qq(activity);
        if (tencent != null) {
            tencent.shareToQQ(activity, qqParams(title, content, url));
        }
    }

    public static void shareQZone(Activity activity, String title, String content, String url) {
        Tencent tencent = qq(activity);
        if (tencent != null) {
            tencent.shareToQzone(activity, qqParams(title, content, url));
        }
    }

    private static void shareLink(String title, String content, String url, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        send(new WXMediaMessage(webpage), title, content, scene);
    }

    private static void shareImage(Activity activity, String title, String content, int scene) {
        // The application icon is drawn into a new ARGB_8888 bitmap, which the WXImageObject then
        // carries.
        Drawable icon = activity.getApplicationInfo().loadIcon(activity.getPackageManager());
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // so each side has a floor of 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1), Math.max(icon.getIntrinsicHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        send(new WXMediaMessage(new WXImageObject(bitmap)), title, content, scene);
    }

    private static void send(WXMediaMessage message, String title, String content, int scene) {
        IWXAPI api = MyApp.getInstance().getWxApi();
        // A missing API object and a missing client are handled the same way: a toast and no
        // request.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
            return;
        }
        message.title = title;
        message.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "share" followed by the current milliseconds, which tags each
        // request.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    /** 没装 QQ 时提示并返回 null */
    private static Tencent qq(Activity activity) {
        // The third argument is the FileProvider authority that the SDK can use for shared files.
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, activity, "com.zenreria.app.hzkjhg.fileprovider");
        if (!tencent.isQQInstalled(activity)) {
            ToastUtils.show("您还未安装QQ客户端");
            return null;
        }
        return tencent;
    }

    private static Bundle qqParams(String title, String content, String url) {
        Bundle params = new Bundle();
        // The QQ SDK takes these three keys as the title, the summary and the link opened on tap.
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        return params;
    }
}
