/*
 * Screen width from the system resources, so no context is needed.
 */
package com.renmedor.baselib.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
