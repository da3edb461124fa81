/*
 * Shows the user's orders as five tabs, each holding an order list fragment for one order status
 * value, paged by a ViewPager under a MaterialTabLayout. The fragment list comes from onInitData.
 * onResume checks the login state and, on the first resume while logged in, builds the adapter
 * from the titles and that list and connects tabs, pager and swipe-back. Results from screens
 * started through the activity are passed to the fragment of the current tab, and finishing the
 * activity also opens the main screen route.
 */
package com.renmedor.mall.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.adapter.TabPageradapter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.baselib.widget.swipbackhelper.SwipeBackHelper;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/mall/OrderActivity")
public class OrderActivity extends BaseActivity {
    @BindView(R2.id.mall_order_tablayout)
    MaterialTabLayout mTabLayout;
    @BindView(R2.id.mall_order_viewpager)
    ViewPager mViewpager;
    private List<BaseFragment> list;

    /**
     * Tab titles in display order; title i is paired with fragment i of list, so these five and
     * the five fragments added in onInitData must stay in the same order.
     */
    private String[] titles = new String[]{"全部", "待付款", "待成交", "已完成", "已取消"};
    private TabPageradapter adapter;

    /**
     * Set on the first resume that finds the user logged out. A later resume that is still logged
     * out finishes the activity instead of starting a second logout.
     */
    private boolean logoutAttempted = false;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_order;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("我的订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from a login flow reaches the tab setup below.
        if(!CheckLoginUtil.onCheckLogin()){
            if(!logoutAttempted){
                logoutAttempted = true;
                BaseApplication.getsInstance().logout(this);
            }else
                finish();
        }else {
            // onResume runs many times, so a null adapter marks the first logged-in resume and
            // keeps the pager, listener and tab setup from being built twice.
            if (adapter == null) {
                mTabLayout.setTabMargin(25);
                adapter = new TabPageradapter(getSupportFragmentManager(), Arrays.asList(titles), list);
                mViewpager.setAdapter(adapter);
                // Keeps the tab indicator following the pager and allows swipe-back only on tab 0;
                // on tabs 1 to 4 a horizontal swipe is left to the pager.
                mViewpager.addOnPageChangeListener(new MaterialTabLayout.TabLayoutOnPageChangeListener(mTabLayout) {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        if (position == 0) {
                            SwipeBackHelper.getCurrentPage(OrderActivity.this).setSwipeBackEnable(true);
                        } else {
                            SwipeBackHelper.getCurrentPage(OrderActivity.this).setSwipeBackEnable(false);
                        }
                    }
                });
                // Selects the first tab before the tab layout is attached, so it opens on the
                // all-orders tab with swipe-back in its tab-0 state.
                mViewpager.setCurrentItem(0);
                mTabLayout.setupWithViewPager(mViewpager);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pager index is also the index into list, because the adapter was built from this
        // same list in the same order.
        super.onActivityResult(requestCode, resultCode, data);
        // The evaluation screen is started from the activity, so its result arrives here. It is
        // passed on to the tab in view, the one it was started from.
        list.get(mViewpager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Each fragment is obtained from the router with an orderStatus argument; in tab order the
     * status values are 0, 1, 3, 5 and 2, so tab 4 is status 2 and tab 3 is status 5.
     */
    @Override
    protected void onInitData() {
        list = new ArrayList<>();
        list.add((OrderListFragment) ARouter.getInstance().build("/mall/OrderListFragment").withInt("orderStatus", 0).navigation());
        list.add((OrderListFragment) ARouter.getInstance().build("/mall/OrderListFragment").withInt("orderStatus", 1).navigation());
        list.add((OrderListFragment) ARouter.getInstance().build("/mall/OrderListFragment").withInt("orderStatus", 3).navigation());
        list.add((OrderListFragment) ARouter.getInstance().build("/mall/OrderListFragment").withInt("orderStatus", 5).navigation());
        list.add((OrderListFragment) ARouter.getInstance().build("/mall/OrderListFragment").withInt("orderStatus", 2).navigation());


    }
    /**
     * Every finish, including the one after a failed login and a normal back, also navigates to
     * the main activity route.
     */
    @Override
    public void finish() {
        super.finish();
        ARouter.getInstance().build("/app/MainActivity").navigation();
    }
}
