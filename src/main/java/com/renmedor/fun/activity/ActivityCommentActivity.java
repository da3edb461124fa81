/*
 * Shows paged comments for the post named by the routed pid, with pull-to-refresh, load-more,
 * likes, and routes to publish a comment or view one. onInitView injects pid, builds the adapter,
 * starts the first refresh and then attaches the click handlers. Refresh and load-more both go
 * through onQueryData and share the page counter: refresh resets it to 0, load-more raises it, and
 * a failed load-more lowers it again. Likes change the mDataList entries and the visible views at
 * once, while the server request runs on its own. A successful publish returns here and reloads
 * from page 0.
 */
package com.renmedor.fun.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.fun.R;
import com.renmedor.fun.R2;
import com.renmedor.fun.adapter.FunPostCommentAdapter;
import com.renmedor.fun.entity.Comment;
import com.renmedor.fun.entity.CommentList;
import com.renmedor.fun.entity.PostCommentEntity;
import com.renmedor.fun.entity.ResultPublishEntity;
import com.renmedor.fun.network.FunCallBack;
import com.renmedor.fun.network.api.GiveLikeCommentApi;
import com.renmedor.fun.network.api.QueryFunPostCommentApi;
import com.renmedor.fun.probe.Probe;
import com.renmedor.fun.utils.FunPicassoLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动评论
 */

