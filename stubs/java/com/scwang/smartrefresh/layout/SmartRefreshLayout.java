// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), not served by the
// registry: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout around the scrolling content that refreshes on request: autoRefresh starts a refresh
 * and calls the OnRefreshListener (on the main looper, right after the call, as the real layout
 * does once its header animation has started); finishRefresh ends it. There is no pull gesture and
 * no header or footer view: the content is laid out as in a FrameLayout.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    /** Starts a refresh; false when one is already running. */
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    /** Nothing to switch: this layout has no pull-up load more. */
    public void setEnableLoadMore(boolean enabled) {
    }

    /** Refresh is always enabled here (nothing turns it off). */
    public boolean isEnableRefresh() {
        return true;
    }
}
