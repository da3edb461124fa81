package com.renmedor.baselib.widget.swipbackhelper;

/**
 * Swipe-back state of one activity.
 */
public class SwipeBackPage {

    private boolean mSwipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }
}
