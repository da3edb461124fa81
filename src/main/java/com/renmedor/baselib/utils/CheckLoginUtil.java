package com.renmedor.baselib.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.ConfigUtil;

/**
 * Login checks before actions that need a user. "Logged in" means a user id is stored: LoginActivity
 * stores it through ConfigUtil.putUserId, and logout clears it.
 */
public class CheckLoginUtil {

    /**
     * True when a user is logged in.
     */
    public static boolean onCheckLogin() {
        return ConfigUtil.getUserId() != 0;
    }

    /**
     * True when a user is logged in; otherwise opens the login screen and returns false.
     */
    public static boolean onCheckToLogin(Activity activity) {
        if (onCheckLogin()) {
            return true;
        }
        ARouter.getInstance().build("/app/LoginActivity").navigation(activity);
        return false;
    }
}
