package com.renmedor.baselib.widget.swipbackhelper;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe-back of one activity: a drag that starts at the left edge moves the screen with the finger;
 * let go past CLOSE_FRACTION of its width it finishes the activity, before that it springs back.
 * A page whose swipe-back is off ignores the drag.
 */
public class SwipeBackPage {

    /** A drag must start this close to the left edge (dp). */
    private static final int EDGE_DP = 20;
    private static final float CLOSE_FRACTION = 0.3f;

    private boolean mSwipeBackEnable = true;
    private boolean mTracking;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    /**
     * Called by the activity for each touch event before its views see it.
     *
     * @return true when the event belongs to a swipe-back drag and must not reach the views
     */
    public boolean onTouchEvent(Activity activity, MotionEvent ev) {
        View screen = activity.findViewById(android.R.id.content);
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTracking = mSwipeBackEnable
                        && ev.getX() < EDGE_DP * activity.getResources().getDisplayMetrics().density;
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mTracking) {
                    return false;
                }
                if (!mDragging) {
                    int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
                    float dy = Math.abs(ev.getY() - mDownY);
                    if (dx > slop && dx > dy) {
                        // the views had the drag's start: they lose it now
                        mDragging = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        activity.getWindow().superDispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else if (dy > slop) {
                        mTracking = false;
                    }
                    if (!mDragging) {
                        return false;
                    }
                }
                screen.setTranslationX(Math.max(0, dx));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > screen.getWidth() * CLOSE_FRACTION) {
                    activity.finish();
                } else {
                    screen.animate().translationX(0);
                }
                return true;
            default:
                return mDragging;
        }
    }
}
