/*
 * Ranking tab holding two nested list fragments in its own tab strip. The getters let the activity
 * check which list is visible during a refresh.
 */
package com.renmedor.newterritory.ui.car.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.ui.common.adapter.TabPagerAdapter;
import com.renmedor.newterritory.ui.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankingFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments;
    private String[] tabTitles = {"当月里程", "昨日里程"};

    /**
     * Both are null until initData runs.
     */
    private YesterdayMileageFragment mileageFragment;
    private YesterdaySubsidyFragment subsidyFragment;

    public YesterdayMileageFragment getMileageFragment() {
        return mileageFragment;
    }

    public YesterdaySubsidyFragment getSubsidyFragment() {
        return subsidyFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        tabLayout = (TabLayout) view.findViewById(R.id.ranking_tablayout);
        viewPager = (ViewPager) view.findViewById(R.id.ranking_viewpager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        fragments = new ArrayList<>();
        mileageFragment = new YesterdayMileageFragment();
        subsidyFragment = new YesterdaySubsidyFragment();
        // The subsidy fragment is added first, so it sits at page 0 alongside the first title; the
        // mileage fragment sits at page 1.
        fragments.add(subsidyFragment);
        fragments.add(mileageFragment);
        // Nested fragments use the child fragment manager, so their lifecycle follows this
        // fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(tabTitles));

        // An offscreen limit equal to the page count keeps both lists alive, so each is created
        // and can register with the activity before its tab is opened.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        // TabLayout指示器添加滚动偏移
        viewPager.a(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
    }

}
