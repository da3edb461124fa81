/*
 * Keeps the running Application in a static field so that code without a Context can reach it.
 * getsInstance returns null until onCreate runs, so subclasses must call super.onCreate.
 * Subclasses also supply both logout variants.
 */
package com.renmedor.baselib.base;

import android.app.Activity;
import android.app.Application;

/**
 * 应用基类：保存 Application 实例供各模块（工具类、网络层）取用，退出登录由 app 模块实现。
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public static BaseApplication getsInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    /**
     * 退出登录并打开登录页
     */
    public abstract void logout(Activity activity);

    /**
     * 退出登录并以 requestCode 打开登录页
     */
    public abstract void logout(Activity activity, int requestCode);
}
