package com.galnovel.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * @file com.galnovel.util.WifiHelper Handy tool to query the wifi state of this device.
 */
public class WifiHelper {

    private WifiManager wifiManager;

    public WifiHelper(Context context){
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Get the Mac address of the Wifi Connection.
     * @return the mac address of the wifi connection, or null if there is no connection info.
     */
    public String getMacAddress(){
        // Unlike the other helpers, nothing here is caught, so exceptions from the wifi service
        // reach the caller.
        WifiInfo info = this.wifiManager.getConnectionInfo();
        if (info != null){
            return info.getMacAddress();
        }
        return null;
    }
}
