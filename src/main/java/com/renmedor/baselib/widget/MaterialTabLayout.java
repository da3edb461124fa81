package com.renmedor.baselib.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The design library's TabLayout (its Tab, OnTabSelectedListener and
 * TabLayoutOnPageChangeListener are used through this class) with a horizontal margin around each
 * tab and selection by index.
 */
public class MaterialTabLayout extends TabLayout {

    private int mTabMargin = 0;

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left and right margin of every tab in px (in place of the tab's own side padding), for the
     * tabs there are and those added later.
     */
    public void setTabMargin(int margin) {
        mTabMargin = margin;
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            applyTabMargin(strip.getChildAt(i));
        }
    }

    /**
     * Selects the tab at the index.
     */
    public void setSelectTab(int position) {
        Tab tab = getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        ViewGroup strip = (ViewGroup) getChildAt(0);
        applyTabMargin(strip.getChildAt(position));
    }

    private void applyTabMargin(View tabView) {
        MarginLayoutParams params = (MarginLayoutParams) tabView.getLayoutParams();
        params.leftMargin = mTabMargin;
        params.rightMargin = mTabMargin;
        tabView.setLayoutParams(params);
        tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
    }
}
