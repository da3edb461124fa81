/*
 * Shows a paged list of the posts of one user, whose id arrives as the targetUid argument, with
 * pull-to-refresh, load-more, like, follow and a long-press delete. initViewsAndEvents reads the
 * argument and then calls initAdapter, which builds the adapter and starts the first load through
 * autoRefresh, then onRefresh, then onQueryData. initViewData then adds the row-child click
 * handling, so it must run after the adapter exists. One page counter is shared by onRefresh,
 * onLoadMoreRequested and the request callbacks. mDataList backs the adapter, and the click
 * handlers read rows from it by adapter position.
 */
package com.renmedor.find.fragment.userIndex;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.adapter.userIndex.UserPostAdapter;
import com.renmedor.find.entity.Content;
import com.renmedor.find.entity.FollowResultEntity;
import com.renmedor.find.entity.PostsListEntity;
import com.renmedor.find.entity.ResultEntity;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.GiveLikePostApi;
import com.renmedor.find.network.api.QueryFindPostApi;
import com.renmedor.find.network.api.QueryFollowApi;
import com.renmedor.find.network.api.userIndex.QueryDeletePostApi;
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
 * Acts as the adapter's load-more listener and the refresh layout's pull-to-refresh listener, and
 * both paths end in onQueryData.
 */
