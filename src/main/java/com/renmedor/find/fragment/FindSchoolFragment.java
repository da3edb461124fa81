/*
 * Shows a paged list of school videos with pull-to-refresh and load-more, 10 items per request. A
 * refresh resets page to 0 and load-more raises it. A single request callback reads page to
 * replace or append rows, stops paging on a short page and moves page back on failure. Tapping a
 * row's child view reports the tap through Probe and opens SchoolPlayActivity with the video's
 * name and url. Visits count only while both this page and its parent are visible.
 */
package com.renmedor.find.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.activity.SchoolPlayActivity;
import com.renmedor.find.adapter.FindSchoolAdapter;
import com.renmedor.find.entity.SchoolVideoEntity;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.QueryFindSchoolApi;
import com.renmedor.find.probe.Probe;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 驾
 * */
public class FindSchoolFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    /**
     * Set from find_exchange_refreshlayout by the generated binding; initAdapter switches off its
     * own load-more, leaving paging to the adapter.
     */
    @BindView(R2.id.find_exchange_refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R2.id.find_recycle)
    RecyclerView mRecyclerView;

    private FindSchoolAdapter findAdapter;
    private View errorView;
    private List<SchoolVideoEntity> mDataList = new ArrayList<>();
    /**
     * Zero-based page last requested; onFail moves it back so that a later page that failed is
     * requested again.
     */
    private int page = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.find_fragment_school;
    }

    @Override
    protected void DestroyViewAndThing() {

    }

    @Override
    protected void initViewsAndEvents(View view) {
        // initData is empty, so initAdapter alone builds the list and starts the first load.
        initData();
        initAdapter();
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
        Fragment parentFragment = getParentFragment();
        // Records the visit only when both this page and its parent fragment report being visible.
        if (parentFragment != null&&
                isVisibleToUser &&
                parentFragment.getUserVisibleHint()){
            Probe.setFindSchool(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the current hint so that returning to a visible tab is counted again.
        setUserVisibleHint(getUserVisibleHint());
    }

    private void initAdapter() {
        // Inflated with the list's parent only for its layout params; it becomes the empty view
        // after a failed or null load, and tapping it calls onRefresh directly.
        errorView = getLayoutInflater().inflate(R.layout.find_view_error, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mRefreshLayout);
            }
        });

        findAdapter = new FindSchoolAdapter(R.layout.find_item_school, mDataList);
        findAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        findAdapter.setOnLoadMoreListener(this, mRecyclerView);
        findAdapter.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Probe.setFindSchoolDetail(getContext());
                // The entity comes from the adapter's own data by position, not from mDataList.
                SchoolVideoEntity data = (SchoolVideoEntity) adapter.getData().get(position);
                goToVideoPlayer(getActivity(), view, data);
            }
        });
        mRecyclerView.setAdapter(findAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        // Starts the first load through onRefresh.
        mRefreshLayout.autoRefresh();
    }

    private void goToVideoPlayer(Activity context, View view, SchoolVideoEntity data) {
        Intent i = new Intent(context, SchoolPlayActivity.class);
        // The extras carry a TRANSITION flag plus the video's name and url.
        i.putExtra("TRANSITION", true);
        i.putExtra("name", data.getName());
        i.putExtra("url", data.getVideo());
        // From API 21 on, the tapped view is shared with the player under the name IMG_TRANSITION;
        // older versions start the player plainly with a fade in and out.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityCompat.startActivity(context, i, ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context, new Pair<View, String>(view, "IMG_TRANSITION")
            ).toBundle());
        } else {
            context.startActivity(i);
            context.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    private void onQueryData() {

        // Asks for page number page with 10 rows; page is read again when the reply arrives.
        new QueryFindSchoolApi(page, 10, getActivity())
                .setBaseCallBack(new FindCallBack<List<SchoolVideoEntity>>() {
                    @Override
                    protected void onSuccess(List<SchoolVideoEntity> data) {
                        if (data != null) {
                            // Page 0 means a refresh, so the existing rows are cleared before the
                            // new ones are added.
                            if (page == 0) {
                                findAdapter.getData().clear();
                                findAdapter.notifyDataSetChanged();
                            }
                            findAdapter.addData(data);
                            // Fewer than 10 rows, such as 4, marks the last page and stops
                            // load-more until a refresh turns it back on.
                            if (data.size() < 10) {
                                findAdapter.setEnableLoadMore(false);
                            }
                        } else {
                            // A null list stops paging and shows the error view.
                            findAdapter.setEnableLoadMore(false);
                            findAdapter.setEmptyView(errorView);
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        // Page 0 is never moved below zero, while a later page that fails is
                        // requested again on the next load-more.
                        if (page > 0) {
                            page -= 1;
                        }
                        findAdapter.setEmptyView(errorView);
                    }

                    @Override
                    protected void onComplete() {
                        super.onComplete();
                        // Ends both the refresh spinner and the load-more footer, since either one
                        // may have started this request.
                        mRefreshLayout.finishRefresh();
                        findAdapter.loadMoreComplete();
                    }
                }).ToHttp();
    }

    private void initData() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Paging continues only once at least 10 rows, one full page, are shown: 20 rows move page
        // from 1 to 2.
        if (findAdapter.getData().size() > 9) {
            page += 1;
            onQueryData();
        } else {
            findAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets paging first so the reply replaces the rows; load-more is turned back on at once,
        // and a short page turns it off again.
        page = 0;
        onQueryData();
        findAdapter.setEnableLoadMore(true);
    }
}
