package com.renmedor.baselib.widget.swipbackhelper;

import android.app.Activity;

import java.util.WeakHashMap;

/**
 * Keeps one SwipeBackPage per activity; screens switch swipe-back on and off through it.
 */
public class SwipeBackHelper {

    private static final WeakHashMap<Activity, SwipeBackPage> PAGES = new WeakHashMap<>();

    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = PAGES.get(activity);
        if (page == null) {
            page = new SwipeBackPage();
            PAGES.put(activity, page);
        }
        return page;
    }
}