public class PostHistoryFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    /**
     * The bindings use R2 ids, while PostHistoryFragment_ViewBinding resolves the same views
     * through R ids.
     */
    @BindView(R2.id.find_recycle_share)
    RecyclerView mRecyclerView;
    @BindView(R2.id.find_share_refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private UserPostAdapter findAdapter;
    /**
     * Both views are inflated once in initAdapter and reused as the adapter's empty view, for no
     * posts or for a failed request.
     */
    private View notDataView;
    private View errorView;
    /**
     * Holds the last tapped like and follow views, so a reply can update that row without looking
     * it up again.
     */
    private View lay_praise;
    private TextView tx_follow;
    /**
     * Given to the adapter as its data, and read by position in the click handlers, so it must
     * stay the same list the adapter shows.
     */
    private List<PostsListEntity> mDataList = new ArrayList<>();
    /**
     * Zero-based page index sent to QueryFindPostApi, with ten posts per page.
     */
    private int page = 0;

    private String targetUid;

    /**
     * The id is stored in the arguments and read back in initViewsAndEvents, so it survives the
     * fragment being recreated.
     */
    public static PostHistoryFragment newInstance(String targetUid) {
        PostHistoryFragment fragment = new PostHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("targetUid", targetUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.find_fragment_post;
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
    protected void initViewsAndEvents(View rootView) {
        //获取参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetUid = bundle.getString("targetUid");
        }
        // initAdapter must come first, because initViewData adds a listener to findAdapter, which
        // initAdapter creates.
        initAdapter();
        initViewData();
    }

    @Override
    protected void DestroyViewAndThing() {

    }

    private void initAdapter() {

        //空页面
        notDataView = getLayoutInflater().inflate(R.layout.find_view_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        TextView ttx = notDataView.findViewById(R.id.find_text_nodata);
        ttx.setText("暂未发布帖子");
        //错误页面
        errorView = getLayoutInflater().inflate(R.layout.find_view_error, (ViewGroup) mRecyclerView.getParent(), false);
        // Tapping the error view runs the same path as a pull-to-refresh, which reloads from page
        // 0.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(mRefreshLayout);

            }
        });

        findAdapter = new UserPostAdapter(R.layout.find_item_share, mDataList);
        // Load-more is wired to the adapter with mRecyclerView as its trigger.
        findAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        findAdapter.setOnLoadMoreListener(this, mRecyclerView);
        findAdapter.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Navigates to the post detail with the row's pid and uid and a fixed postType,
                // and does nothing while the list is still empty.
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

        // Long-press delete is attached only when targetUid equals ConfigUtil.getTdcUserId(), so
        // other users' lists have no delete path.
        if(targetUid.equals(ConfigUtil.getTdcUserId())){
            findAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    showDeleteDialog(position);
                    return true;
                }
            });
        }

        mRecyclerView.setAdapter(findAdapter);
        // The refresh layout's own load-more is turned off, because paging is handled by the
        // adapter's load-more instead.
        mRefreshLayout.setEnableLoadMore(false);
        //首次加载
        mRefreshLayout.autoRefresh();
    }

    /**
     * 点赞，关注
     */
    private void initViewData() {

        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Like and follow each require the login check to pass first, while opening the
                // author's page does not.
                if (viewId == R.id.find_praise_layout) {

                    if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                        Probe.setFindRecommendLike(getContext());
                        // The tapped view is kept in a field, and queryLike captures it so each
                        // reply updates the row that was tapped.
                        lay_praise = view;
                        queryLike(position);
                    }

                } else if (viewId == R.id.find_follow_text) {

                    if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                        Probe.setFindRecommendFollow(getContext());
                        tx_follow = (TextView) view;
                        queryFollow(position);
                    }

                } else if (viewId == R.id.find_layout_user) {
                    // The author's page gets the string form getLongUid, while the detail screen
                    // gets the numeric uid.
                    ARouter.getInstance().build("/find/UserIndexPagerActivity")
                            .withString("targetUid", mDataList.get(position).getLongUid())
                            .navigation();
                }
            }
        });
    }

    /**
     * 帖子数据
     */
    private void onQueryData() {

        // Asks for page `page` with a size of 10, which is the same 10 used below to detect the
        // last page.
        QueryFindPostApi api = new QueryFindPostApi(page, 10, 1, getActivity());
        api.setTargetUid(targetUid);
        api.setBaseCallBack(new FindCallBack<Content<List<PostsListEntity>>>() {

            @Override
            protected void onSuccess(Content<List<PostsListEntity>> listContent) {

                if (listContent != null && listContent.getContent() != null) {

                    // Page 0 means a refresh, so the old rows are cleared before the new ones are
                    // appended, and an empty first page shows notDataView.
                    if (page == 0) {

                        findAdapter.getData().clear();
                        findAdapter.notifyDataSetChanged();
                        if (listContent.getContent().size() == 0) {
                            findAdapter.setEmptyView(notDataView);
                        }
                    }
                    findAdapter.addData(listContent.getContent());
                    // A short page ends paging, because fewer than 10 rows means no more to fetch.
                    // For example, 7 rows on page 2 disables load-more.
                    if (listContent.getContent().size() < 10) {
                        findAdapter.setEnableLoadMore(false);
                    }
                } else {
                    // A null body or null content is treated as the end of the list and shows the
                    // no-posts view.
                    findAdapter.setEnableLoadMore(false);
                    findAdapter.setEmptyView(notDataView);
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                // Undoes the increment from onLoadMoreRequested, so the next load-more asks for
                // the same page again. For example, a failed fetch of page 3 leaves page at 2.
                if (page > 0) {
                    page--;
                }
                findAdapter.setEmptyView(errorView);
            }

            @Override
            protected void onComplete() {
                // Runs after success or failure, and stops both the pull-to-refresh and load-more
                // spinners.
                super.onComplete();
                mRefreshLayout.finishRefresh();
                findAdapter.loadMoreComplete();
            }
        }).ToHttp();
    }

    /**
     * 点赞
     */
    private void queryLike(int position) {

        // Captures the row and the tapped view now, so a later tap on another row cannot redirect
        // this reply.
        final PostsListEntity postsListEntity = mDataList.get(position);
        final View praiseView = lay_praise;

        new GiveLikePostApi(postsListEntity.getPid(), getActivity()).setBaseCallBack(new FindCallBack<ResultEntity>() {
            @Override
            protected void onSuccess(ResultEntity resultEntity) {

                ShineButton shineButton = praiseView.findViewById(R.id.find_praise_img);
                TextView mTextView = praiseView.findViewById(R.id.find_praise_num);
                int postLike = postsListEntity.getPostLike();
                int newLike = postLike;
                // Status 1 means liked and adds one, and status 2 means unliked and takes one
                // away, never going below zero. For example, 5 goes to 6, or 0 stays 0. Any other
                // status leaves the count unchanged.
                if (1 == resultEntity.getStatus()) {
                    newLike = postLike + 1;
                    mTextView.setText(String.valueOf(newLike));
                    shineButton.setChecked(true, true);
                    postsListEntity.setHasDianzan(true);
                } else if (2 == resultEntity.getStatus()) {
                    newLike = postLike > 0 ? postLike - 1 : 0;
                    mTextView.setText(String.valueOf(newLike));
                    shineButton.setChecked(false, true);
                    postsListEntity.setHasDianzan(false);
                }
                // Writes the new count and the like state back into the row object, so a rebind of
                // the row shows the updated values.
                postsListEntity.setPostLike(newLike);
                mDataList.set(position, postsListEntity);
            }
        }).ToHttp();
    }

    /**
     * 关注query
     */
    private void queryFollow(int position) {
        final PostsListEntity postsListEntity = mDataList.get(position);
        // The request body is JSON holding the author's uid and the uid from
        // ConfigUtil.getUserId(). If a put throws, the exception is only printed and the body is
        // sent with whatever was added.
        JSONObject object = new JSONObject();
        try {
            object.put("targetUid", postsListEntity.getUid());
            object.put("uid", ConfigUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        QueryFollowApi api = new QueryFollowApi(getActivity());
        api.setRequestBody(body);
        // Unlike queryLike, the reply updates the view held in tx_follow at the moment it arrives,
        // not a view captured at tap time.
        api.setBaseCallBack(new FindCallBack<FollowResultEntity>() {
            @Override
            protected void onSuccess(FollowResultEntity resultEntity) {

                // State 2 shows the follow button again; any other state, or a null result,
                // shows it as followed.
                if (resultEntity != null && resultEntity.getState() == 2) {
                    tx_follow.setText("+ 关注");
                    tx_follow.setTextColor(getResources().getColor(R.color.find_hard_color));
                } else {
                    tx_follow.setText("已关注");
                    tx_follow.setTextColor(getResources().getColor(R.color.find_main_font_999999));
                }
            }
        }).ToHttp();
    }

    /**
     * 删除
     */
    private void queryDeletePost(final int position) {
        // The position was fixed when the long-press happened, and both the pid lookup and the
        // removal on success use it.
        QueryDeletePostApi api = new QueryDeletePostApi(getActivity());
        api.setPid(mDataList.get(position).getPid());
        api.setBaseCallBack(new FindCallBack<ResultEntity>() {
            @Override
            protected void onSuccess(ResultEntity resultEntity) {
                // Shows the server's message and then drops the row locally, without reloading the
                // list.
                ToastUtils.showShort(resultEntity.getMsg());
                findAdapter.remove(position);
            }
        }).ToHttp();
    }

    @Override
    public void onLoadMoreRequested() {
        // Loads the next page only when at least 10 rows are already held, which is the total
        // count and not the size of the last page. With 9 or fewer rows, the load-more spinner is
        // just stopped.
        if (findAdapter.getData().size() > 10 - 1) {
            page++;
            onQueryData();
        } else {
            findAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets to page 0 so the success callback clears old rows, and turns load-more back on in
        // case a short page had turned it off.
        page = 0;
        onQueryData();
        findAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 201 reloads the list from the top through
        // autoRefresh.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * 删除提示
     */
    private void showDeleteDialog(final int position) {
        // The post is deleted only after two confirmations in a row, and the second one warns that
        // the deletion cannot be undone.
        showConfirmDialog("提示", "是否要删除此贴？",
                "确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        showConfirmDialog("注意", "帖子删除后将不能恢复。",
                                "确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int arg1) {
                                        queryDeletePost(position);
                                    }
                                });
                    }
                });
    }
}
