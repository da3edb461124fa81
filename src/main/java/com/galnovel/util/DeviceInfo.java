package com.galnovel.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

/**
 * @file com.galnovel.util.DeviceInfo Handy tool to query the device information.
 */
public class DeviceInfo {

    /**
     * Get the Build.VERSION.RELEASE, e.g. 4.4.4.
     * @return the release version of the android system.
     */
    public static String getReleaseVersion(){
        return Build.VERSION.RELEASE;
    }

    /**
     * Get the screen resolution [height]x[width].
     * @param context the context of this app.
     * @return defaultDisplay heightPixels x widthPixels.
     */
    public static String getScreenResolution(Context context){

        StringBuilder resolution = new StringBuilder();
        try {
            WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (systemService == null){
                // The literal text "null" means no window service. An exception instead yields an
                // empty string.
                resolution.append("null");
                return resolution.toString();
            }
            Display defaultDisplay = systemService.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            // Height comes first, e.g. a display 1080 wide and 1920 tall gives "1920x1080".
            // Metrics follow the current orientation, so the order swaps when rotated.
            resolution.append(metrics.heightPixels).append("x").append(metrics.widthPixels);
        } catch (Exception e){

            // This logs through Log directly without the exception, so it ignores the AnalysisLog
            // switch.
            Log.e("Analysis", "没有检测到分辨率");
        }
        return resolution.toString();
    }

    /**
     * Get the Build.MANUFACTURER.
     * @return manufacturer name of this device.
     */
    public static String getManufacturer(){
        return Build.MANUFACTURER;
    }

    /**
     * Get the Build.BRAND.
     * @return the brand of this device.
     */
    public static String getBrand(){
        return Build.BRAND;
    }

    /**
     * Get the Build.MODEL.
     * @return the model name of this device.
     */
    public static String getModel(){
        return Build.MODEL;
    }
}
