/*
 * Reads the display metrics of the context's resources to give the screen size in pixels and to
 * convert dp to pixels.
 */
package com.renmedor.newterritory.widget.guide;

import android.content.Context;

/**
 * Screen size and dp conversion for placing guide elements.
 */
public class Utils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so 5 px.
        return (int) (dp * density + 0.5f);
    }
}
