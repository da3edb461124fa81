/*
 * Hosts a tabbed pager of fun pages, currently a single activity page, along with the user's coin
 * count, a link to the exchange screen and a scroll-to-top button. onCreateView fills the mViews
 * list before the base view is built, and initViewsAndEvents then links the tabs, the pager and
 * the adapter built over that list. The adapter and the scroll button both read mViews by
 * position, so its order has to match the tabs. onDestroyView empties the list so the next
 * onCreateView does not add a second copy of the page.
 */
package com.renmedor.fun;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.fun.adapter.FunFragmentPagerAdapter;
import com.renmedor.fun.fragment.FunActivityFragment;
import com.renmedor.fun.network.api.QueryFunEpointApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = "/fun/FunFragment")
public class FunFragment extends BaseFragment {

    @BindView(R2.id.fun_fab_top)
    FloatingActionButton fab;
    @BindView(R2.id.fun_home_tablayout)
    MaterialTabLayout mTablayout;
    @BindView(R2.id.fun_fragment_viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.fun_exchange_btn)
    View mallEntry;
    @BindView(R2.id.fun_my_coin)
    TextView mycoin;

    // view
    private List mViews = new ArrayList();
    /**
     * One tab is created for each title, and index 0 is applied again after the pager is linked.
     */
    private String[] titles = {"活动"};
    // 适配器
    private FragmentPagerAdapter fragmentPagerAdapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fun_fragment_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initViewsData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Builds the adapter over mViews and adds the single activity page. It runs on every
     * onCreateView, which is why onDestroyView clears the list.
     */
    private void initViewsData() {
        fragmentPagerAdapter = new FunFragmentPagerAdapter(getChildFragmentManager(), mViews);
        mViews.add(new FunActivityFragment());
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // The coin request is sent first; its result fills mycoin asynchronously, and a failure
        // leaves the text as it was.
        queryEcoinNum();

        mallEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/fun/FunExchangeActivity").navigation();
            }
        });

        for (String title : titles) {
            MaterialTabLayout.Tab tab = mTablayout.newTab();
            tab.setText(title);
            mTablayout.addTab(tab);
        }
        // 设置text的margin值
        mTablayout.setTabMargin(25);

        //viewpager加载adapter
        mViewPager.setAdapter(fragmentPagerAdapter);
        // TabLayout 指示器
        mTablayout.setupWithViewPager(mViewPager);


        // Sets the first title again after the pager is linked, so the tab reads titles[0]
        // whatever the linking step set.
        mTablayout.getTabAt(0).setText(titles[0]);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the RecyclerView with id fun_recycle inside the view of the page now
                // shown; requireNonNull throws if that page has no view yet.
                RecyclerView rv = (RecyclerView) Objects.requireNonNull(((BaseFragment) mViews.get(mViewPager.getCurrentItem())).getView())
                        .findViewById(R.id.fun_recycle);
                rv.smoothScrollToPosition(0);
            }
        });
    }

    private void queryEcoinNum() {
        QueryFunEpointApi queryFunEpointApi = new QueryFunEpointApi(getActivity());
        queryFunEpointApi.setUid(ConfigUtil.getUserId());
        // On success the returned integer is shown as text, e.g. 120 becomes "120"; onFail and
        // onComplete do nothing.
        queryFunEpointApi.setBaseCallBack(new RenmeDorCallBack<Integer>() {
            @Override
            protected void onBaseSuccess(Integer integer) {
                mycoin.setText(integer.toString());
            }

            @Override
            protected void onFail(String errMsg) {

            }


            @Override
            protected void onComplete() {
            }
        }).ToHttp();

    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this fragment becomes visible, the hint is passed on to the adapter's first page.
        // The null check skips calls that arrive before initViewsData has built the adapter.
        if (fragmentPagerAdapter != null && isVisibleToUser) {
            fragmentPagerAdapter.getItem(0).setUserVisibleHint(true);
        }
    }

    @Override
    protected void DestroyViewAndThing() {
    }

    @Override
    public void onDestroyView() {
        // The list is cleared before the base teardown, so a recreated view starts with an empty
        // page list.
        mViews.clear();
        super.onDestroyView();
    }


}
