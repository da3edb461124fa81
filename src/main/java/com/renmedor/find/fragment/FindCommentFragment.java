/*
 * Shows the comments of one post, named by pid, in a pull-to-refresh list loaded ten at a time.
 * pid is injected from the fragment arguments in initViewsAndEvents before initAdapter runs,
 * because initAdapter's autoRefresh goes through onRefresh to onQueryData, which sends pid.
 * onRefresh resets page to 0 and replaces the list; onLoadMoreRequested advances page and appends.
 * A page of fewer than ten comments turns load-more off until the next refresh.
 */
package com.renmedor.find.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.adapter.FindPostCommentAdapter;
import com.renmedor.find.entity.Comment;
import com.renmedor.find.entity.CommentList;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.QueryFindPostCommentApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/find/FindCommentFragment")
public class FindCommentFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {
    /**
     * Zero-based index of the most recently requested page of comments.
     */
    int page = 0;
    private List<Comment> mDataList = new ArrayList<>();
    @BindView(R2.id.find_comment_refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.find_recycle_comment)
    RecyclerView mRecyclerView;
    private FindPostCommentAdapter findAdapter;
    /**
     * Set by ARouter from the "pid" argument; stays 0 until inject runs.
     */
    @Autowired
    int pid;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.find_fragment_post_comment;
    }

    @Override
    protected void initViewsAndEvents(View mRootView) {
        // Must run before initAdapter, since the automatic refresh started there sends pid.
        ARouter.getInstance().inject(this);

        initAdapter();
    }

    @Override
    protected void DestroyViewAndThing() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    private void initAdapter() {
        findAdapter = new FindPostCommentAdapter(R.layout.find_item_comment, mDataList);
        findAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        findAdapter.setOnLoadMoreListener(this, mRecyclerView);
        findAdapter.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(findAdapter);
        // Only the adapter's footer triggers paging; the refresh layout's own load-more is off.
        mRefreshLayout.setEnableLoadMore(false);

        // Triggers onRefresh, which loads page 0 without user action.
        mRefreshLayout.autoRefresh();
    }

    private void onQueryData() {
        // Captures the page this request is for, so the failure handler can tell whether page has
        // moved since.
        final int requestPage = page;
        new QueryFindPostCommentApi(pid, page, 10, 0, getActivity()).setBaseCallBack(new FindCallBack<CommentList>() {
            @Override
            protected void onSuccess(CommentList result) {
                // Page 0 replaces the list; later pages are appended.
                if (page == 0) {
                    findAdapter.getData().clear();
                    findAdapter.notifyDataSetChanged();
                }
                List<Comment> mEntiys = new ArrayList<>();
                for (Comment entity : result.getCommends()) {
                    mEntiys.add(entity);
                }
                findAdapter.addData(mEntiys);
                // Fewer than ten comments marks the last page, e.g. four comments on page 1 turn
                // load-more off.
                if (mEntiys.size() < 10) {
                    findAdapter.setEnableLoadMore(false);
                }
            }

            @Override
            protected void onFail(String t) {
                super.onFail(t);
                // A failed load-more request steps the page back so the next attempt asks for it again.
                if (requestPage > 0 && page == requestPage) {
                    page--;
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Ends both the refresh spinner and the load-more footer.
                mRefreshLayout.finishRefresh();
                findAdapter.loadMoreComplete();
            }
        }).ToHttp();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page only when more than nine comments are shown; otherwise the footer
        // is closed without a request.
        if (findAdapter.getData().size() > 9) {
            page++;
            onQueryData();
        } else {
            findAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        onQueryData();
        // Re-enables paging that a short last page may have turned off.
        findAdapter.setEnableLoadMore(true);
    }
}
