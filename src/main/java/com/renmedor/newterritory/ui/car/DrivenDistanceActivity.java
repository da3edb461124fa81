/*
 * Mileage screen with two tabs, the user's own trips and a ranking page, under one pull-to-refresh
 * spinner. Child fragments register themselves as RefreshTarget listeners through the setters. On
 * a swipe, onRefresh finds the visible fragment, hands it this activity as its RefreshCallback and
 * asks the matching listener to reload. When a load finishes, the fragment calls
 * initScreenMetrics, which hides the spinner a second later. The first load of the trips tab
 * starts from onGlobalLayout rather than from a swipe.
 */
package com.renmedor.newterritory.ui.car;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.ui.car.fragment.MyDrivenDistanceFragment;
import com.renmedor.newterritory.ui.car.fragment.RankingFragment;
import com.renmedor.newterritory.ui.car.listener.RefreshCallback;
import com.renmedor.newterritory.ui.car.listener.RefreshTarget;
import com.renmedor.newterritory.ui.common.adapter.TabPagerAdapter;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.ui.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrivenDistanceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ViewTreeObserver.OnGlobalLayoutListener, RefreshCallback {

    private LinearLayout rootLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments;
    private String[] tabTitles = {"我的行程", "排行榜"};

    private SwipeRefreshLayout swipeRefreshLayout;

    private MyDrivenDistanceFragment mileageFragment;
    private RankingFragment rankingFragment;
    /**
     * Registered by MyDrivenDistanceFragment in its initData; null until then.
     */
    private RefreshTarget mileageListener;
    /**
     * YesterdayMileageFragment calls setRankingSubsidyListener, so rankingSubsidyListener refers
     * to that mileage ranking list.
     */
    private RefreshTarget rankingMileageListener,rankingSubsidyListener;

    public void setMileageListener(RefreshTarget fragment) {
        this.mileageListener = fragment;
    }

    public void setRankingMileageListener(RefreshTarget rankingMileageListener) {
        this.rankingMileageListener = rankingMileageListener;
    }

    public void setRankingSubsidyListener(RefreshTarget rankingSubsidyListener) {
        this.rankingSubsidyListener = rankingSubsidyListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driven_distance;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        fragments = new ArrayList<>();
        mileageFragment = new MyDrivenDistanceFragment();
        rankingFragment = new RankingFragment();
        fragments.add(mileageFragment);
        fragments.add(rankingFragment);
        // The tab titles are passed in the same order as the fragments list, with trips first and
        // ranking second.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        rootLayout = (LinearLayout) findViewById(R.id.drivendistance_rootlayout);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.drivendistance_swiperefreshlayout);
        tabLayout = (TabLayout) findViewById(R.id.drivendistance_tablayout);
        viewPager = (ViewPager) findViewById(R.id.drivendistance_viewpager);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);

        setTitleBar("行驶里程", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        // initListener uses pagerAdapter from initView and the views found in initData, so both
        // must have run before it. The offscreen limit equals the page count of 2, so both tab
        // fragments stay alive and register their listeners before they are shown.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        // TabLayout指示器添加滚动偏移
        viewPager.a(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);

        // Waits for a layout pass so the trips fragment can become visible before its first load;
        // see onGlobalLayout.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.dot_green);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The userVisible flag on each fragment decides which reload runs. If no fragment is
        // visible, nothing reloads and the spinner stays on until some later load completes.
        if (mileageFragment.userVisible) {
            mileageFragment.setActivityCallback(this);
            mileageListener.onRefresh();
        } else if (rankingFragment.userVisible) {
            // Inside the ranking tab, the nested visible fragment is checked the same way. The
            // mileage list answers through rankingSubsidyListener, which it registered itself.
            if (rankingFragment.getMileageFragment().userVisible) {
                rankingFragment.getMileageFragment().setActivityCallback(this);
                rankingSubsidyListener.onRefresh();
            } else if (rankingFragment.getSubsidyFragment().userVisible) {
                rankingFragment.getSubsidyFragment().setActivityCallback(this);
                rankingMileageListener.onRefresh();
            }
        }
    }

    /**
     * 设定几秒后消失
     */
    @Override
    public void initScreenMetrics() {
        // Acts only while the spinner is showing, so a call made when the spinner is already off
        // does nothing.
        if (swipeRefreshLayout.isRefreshing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, 1000);
        }
    }

    /**
     * GlobalLayoutListener方法只能调用一次
     */
    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass until the trips fragment is visible. The listener is removed
        // before the refresh, so the initial load starts exactly once.
        if (mileageFragment.userVisible) {
            rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            swipeRefreshLayout.setRefreshing(true);
            mileageFragment.setActivityCallback(this);
            mileageListener.onRefresh();
        }
    }

}
