/*
 * onTouch tracks only ACTION_DOWN times, keeping the last one in lastDown. It consumes every event
 * by returning true, so the view's own click handling gets none.
 */
package com.renmedor.find.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Calls back when the view is touched down twice within 300 ms.
 */
public class OnDoubleClickListener implements View.OnTouchListener {

    private static final long DOUBLE_TIME = 300;
    private final DoubleClickCallback callback;
    private long lastDown;

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = event.getEventTime();
            if (lastDown != 0 && now - lastDown < DOUBLE_TIME) {
                // Resetting to 0 makes a third quick tap start a new pair instead of firing again.
                // Downs at 1000, 1200 and 1350 fire once, at 1200.
                lastDown = 0;
                if (callback != null) {
                    callback.onDoubleClick();
                }
            } else {
                lastDown = now;
            }
        }
        return true;
    }
}
