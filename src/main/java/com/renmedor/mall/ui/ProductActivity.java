/*
 * Shows three tabs in a MaterialTabLayout over a ViewPager, each page backed by its own
 * ProductFragment. onInitData builds the fragment list, and onInitView hands it with the titles to
 * TabPageradapter. The list is set only in onInitData, so that call must come before onInitView
 * for the adapter to receive the fragments. Swipe-back for the screen is on only while the first
 * page is selected.
 */
package com.renmedor.mall.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.adapter.TabPageradapter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.baselib.widget.swipbackhelper.SwipeBackHelper;
import com.renmedor.mall.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 内饰
 */
@Route(path = "/mall/ProductActivity")
public class ProductActivity extends BaseActivity {
    @BindView(R.id.mall_tablayout)
    MaterialTabLayout mTablayout;
    @BindView(R.id.mall_viewpager)
    ViewPager mViewpager;
    private TabPageradapter adapter;
    /**
     * There are three titles for the three fragments added in onInitData. Both lists go to
     * TabPageradapter side by side, so adding a title needs a matching fragment.
     */
    private String[] titles = {"全部", "哥特风套餐", "其他"};
    private List<BaseFragment> list;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_product;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("内饰");
        // Sets the spacing the tab layout uses between tabs.
        mTablayout.setTabMargin(25);
        adapter = new TabPageradapter(getSupportFragmentManager(), Arrays.asList(titles), list);
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(new MaterialTabLayout.TabLayoutOnPageChangeListener(mTablayout) {
            @Override
            public void onPageSelected(int position) {
                // Calling super keeps the base tab-layout listener's page handling before
                // swipe-back is toggled.
                super.onPageSelected(position);
                // Page 0 enables swipe-back. Pages 1 and 2 disable it, and this runs on each page
                // change.
                if (position == 0) {
                    SwipeBackHelper.getCurrentPage(ProductActivity.this).setSwipeBackEnable(true);
                } else {
                    SwipeBackHelper.getCurrentPage(ProductActivity.this).setSwipeBackEnable(false);
                }
            }
        });
        // Selects the first page, the one on which swipe-back is enabled.
        mViewpager.setCurrentItem(0);
        mTablayout.setupWithViewPager(mViewpager);
    }

    @Override
    protected void onInitData() {
        list = new ArrayList<>();
        // Each tab gets its own ProductFragment instance, one for each entry in titles.
        list.add(new ProductFragment());
        list.add(new ProductFragment());
        list.add(new ProductFragment());
    }
}
