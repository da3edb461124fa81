/*
 * Keeps the parent able to intercept touches by re-allowing interception on the parent before this
 * pager handles them, so an enclosing scrollable can take over gestures.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildViewPager extends ViewPager {

    public ChildViewPager(Context context) {
        super(context);
    }


    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(false);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(false);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down events skip the call here, but the intercept and touch handlers still make it for
        // every event they receive.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(false);
            // 若是非down事件，则请求其父控件及祖宗控件拦截其触摸事件
        }

        return super.dispatchTouchEvent(ev);
    }
}
