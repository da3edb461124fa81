/*
 * Shows a paged, pull-to-refresh list of shared posts and lets the user open a post, like it,
 * follow its author or open the author's page. Pull-to-refresh and the error view both call
 * onRefresh, which resets page to 0 and calls onQueryData. Load-more advances page before the
 * request, and a failed request steps it back. Like and follow taps pass the login check, store
 * the tapped view in a field and send a request whose callback updates that view and the list
 * entry. Screen-view events are logged only while both this fragment and its parent are visible.
 */
package com.renmedor.find.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.find.R;
import com.renmedor.find.adapter.FindShareAdapter;
import com.renmedor.find.entity.Content;
import com.renmedor.find.entity.FollowResultEntity;
import com.renmedor.find.entity.PostsListEntity;
import com.renmedor.find.entity.ResultEntity;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.GiveLikePostApi;
import com.renmedor.find.network.api.QueryFindPostApi;
import com.renmedor.find.network.api.QueryFollowApi;
import com.renmedor.find.probe.Probe;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现-分享帖子列表
 */
public class FindShareFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    /**
     * Post rows shown by the adapter; click handlers look up entries here by adapter position.
     */
    private List<PostsListEntity> mDataList = new ArrayList<>();
    @BindView(R.id.find_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.find_share_refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private FindShareAdapter findAdapter;
    private View errorView;
    /**
     * Zero-based index of the last page requested, with 10 posts per page.
     */
    private int page = 0;
    /**
     * Like layout of the most recently tapped row; the like callback reads the icon and count
     * views from it.
     */
    private View lay_praise;
    /**
     * Follow label of the most recently tapped row, relabeled by the follow callback.
     */
    private TextView tx_follow;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.find_fragment_share;
    }


    @Override
    protected void initViewsAndEvents(View view) {
        initAdapter();
        initViewData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Fragment parentFragment = getParentFragment();
        // Without a parent, visibility can't be confirmed, so nothing is logged.
        if (parentFragment == null) {
            return;
        }
        // Logs the view only when this tab and its parent are both shown; for example, this page
        // being visible inside a hidden parent tab logs nothing.
        if (isVisibleToUser && parentFragment.getUserVisibleHint()) {
            Probe.setFindShare(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the visibility check so that returning to the screen logs the view again.
        setUserVisibleHint(getUserVisibleHint());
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

    private void initAdapter() {
        // Inflated against the RecyclerView's parent without attaching it, so it gets layout
        // params and can serve as the adapter's empty view; tapping it retries from the first
        // page.
        errorView = getLayoutInflater().inflate(R.layout.find_view_error, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(mRefreshLayout);
            }
        });
        findAdapter = new FindShareAdapter(R.layout.find_item_share, mDataList);
        findAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        // The adapter's own load-more drives paging; the refresh layout's load-more is switched
        // off further down so the two don't both fire.
        findAdapter.setOnLoadMoreListener(this, mRecyclerView);
        findAdapter.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //点击跳到详情,postType固定 为302
        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!mDataList.isEmpty()) {
                    Probe.setFindShareDetail(getContext());
                    ARouter.getInstance().build("/find/PostDetailActivity")
                            .withInt("pid", mDataList.get(position).getPid())
                            .withInt("postType", 302)
                            .withLong("targetUid", mDataList.get(position).getUid())
                            .navigation();
                }
            }
        });
        mRecyclerView.setAdapter(findAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        // Starts the refresh animation, which calls onRefresh and loads page 0.
        mRefreshLayout.autoRefresh();
    }


    private void initViewData() {
        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                int id = view.getId();
                // Like and follow go through the login check first; the tapped view is kept in a
                // field because the request callback needs it later to update the row.
                if (id == R.id.find_praise_layout) {
                    if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                        Probe.setFindRecommendLike(getContext());
                        lay_praise = view;
                        queryLike(position);
                    }

                } else if (id == R.id.find_follow_text) {
                    if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                        Probe.setFindRecommendFollow(getContext());
                        tx_follow = ((TextView) view);
                        queryFollow(position);
                    }
                } else if (id == R.id.find_layout_user) {
                    // Opening the author's page needs no login and passes the uid as a string.
                    ARouter.getInstance().build("/find/UserIndexPagerActivity")
                            .withString("targetUid", mDataList.get(position).getLongUid())
                            .navigation();
                }
            }
        });
    }


    private void onQueryData() {
        // Requests the current page with a page size of 10, which the size checks below and in
        // onLoadMoreRequested depend on.
        QueryFindPostApi postApi = new QueryFindPostApi(page, 10, 1, getActivity());
        postApi.setBaseCallBack(new FindCallBack<Content<List<PostsListEntity>>>() {
            @Override
            protected void onSuccess(Content<List<PostsListEntity>> listContent) {
                // A missing body is treated as an error: paging stops and the tap-to-retry view
                // becomes the empty view.
                if (listContent == null || listContent.getContent() == null) {
                    findAdapter.setEnableLoadMore(false);
                    findAdapter.setEmptyView(errorView);
                    return;
                }
                // A first-page result replaces the list instead of appending to it, so a refresh
                // doesn't duplicate rows.
                if (page == 0) {
                    findAdapter.getData().clear();
                    findAdapter.notifyDataSetChanged();
                }
                findAdapter.addData(listContent.getContent());
                // A short page marks the end; for example, 10 rows keep load-more on, while 4 rows
                // turn it off.
                if (listContent.getContent().size() < 10) {
                    findAdapter.setEnableLoadMore(false);
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                // Steps back so the next load-more requests the same page again.
                if (page > 0) {
                    page--;
                }
                findAdapter.setEmptyView(errorView);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Either a refresh or a load-more may have started this request, so both
                // indicators are stopped.
                mRefreshLayout.finishRefresh();
                findAdapter.loadMoreComplete();
            }
        }).ToHttp();
    }


    /**
     * 点赞或者取消点赞
     */
    private void queryLike(final int index) {
        // Captured so the callback can check that the row still holds the same post.
        final PostsListEntity postsListEntity = mDataList.get(index);
        GiveLikePostApi giveLikeApi = new GiveLikePostApi(postsListEntity.getPid(), getActivity());
        giveLikeApi.setBaseCallBack(new FindCallBack<ResultEntity>() {
            @Override
            protected void onSuccess(ResultEntity resultEntity) {
                // The list was reloaded since the tap, so this row now holds another post.
                if (index >= mDataList.size() || mDataList.get(index) != postsListEntity) {
                    return;
                }
                //状态1为点赞、2为取消点赞，更新点赞状态和数量
                ShineButton shineButton = (ShineButton) lay_praise.findViewById(R.id.find_praise_img);
                TextView num = (TextView) lay_praise.findViewById(R.id.find_praise_num);
                int likeNum = postsListEntity.getPostLike();
                int likeSize = 0;
                if (1 == resultEntity.getStatus()) {
                    likeSize = likeNum + 1;
                    num.setText(String.valueOf(likeSize));
                    shineButton.setChecked(true, true);
                    postsListEntity.setHasDianzan(true);
                } else if (2 == resultEntity.getStatus()) {
                    // Clamped so the count never goes below zero; for example, 5 becomes 4 and 0
                    // stays 0.
                    likeSize = likeNum > 0 ? likeNum - 1 : 0;
                    num.setText(String.valueOf(likeSize));
                    shineButton.setChecked(false, true);
                    postsListEntity.setHasDianzan(false);
                }
                // Stores the new count on the entity so that a rebind of the row shows it.
                postsListEntity.setPostLike(likeSize);
                mDataList.set(index, postsListEntity);
            }
        }).ToHttp();

    }


    /**
     * 关注或者取关
     */
    private void queryFollow(int index) {

        final PostsListEntity postsListEntity = mDataList.get(index);
        JSONObject json = new JSONObject();
        try {
            // The body names the post's author as target and the signed-in user as uid; if a put
            // fails, the trace is printed and the body is sent with the fields added so far.
            json.put("targetUid", postsListEntity.getUid());
            json.put("uid", ConfigUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        QueryFollowApi queryFollowApi = new QueryFollowApi(getActivity());
        queryFollowApi.setRequestBody(requestBody);
        queryFollowApi.setBaseCallBack(new FindCallBack<FollowResultEntity>() {
            @Override
            protected void onSuccess(FollowResultEntity followResultEntity) {
                // State 2 shows the follow prompt in one color; any other state, or a null result,
                // shows the second label in the other color.
                if (followResultEntity != null && followResultEntity.getState() == 2) {
                    tx_follow.setText("+ \u5173\u6ce8");
                    tx_follow.setTextColor(getResources().getColor(R.color.find_hard_color));
                } else {
                    tx_follow.setText("\u5df2\u5173\u6ce8");
                    tx_follow.setTextColor(getResources().getColor(R.color.find_main_font_999999));
                }
            }
        }).ToHttp();


    }

    @Override
    public void onLoadMoreRequested() {
        // Only a list holding at least a full page of 10 rows asks for more; for example, with 7
        // rows the load-more spinner is just stopped.
        if (findAdapter.getData().size() > 9) {
            // The page is advanced before the request, and onFail steps it back on error.
            page++;
            onQueryData();
        } else {
            findAdapter.loadMoreComplete();
        }

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page so onQueryData replaces the list, and re-enables load-more,
        // which a short last page may have switched off.
        page = 0;
        onQueryData();
        findAdapter.setEnableLoadMore(true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; with request code 201, the list is reloaded from the first
        // page.
        if (resultCode == -1 && requestCode == 201) {
            mRefreshLayout.autoRefresh();
        }
    }
}
