package auth;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 一键登录授权页的界面配置。认证 SDK 在这里没有可配置的授权页，所以只记下页面和认证实例。
 */
public class PlayServiceHolder {

    private final Activity activity;
    private final PhoneNumberAuthHelper authHelper;

    private PlayServiceHolder(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.authHelper = authHelper;
    }

    public static PlayServiceHolder create(Activity activity, PhoneNumberAuthHelper authHelper) {
        return new PlayServiceHolder(activity, authHelper);
    }

    /** 取号前配置授权页 */
    public void configAuthPage() {
    }

    /** 登录页回到前台时调用 */
    public void onResume() {
    }
}
