package com.zenreria.app.hzkjhg.utlis;

import android.app.Activity;

import com.zenreria.app.hzkjhg.view.LoginDialog;

/**
 * 旧版本的免费使用限制：未登录时弹出登录提示并返回 false
 */
public class PermissionUtil {

    public static boolean isJeep(Activity activity, CustomDialog customDialog, int type, LoginDialog loginDialog) {
        if (SpUtils.getLoginState(activity)) {
            return true;
        }
        new LoginDialog(activity).show();
        return false;
    }
}
