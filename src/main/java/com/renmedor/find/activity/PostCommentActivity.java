/*
 * Lists the comments of the post whose id is pid, ten per page, with pull-to-refresh and
 * load-more. onRefresh and a successful return from the publish screen reset page to 0 and call
 * onQueryData, while scrolling raises page first. Each row can be liked at the top level or on its
 * first reply, replied to, or opened in detail. A like updates the cached Comment and the row's
 * views at once while GiveLikeCommentApi is sent. Login is checked before publishing, replying or
 * liking.
 */
package com.renmedor.find.activity;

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
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.adapter.FindPostCommentAdapter;
import com.renmedor.find.entity.Comment;
import com.renmedor.find.entity.CommentList;
import com.renmedor.find.entity.PostCommentEntity;
import com.renmedor.find.entity.ResultPublishEntity;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.GiveLikeCommentApi;
import com.renmedor.find.network.api.QueryFindPostCommentApi;
import com.renmedor.find.utils.FindPicassoLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子评论
 *
 */
@Route (path = "/find/PostCommentActivity")
public class PostCommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {
    // These are the values of type, and they only pick the title in onInitView; any other value
    // leaves the title unset.
    public static final int COMMENT_TYPE_POST = 1001;
    public static final int COMMENT_TYPE_ACTIVITY = 1002;
    @BindView (R2.id.find_recycle_comment)
    RecyclerView mRecyclerView;
    @BindView (R2.id.find_comment_refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.find_publish_btn)
    TextView btn_publish;
    // Request code for the publish screen, used for both new comments and replies; a RESULT_OK for
    // it reloads page 0.
    public static final int REQUEST_COMMENT_PUBLISH = 0xca;

    @Autowired
    int pid;
    // This value is kept when the Intent carries no "type" extra, because injection uses the
    // current value as its fallback.
    @Autowired
    int type = COMMENT_TYPE_POST;

