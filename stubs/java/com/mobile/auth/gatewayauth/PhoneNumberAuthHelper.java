// 代替阿里云号码认证（一键登录）SDK 的 PhoneNumberAuthHelper：这里没有运营商网络，环境检查和取号都在主线程回调失败 600008
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    /** 移动网络未开启 */
    private static final String ENV_UNAVAILABLE = "{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}";

    private static PhoneNumberAuthHelper sInstance;

    private final PnsReporter reporter = new PnsReporter();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private String authSDKInfo;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.listener = listener;
        return sInstance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        reportFailure();
    }

    /**
     * Unlike the SDK, the timeout is ignored and no authorization page opens; each call only posts
     * the failure.
     */
    public void getLoginToken(Context context, int timeout) {
        reportFailure();
    }

    public void quitLoginPage() {
        // 取号从不成功，授权页从没打开过
    }

    public void hideLoginLoading() {
        // 同上，没有授权页上的加载框
    }

    private void reportFailure() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onTokenFailed(ENV_UNAVAILABLE);
            }
        });
    }
}
