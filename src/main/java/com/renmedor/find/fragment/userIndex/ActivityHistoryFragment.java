/*
 * Shows a paged, pull-to-refresh list of the activities a given user has joined, 10 per page. The
 * user id arrives through newInstance's arguments and is read before initAdapter starts the first
 * load. Refresh and the error view reset page to 0, load-more advances it, a failure steps it
 * back, and a short page ends paging. Tapping a row opens the activity detail; a child tap passes
 * the login check and keeps the tapped button and its count label in fields.
 */
package com.renmedor.find.fragment.userIndex;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.find.R;
import com.renmedor.find.adapter.userIndex.UserActivityAdapter;
import com.renmedor.find.entity.Content;
import com.renmedor.find.entity.activity.ActivityEntity;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.activity.QueryFindActivityApi;
import com.renmedor.find.probe.Probe;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询特定用户历史参加的活动记录
 */
public class ActivityHistoryFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.find_recycle_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.find_activity_refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private UserActivityAdapter findAdapter;
    private List<ActivityEntity> mDataList = new ArrayList<>();

    private View notDataView;
    private View errorView;
    /**
     * User whose activities are listed; sent with every page request.
     */
    private String targetUid;

    /**
     * Zero-based index of the last page requested.
     */
    private int page = 0;
    private ShineButton btn_want;
    private TextView tx_want;

    /**
     * Create the fragment this way so that targetUid is in its arguments when the view is set up.
     */
    public static ActivityHistoryFragment newInstance(String targetUid) {
        ActivityHistoryFragment fragment = new ActivityHistoryFragment();
        Bundle args = new Bundle();
        args.putString("targetUid", targetUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.find_fragment_actitvity;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        // Read before initAdapter because its autoRefresh starts a query that sends targetUid.
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetUid = bundle.getString("targetUid");
        }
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
    protected void DestroyViewAndThing() {

    }

    private void initData() {

    }

    private void initAdapter() {
        // Empty-state view for a user with no activities; its text is replaced with this screen's
        // own message.
        notDataView = getLayoutInflater().inflate(R.layout.find_view_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView)notDataView.findViewById(R.id.find_text_nodata)).setText("\u6682\u672a\u53c2\u52a0\u6d3b\u52a8");
        errorView = getLayoutInflater().inflate(R.layout.find_view_error, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(mRefreshLayout);
            }
        });
        findAdapter = new UserActivityAdapter(R.layout.find_item_actitvity, mDataList);
        findAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        findAdapter.setOnLoadMoreListener(this, mRecyclerView);
        findAdapter.setEnableLoadMore(true);
        // A grid with one span lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!mDataList.isEmpty()) {
                    Probe.setFunActivityDetail(getContext());
                    ARouter.getInstance().build("/fun/ActivityDetailActivity")
                            .withInt("pid", mDataList.get(position).getPid())
                            .navigation();
                }
            }
        });


        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                    mDataList.get(position).getPid();

                    // Keeps the tapped button and that row's count label, found by position in the
                    // adapter.
                    btn_want = ((ShineButton) view);
                    tx_want = (TextView) adapter.getViewByPosition(position, R.id.find_text_want_num);
                }
            }
        });

        mRecyclerView.setAdapter(findAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.autoRefresh();
    }


    private void onQueryData() {
        QueryFindActivityApi activitiesListApi = new QueryFindActivityApi(getActivity());
        activitiesListApi.setPage(page);
        activitiesListApi.setSize(10);
        activitiesListApi.setTargetUid(targetUid);

        activitiesListApi.setBaseCallBack(new FindCallBack<Content<List<ActivityEntity>>>() {
            @Override
            protected void onSuccess(Content<List<ActivityEntity>> listContent) {
                // Unlike the share list, a missing body shows the no-data view rather than the
                // error view.
                if (listContent == null || listContent.getContent() == null) {
                    findAdapter.setEnableLoadMore(false);
                    findAdapter.setEmptyView(notDataView);
                    return;
                }
                if (page == 0) {
                    findAdapter.getData().clear();
                    findAdapter.notifyDataSetChanged();
                    // An empty first page shows the no-data view, for a user who joined nothing; a
                    // later empty page just ends paging below.
                    if (listContent.getContent().size() == 0) {
                        findAdapter.setEmptyView(notDataView);
                    }
                }
                findAdapter.addData(listContent.getContent());
                // Fewer than 10 rows means this was the last page.
                if (listContent.getContent().size() < 10) {
                    findAdapter.setEnableLoadMore(false);
                }

            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (page > 0) {
                    page--;
                }
                findAdapter.setEmptyView(errorView);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                mRefreshLayout.finishRefresh();
                findAdapter.loadMoreComplete();
            }
        }).ToHttp();

    }

    @Override
    public void onLoadMoreRequested() {
        // At least 10 rows means a full first page, so another page may exist; otherwise only the
        // spinner is stopped.
        if (findAdapter.getData().size() > 9) {
            page++;
            onQueryData();
        } else {
            findAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 0 so the result replaces the list, and re-enables load-more, which a
        // short page may have turned off.
        page = 0;
        onQueryData();
        findAdapter.setEnableLoadMore(true);
    }

}
