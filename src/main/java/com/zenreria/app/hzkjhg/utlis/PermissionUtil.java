/*
 * Runs one check: it reads the login flag, then a per-type, per-day usage counter in SpUtils. It
 * then either shows a dialog and returns false, or records one more use and returns true.
 */
package com.zenreria.app.hzkjhg.utlis;

import android.app.Activity;

import com.zenreria.app.hzkjhg.view.LoginDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 旧版本的免费使用限制（调用方已判断限制开启且不是会员）：未登录时弹出登录提示；
 * 已登录时每类（type）每天最多用 SpUtils.getLimitTimes 次，用完弹出提示。
 */
public class PermissionUtil {

    public static boolean isJeep(Activity activity, CustomDialog customDialog, int type, LoginDialog loginDialog) {
        if (!SpUtils.getLoginState(activity)) {
            new LoginDialog(activity).show();
            return false;
        }
        // The key joins "jeep_", the type and today's yyyyMMdd date, so each new day starts a
        // fresh counter at 0.
        String key = "jeep_" + type + "_" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        int used = SpUtils.getInt(key, 0);
        if (used >= SpUtils.getLimitTimes(activity)) {
            new CustomDialog(activity, "今日免费次数已用完，开通会员后可继续使用", "取消", "确定").show();
            return false;
        }
        // A use is counted only when it is allowed; with a limit of 3, the fourth and later calls
        // on the same day return false.
        SpUtils.putInt(used + 1, key);
        return true;
    }
}
