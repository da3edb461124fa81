/*
 * Backs a ViewPager with the caller's list of BaseFragment pages. getItem and getCount read the
 * list directly. destroyItem is overridden to do nothing, so a page that leaves the pager's
 * offscreen window is not detached.
 */
package com.renmedor.baselib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.renmedor.baselib.base.BaseFragment;

import java.util.List;

/**
 * ViewPager 适配器：按列表顺序一页一个 Fragment。页面建好后一直保留（不销毁其视图），
 * 切换页面时正在返回的请求仍有视图可用。
 */
public class FragmentsAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is kept by reference, and its order is the page order.
     */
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

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 保留页面
    }
}
