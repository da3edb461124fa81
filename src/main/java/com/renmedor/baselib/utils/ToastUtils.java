/*
 * Shows toasts on the application context, so they need no activity and stay up after the calling
 * screen closes.
 */
package com.renmedor.baselib.utils;

import android.widget.Toast;

import com.renmedor.baselib.base.BaseApplication;

/**
 * Toasts on the application context.
 */
public class ToastUtils {

    public static void showShort(String text) {
        Toast.makeText(BaseApplication.getsInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(BaseApplication.getsInstance(), text, Toast.LENGTH_LONG).show();
    }
}
