/*
 * Holds no state and acts on nothing: create ignores both arguments, and both hooks are empty, so
 * they may be called in any order.
 */
package auth;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 一键登录授权页的界面配置。认证 SDK 在这里没有可配置的授权页，所以什么也不配。
 */
public class AuthPageConfig {

    public static AuthPageConfig create(Activity activity, PhoneNumberAuthHelper authHelper) {
        return new AuthPageConfig();
    }

    /** 取号前配置授权页 */
    public void configAuthPage() {
    }

    /** 登录页回到前台时调用 */
    public void onResume() {
    }
}