    private List<Comment> mDataList= new ArrayList<>();
    private FindPostCommentAdapter findAdapter;
    private int page = 0;
    private View errorView;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_post_comment;
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Must run before the type check below, or type would still hold its default.
        ARouter.getInstance().inject(this);
        if (type == COMMENT_TYPE_POST) {

        initTitle("帖子评论");
        } else if (type == COMMENT_TYPE_ACTIVITY) {
            initTitle("晒图列表");
        }
        initAdapter();
        initViewData();
    }


    private void initAdapter() {
        // Built before the adapter so onQueryData can show it as the empty view; tapping it
        // reloads page 0 through onRefresh.
        errorView = getLayoutInflater().inflate(R.layout.find_view_error, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mRefreshLayout);
            }
        });
        findAdapter = new FindPostCommentAdapter(R.layout.find_item_comment, mDataList);
        findAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        findAdapter.setOnLoadMoreListener(this, mRecyclerView);
        findAdapter.setEnableLoadMore(true);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(findAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        // autoRefresh starts the first load through onRefresh, and further pages come from the
        // adapter rather than the pull layout.
        mRefreshLayout.autoRefresh();
        findAdapter.disableLoadMoreIfNotFullPage();
    }

    private void initViewData() {
        btn_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //校验是否是登陆状态
                if (CheckLoginUtil.onCheckToLogin(PostCommentActivity.this)) {
                    // Opens the publish screen for a new top-level comment on pid and waits for
                    // its result. Replies below pass parentId and targetUid instead.
                    ARouter.getInstance()
                            .build("/find/PublishCommentActivity")
                            .withInt("pid", pid)
                            .withInt("TypeComment", 11)
                            .navigation(PostCommentActivity.this, REQUEST_COMMENT_PUBLISH);
                }
            }
        });
        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startCommentDetail(mDataList.get(position));
            }
        });
        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 处理点击事件
                 */
                if (CheckLoginUtil.onCheckToLogin(PostCommentActivity.this)) {
                    // Dispatches on which child of the row was tapped; view is that child, so the
                    // icon and count are looked up beneath it.
                    int id = view.getId();
                    Comment comment = mDataList.get(position);
                    if (id == R.id.find_praise_layout) {  //点赞
                        PostCommentEntity firstComment = comment.getCommentVo();
                        //判断是否点过赞
                        if (!firstComment.isHasding()) {
                            ImageView img = (ImageView) view.findViewById(R.id.find_praise_img);
                            TextView text = (TextView) view.findViewById(R.id.find_praise_num);
                            FindPicassoLoader.load(R.drawable.icon_common_like_select, img);
                            queryLikeComment(firstComment.getId());
                            int ding = firstComment.getDing() + 1;
                            firstComment.setDing(ding);
                            firstComment.setHasding(true);
                            // The cached row is updated in place without notifying the adapter, so
                            // the raised count is kept if the row is bound again.
                            comment.setCommentVo(firstComment);
                            mDataList.set(position, comment);
                            text.setText(String.valueOf(ding));
                        }
                    } else if (id == R.id.find_chid_praise_layout) {//点赞
                        // Acts only on the first reply in the list, and the cast requires that
                        // list to hold PostCommentEntity items.
                        PostCommentEntity secondComment= (PostCommentEntity) comment.getReplyCommentsList().get(0);
                        //判断是否点过赞
                        if (!secondComment.isHasding()) {
                            ImageView img = (ImageView) view.findViewById(R.id.find_chid_praise_img);
                            TextView text = (TextView) view.findViewById(R.id.find_chid_praise_num);
                            FindPicassoLoader.load(R.drawable.icon_common_like_select, img);
                            queryLikeComment(secondComment.getId());
                            int ding = secondComment.getDing() + 1;
                            secondComment.setDing(ding);
                            secondComment.setHasding(true);
                            comment.getReplyCommentsList().set(0, secondComment);
                            mDataList.set(position, comment);
                            text.setText(String.valueOf(ding));
                        }
                    } else if (id == R.id.find_chid_publish_comment) {
                        //校验是否是登陆状态
                        if (CheckLoginUtil.onCheckToLogin(PostCommentActivity.this)) {
                            //启动回复评论
                            PostCommentEntity currentComment = comment.getCommentVo();
                            // A reply passes the top-level comment's id as parentId and its
                            // author, cast to int, as targetUid.
                            ARouter.getInstance()
                                    .build("/find/PublishCommentActivity")
                                    .withInt("pid", pid)
                                    .withInt("parentId", currentComment.getId())
                                    .withInt("targetUid", (int) currentComment.getUid())
                                    .navigation(PostCommentActivity.this, REQUEST_COMMENT_PUBLISH);
                        }
                    } else if (id == R.id.find_btn_more_comment) {//查看更多评论
                        // Opens the same detail screen as tapping the row itself.
                        startCommentDetail(comment);

                    }
                }
            }
        });
    }


    private void onQueryData() {
        // Captures the page this request is for, so the callbacks compare against it even if page
        // changes before the response arrives.
        final int requestPage = page;
        new QueryFindPostCommentApi(pid, page, 10,0,this )
                .setBaseCallBack(new FindCallBack<CommentList>() {
                    @Override
                    protected void onSuccess(CommentList firstComments) {
                        if (firstComments!=null&&firstComments.getCommends()!=null){
                            // Only a page-0 response clears the list, and other pages append.
                            // Example: 10 comments followed by a page of 3 leave 13 rows and turn
                            // off load-more.
                            if (requestPage == 0) {
                                findAdapter.getData().clear();
                                findAdapter.notifyDataSetChanged();

                            }
                            findAdapter.addData(firstComments.getCommends());
                            if (firstComments.getCommends().size() < 10) {
                                findAdapter.setEnableLoadMore(false);
                            }
                        }else {
                            findAdapter.setEmptyView(errorView);

                        }


                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                        // Rolls back a failed load-more only if no other request has moved page
                        // since, and a failed page 0 leaves page at 0. Example: page 2 fails while
                        // page is still 2, so page returns to 1 and the next scroll retries page
                        // 2.
                        if (requestPage > 0 && page == requestPage) {
                            page--;
                        }
                        findAdapter.setEmptyView(errorView);

                    }

                    @Override
                    protected void onComplete() {
                        super.onComplete();
                        // Stops whichever indicator, refresh or load-more, started this request.
                        mRefreshLayout.finishRefresh();
                        findAdapter.loadMoreComplete();
                    }
                }).ToHttp();
    }

    /**
     * 点赞评论
     *
     * @param commentid
     */
    private void queryLikeComment(int commentid) {
        // Sends the like without acting on the response, because the local count was already
        // raised.
        new GiveLikeCommentApi(commentid, this)
                .setBaseCallBack(new FindCallBack<ResultPublishEntity>() {
                    @Override
                    protected void onSuccess(ResultPublishEntity resultPublishEntity) {

                    }
                })
                .ToHttp();


    }

    /**
     * 启动评论详情界面
     *
     * @param comment
     */
    private void startCommentDetail(Comment comment){
        // The whole Comment is serialized to JSON and passed as the "strComment" string extra, and
        // no result is awaited.
        String strComment = new Gson().toJson(comment);
        ARouter.getInstance()
                .build("/find/CommentDetailActivity")
                .withString("strComment", strComment)
                .navigation();
    }
    @Override
    protected void onInitData() {


    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page only when at least ten rows are loaded, meaning the first page
        // was full. Example: with 10 rows, page 1 is requested; with 7 rows, nothing happens.
        if (findAdapter.getData().size() > 9) {
            page++;
            onQueryData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page is reset before the request so onQueryData captures 0 and the response replaces the
        // list.
        page = 0;
        onQueryData();
        findAdapter.setEnableLoadMore(true);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful publish reloads from page 0 so the new comment appears. Load-more is
        // switched back on because an earlier short page may have turned it off.
        if (resultCode == RESULT_OK && requestCode == REQUEST_COMMENT_PUBLISH) {
            page = 0;
            onQueryData();
            findAdapter.setEnableLoadMore(true);
        }
    }
}
