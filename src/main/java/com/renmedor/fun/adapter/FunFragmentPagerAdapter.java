package com.renmedor.fun.adapter;

import android.support.v4.app.FragmentManager;

import com.renmedor.find.adapter.FindFragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the fun tab (活动): find's pager adapter over the given fragments.
 */
public class FunFragmentPagerAdapter extends FindFragmentPagerAdapter {
    public FunFragmentPagerAdapter(FragmentManager fm, List fragments) {
        super(fm, fragments);
    }
}