@Route(path = "/fun/ActivityCommentActivity")
public class ActivityCommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    // view
    @BindView(R2.id.fun_recycle_comment)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fun_publish_btn)
    TextView btn_publish;
    @BindView(R2.id.fun_comment_refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    // 适配器
    private FunPostCommentAdapter funAdapter;
    // 评论数据
    private List<Comment> mDataList = new ArrayList<>();
    /**
     * Zero-based page index sent with each query, with 10 comments per page.
     */
    private int page = 0;

    @Autowired
    int pid;

    /**
     * Request code used by every publish route started here; onActivityResult reloads only for
     * this code.
     */
    public static final int REQUEST_COMMENT_PUBLISH = 202;

    private View errorView;


    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fun_activity_post_comment;
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Must run first: pid is read from the intent here, and the refresh started in initAdapter
        // queries with it.
        ARouter.getInstance().inject(this);
        initTitle("晒图");
        // initAdapter has to come before initViewData, which attaches listeners to the adapter
        // that initAdapter creates.
        initAdapter();
        initViewData();
    }

    private void initAdapter() {
        // Inflated against the list's parent to get correct layout parameters but not attached. It
        // is later set as the adapter's empty view, and a tap on it retries from page 0.
        errorView = getLayoutInflater().inflate(R.layout.fun_view_error, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mRefreshLayout);
            }
        });
        funAdapter = new FunPostCommentAdapter(R.layout.fun_item_comment, mDataList);
        funAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more footer, so the refresh layout's own
        // load-more is turned off below.
        funAdapter.setOnLoadMoreListener(this, mRecyclerView);
        funAdapter.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(funAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        // Starts the first load; the refresh listener set above calls onRefresh, which queries
        // page 0.
        mRefreshLayout.autoRefresh();
    }

    private void initViewData() {
        btn_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing goes ahead only when the login check returns true, and its result
                // comes back through onActivityResult.
                if (CheckLoginUtil.onCheckToLogin(ActivityCommentActivity.this)) {
                    Probe.setActivityPicture(ActivityCommentActivity.this);
                    ARouter.getInstance().build("/fun/PublishCommentActivity")
                            .withInt("pid", pid)
                            .withInt("TypeComment", 11)
                            .navigation(ActivityCommentActivity.this, REQUEST_COMMENT_PUBLISH);
                }
            }
        });

        funAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Gson gson = new Gson();
                // The tapped comment is passed to the detail screen as a JSON string, not as an
                // object.
                String s = gson.toJson(adapter.getData().get(position));
                ARouter.getInstance().build("/find/CommentDetailActivity")
                        .withString("strComment", s)
                        .withInt("type", 1002)
                        .navigation();
            }
        });

        funAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child action needs the login check to pass; position indexes mDataList,
                // the list given to the adapter when it was built.
                if (CheckLoginUtil.onCheckToLogin(ActivityCommentActivity.this)) {
                    int id = view.getId();
                    Comment comment = mDataList.get(position);
                    if (id == R.id.fun_praise_layout) {
                        // 评论本身点赞
                        PostCommentEntity postCommentEntity = comment.getCommentVo();
                        // A like is applied only once, because the hasding flag set below makes
                        // later taps do nothing. The icon and count change before the server
                        // answers, e.g. a ding of 4 shows 5 at once.
                        if (!postCommentEntity.isHasding()) {
                            ImageView imageView = (ImageView) view.findViewById(R.id.fun_praise_img);
                            TextView textView = (TextView) view.findViewById(R.id.fun_praise_num);
                            FunPicassoLoader.load(R.drawable.icon_common_like_select, imageView);
                            queryLike(postCommentEntity.getId());

                            int like = postCommentEntity.getDing();
                            like += 1;
                            // 修改数据
                            postCommentEntity.setDing(like);
                            postCommentEntity.setHasding(true);
                            comment.setCommentVo(postCommentEntity);
                            mDataList.set(position, comment);
                            textView.setText(String.valueOf(like));
                        }

                    } else if (id == R.id.fun_chid_praise_layout) {
                        // 回复点赞
                        PostCommentEntity postCommentChid = (PostCommentEntity) comment.getReplyCommentsList().get(0);
                        // Only the first reply of the comment is liked here, with the same
                        // once-only, screen-first steps as the comment's own like.
                        if (!postCommentChid.isHasding()) {
                            ImageView imageView = (ImageView) view.findViewById(R.id.fun_chid_praise_img);
                            TextView textView = (TextView) view.findViewById(R.id.fun_chid_praise_num);
                            FunPicassoLoader.load(R.drawable.icon_common_like_select, imageView);
                            queryLike(postCommentChid.getId());

                            int like2 = postCommentChid.getDing();
                            like2 += 1;
                            // 修改数据
                            postCommentChid.setDing(like2);
                            postCommentChid.setHasding(true);
                            comment.getReplyCommentsList().set(0, postCommentChid);
                            mDataList.set(position, comment);

                            textView.setText(String.valueOf(like2));
                        }
                    } else if (id == R.id.fun_chid_publish_comment) {
                        if (CheckLoginUtil.onCheckToLogin(ActivityCommentActivity.this)) {
                            // The reply targets the comment itself: its id becomes parentId and
                            // its author's uid becomes targetUid.
                            PostCommentEntity postCommentEntity = comment.getCommentVo();
                            ARouter.getInstance().build("/fun/PublishCommentActivity")
                                    .withInt("pid", pid)
                                    .withInt("parentId", postCommentEntity.getId())
                                    .withInt("targetUid", postCommentEntity.getUid())
                                    .navigation(ActivityCommentActivity.this, REQUEST_COMMENT_PUBLISH);
                        }
                    }
                }
            }
        });
    }

    private void onQueryData() {
        // Sends pid, the current page and a page size of 10.
        QueryFunPostCommentApi funPostCommentApi = new QueryFunPostCommentApi(pid, page, 10, 0, this);
        funPostCommentApi.setBaseCallBack(new FunCallBack<CommentList>() {
            @Override
            protected void onSuccess(CommentList commentList) {
                // A null response or a null comment list leaves the data unchanged.
                if (commentList != null && commentList.getCommends() != null) {
                    // Page 0 replaces the data, so a refresh or reload does not append to old
                    // comments.
                    if (page == 0) {
                        funAdapter.getData().clear();
                        funAdapter.notifyDataSetChanged();
                    }
                    funAdapter.addData(commentList.getCommends());

                    // A page shorter than 10 marks the end: e.g. 7 results turn load-more off
                    // until the next refresh.
                    if (commentList.getCommends().size() < 10) {
                        funAdapter.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            protected void onFail(String errMsg) {
                super.onFail(errMsg);
                // A failed load-more keeps its page, so the next load-more requests it again.
                if (page > 0) {
                    page--;
                }
                // The error view becomes the adapter's empty view, so it shows when the list has
                // no data and offers a tap to retry.
                funAdapter.setEmptyView(errorView);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                mRefreshLayout.finishRefresh();
                funAdapter.loadMoreComplete();
            }
        }).ToHttp();
    }


    private void queryLike(int id) {
        // Sends the like and ignores the answer; the caller has already updated the screen.
        GiveLikeCommentApi giveLikeCommentApi = new GiveLikeCommentApi(id, this);
        giveLikeCommentApi.setBaseCallBack(new FunCallBack<ResultPublishEntity>() {
            @Override
            protected void onSuccess(ResultPublishEntity o) {

            }
        }).ToHttp();
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging forward starts only when more than 5 comments are shown, so with 5 or fewer the
        // request is ignored. page is raised before the query so that onQueryData asks for the
        // next page.
        if (funAdapter.getData().size() > 5) {
            page++;
            onQueryData();
        }
    }

    // 刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        onQueryData();
        // Load-more is turned back on because an earlier short page may have turned it off.
        funAdapter.setEnableLoadMore(true);
    }

    // 回调刷新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a publish started here reloads, starting again at page 0
        // so the new comment appears.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COMMENT_PUBLISH) {
            page = 0;
            onQueryData();
        }
    }
}
