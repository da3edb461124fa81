/*
 * Hosts four feed pages behind a tab strip and a ViewPager, and adds buttons to publish a post,
 * open search and scroll the current page back to the top. onCreateView builds the page list and
 * adapter first, and initViewsAndEvents then links tabs, pager and adapter and wires the clicks.
 * The page list mViews is shared by the adapter and the scroll-to-top button, and is emptied in
 * onDestroyView. Visibility hints and publish results are passed on to the adapter's current child
 * page.
 */
package com.renmedor.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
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
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.find.activity.PublishPostActivity;
import com.renmedor.find.adapter.FindFragmentPagerAdapter;
import com.renmedor.find.fragment.FindAnswerFragment;
import com.renmedor.find.fragment.FindRecommendFragment;
import com.renmedor.find.fragment.FindSchoolFragment;
import com.renmedor.find.fragment.FindShareFragment;
import com.renmedor.find.probe.Probe;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = "/find/FindFragment")
public class FindFragment extends BaseFragment {

    /**
     * Page fragments in tab order: each index here must match the title at the same index in
     * titles, and onDestroyView empties it.
     */
    private List mViews = new ArrayList();
    /**
     * One tab title per page in mViews, by index; initViewsAndEvents reads entries 0 to 3
     * directly, so this array and the page list must both hold four entries.
     */
    private String[] titles = {"推荐", "分享", "学堂", "问答"};
    @BindView(R.id.find_home_tablayout)
    MaterialTabLayout mTablayout;
    @BindView(R.id.find_fragment_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.find_deliver_share)
    View imageView;
    @BindView(R.id.find_home_title_search)
    TextView tx_search;
    @BindView(R.id.find_fab_top)
    FloatingActionButton fab;

    private FindFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Request code for PublishPostActivity; onActivityResult only forwards results that carry this
     * code.
     */
    public static final int REQUEST_POST_PUBLISH = 201;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.find_fragment_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fills the page list and creates the adapter before delegating to the base class, so both
        // exist before initViewsAndEvents uses them.
        initViewsData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initViewsData() {
        // The adapter gets the list while it is still empty; the four pages are added to that same
        // list object right after.
        fragmentPagerAdapter = new FindFragmentPagerAdapter(getChildFragmentManager(), mViews);
        mViews.add(new FindRecommendFragment());
        mViews.add(new FindShareFragment());
        mViews.add(new FindSchoolFragment());
        mViews.add(new FindAnswerFragment());
    }

    @Override
    protected void initViewsAndEvents(View view) {
        for (String title : titles) {
            MaterialTabLayout.Tab tab = mTablayout.newTab();
            tab.setText(title);
            mTablayout.addTab(tab);
        }
        mTablayout.setTabMargin(25);
        // With four pages, a limit of 4 keeps every page alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(fragmentPagerAdapter);
        mTablayout.setupWithViewPager(mViewPager);

        // Titles are applied again by index after the pager is attached; getTabAt(0..3) assumes at
        // least four tabs exist at this point.
        mTablayout.getTabAt(0).setText(titles[0]);
        mTablayout.getTabAt(1).setText(titles[1]);
        mTablayout.getTabAt(2).setText(titles[2]);
        mTablayout.getTabAt(3).setText(titles[3]);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing needs a logged-in user; when the check fails, no activity is started.
                if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                    Probe.setFindPublishPost(getContext());
                    // Started for a result so that onActivityResult can pass a successful publish
                    // on to the current page.
                    startActivityForResult(new Intent(getContext(), PublishPostActivity.class), REQUEST_POST_PUBLISH);
                }

            }
        });
        tx_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/find/SearchPageActivity").navigation();
            }
        });
        ViewGroup viewGroup = (ViewGroup) View.inflate(getContext(), R.layout.find_item_recommend, null);
        ShineButton shineButton = viewGroup.findViewById(R.id.find_praise_img);
        // Initialises a ShineButton from an item layout that is inflated here and not attached to
        // any parent.
        shineButton.init(getActivity());

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks the page shown now, e.g. index 2 for the third tab, and casts it to
                // BaseFragment; every page's layout must contain find_recycle.
                BaseFragment f = (BaseFragment) mViews.get(mViewPager.getCurrentItem());
                // requireNonNull throws if the page has no view yet, so the tap fails rather than
                // scrolling.
                RecyclerView mRecycler = Objects.requireNonNull(f.getView()).findViewById(R.id.find_recycle);
                mRecycler.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    protected void DestroyViewAndThing() {
    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * when fragment is visible for user
     */
    @Override
    protected void onUserVisible() {

    }


    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView has created the adapter, hence the null check.
        if (fragmentPagerAdapter != null) {
            if (fragmentPagerAdapter.getCurrentFragment() != null && isVisibleToUser) {
                //使当前fragment加载数据
                fragmentPagerAdapter.getCurrentFragment().setUserVisibleHint(fragmentPagerAdapter.getCurrentFragment().getUserVisibleHint());
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and so is any request code other than
        // REQUEST_POST_PUBLISH.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_POST_PUBLISH:
                    fragmentPagerAdapter.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Emptied before the view is torn down, so the next onCreateView adds four fresh pages and
        // not eight.
        mViews.clear();
        super.onDestroyView();
    }
}
