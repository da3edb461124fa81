package com.renmedor.baselib.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "RenmeDor";

    /**
     * The message may be null (e.g. a Throwable's getMessage()); it is logged as "null".
     */
    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
