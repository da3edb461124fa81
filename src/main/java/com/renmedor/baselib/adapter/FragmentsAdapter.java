package com.renmedor.baselib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renmedor.baselib.base.BaseFragment;

import java.util.List;

/**
 * ViewPager 适配器：按列表顺序一页一个 Fragment。
 */
public class FragmentsAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fs;

    public FragmentsAdapter(FragmentManager fm, List<BaseFragment> fs) {
        super(fm);
        this.fs = fs;
    }

    @Override
    public Fragment getItem(int position) {
        return fs.get(position);
    }

    @Override
    public int getCount() {
        return fs.size();
    }
}
