/*
 * Backs a ViewPager that has tab titles, using two parallel lists. fs gives the pages and the
 * count, and list gives the title for the same position. destroyItem does nothing, so built pages
 * are never detached.
 */
package com.renmedor.baselib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.renmedor.baselib.base.BaseFragment;

import java.util.List;

/**
 * 带标题的 ViewPager 适配器（配合 MaterialTabLayout）：list 为标签标题，fs 为对应页面，两者顺序一致。
 * 适配器持有传入的列表本身，调用方就地修改列表后 notifyDataSetChanged 即可。
 * 页面建好后一直保留（同 FragmentsAdapter），切换页面时正在返回的请求仍有视图可用。
 */
public class TabPageradapter extends FragmentPagerAdapter {

    private List<String> list;
    private List<BaseFragment> fs;

    public TabPageradapter(FragmentManager fm, List<String> list, List<BaseFragment> fs) {
        super(fm);
        this.list = list;
        this.fs = fs;
    }

    /**
     * This only swaps the reference; the pager shows the change after the caller calls
     * notifyDataSetChanged.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public void setFs(List<BaseFragment> fs) {
        this.fs = fs;
    }

    @Override
    public Fragment getItem(int position) {
        return fs.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fs alone. list must therefore hold at least as many titles as fs
        // holds pages, or getPageTitle throws for the extra positions; for example, with 3 pages
        // and 2 titles, position 2 has no title.
        return fs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 保留页面
    }
}
