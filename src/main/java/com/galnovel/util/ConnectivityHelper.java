package com.galnovel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @file com.galnovel.util.ConnectivityHelper Handy tool to query the connectivity state of this device.
 */
public class ConnectivityHelper {

    private ConnectivityManager connectivityManager;

    /**
     * @param context the context used to obtain the connectivity service.
     */
    public ConnectivityHelper(Context context){
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Get current active network type.
     * @return the active network type (type 1 is reported as 4), or -100 if there is no active network
     * or {@link android.net.ConnectivityManager#getActiveNetworkInfo()} fails.
     */
    public int getNetworkType() {
        try {

            NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null){
                // -100 marks "no active network". Failures return it too, so callers cannot tell
                // the two apart.
                return -100;
            }
            // Only type 1 is remapped; every other type passes through, e.g. 0 returns 0 and 1
            // returns 4.
            return activeNetworkInfo.getType() == 1 ? 4 : activeNetworkInfo.getType();

        } catch (Exception e) {
            AnalysisLog.errorWithCause("com.galnovel.Connective", "获取活动网络类型出错", e);
            return -100;
        }
    }

    /**
     * Is current device network connected or not.
     * @return true if the network is connected, or if {@link android.net.ConnectivityManager#getActiveNetworkInfo()} fails;
     * false otherwise.
     */
    public boolean isNetworkConnected() {
        try {

            NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
            // A null active network counts as disconnected.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();

        } catch (Exception e){

            AnalysisLog.errorWithCause("com.galnovel.Connective", "没有权限检查网络。假定网络可用。", e);
            // Any exception is treated as connected, so callers carry on as if online rather than
            // stopping.
            return true;
        }
    }
}
