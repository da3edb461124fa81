/*
 * Serves a fixed list of fragments to a ViewPager and records the one currently shown, so the
 * hosting screen can reach the visible page through getCurrentFragment.
 */
package com.renmedor.find.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * The pages of the find tab (推荐/分享/学堂/问答); remembers the page shown.
 */
public class FindFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private Fragment currentFragment;

    /**
     * The list is taken raw, so every element must be a Fragment or getItem fails on the cast.
     */
    public FindFragmentPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager passes the page it is showing. getCurrentFragment returns null until the first
        // call.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
