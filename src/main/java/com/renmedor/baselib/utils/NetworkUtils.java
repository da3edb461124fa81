/*
 * Asks the application's ConnectivityManager about the active network, so no activity is needed.
 */
package com.renmedor.baselib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renmedor.baselib.base.BaseApplication;

public class NetworkUtils {

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getsInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which is reported as not connected.
        return info != null && info.isConnected();
    }
}
