/*
 * Shows one photo-sharing comment with its author, age, like count, HTML body and images, and
 * lists its replies below. The comment arrives as a JSON string extra, which onInitView injects,
 * parses into the shared comment field and uses to fill the header before it builds the reply
 * adapter and the click handlers. Replies are fetched ten per page by onQueryData, which runs on
 * pull-to-refresh, on a tap on the error view and after a successful return from the publish
 * screen. Liking the comment or a reply updates the screen at once and then sends a like request
 * whose success response is ignored.
 */
package com.renmedor.fun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.find.adapter.FindImageAdapter;
import com.renmedor.fun.R;
import com.renmedor.fun.R2;
import com.renmedor.fun.adapter.FunChildrenCommentAdapter;
import com.renmedor.fun.entity.Comment;
import com.renmedor.fun.entity.CommentList;
import com.renmedor.fun.entity.PostCommentEntity;
import com.renmedor.fun.entity.ResultPublishEntity;
import com.renmedor.fun.network.FunCallBack;
import com.renmedor.fun.network.api.GiveLikeCommentApi;
import com.renmedor.fun.network.api.QueryFunCommentDetailApi;
import com.renmedor.fun.utils.FormatCurrentData;
import com.renmedor.fun.utils.FunPicassoLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 晒图评论详情页面
 */

@Route(path = "/fun/ActivityCommentDetailActivity")
public class ActivityCommentDetailActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R2.id.fun_child_comment_recycler)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fun_recycle_img)
    RecyclerView mRecyclerImage;
    @BindView(R2.id.fun_comment_refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R2.id.fun_user)
    TextView tx_user;
    @BindView(R2.id.fun_time)
    TextView tx_time;
    @BindView(R2.id.fun_praise_num)
    TextView tx_praiseNum;
    @BindView(R2.id.fun_praise_layout)
    LinearLayout lay_praise;
    @BindView(R2.id.fun_user_img)
    ImageView img_user;
    @BindView(R2.id.fun_comment_webview)
    WebView webView;
    @BindView(R2.id.fun_publish_btn)
    TextView btn_publish;

    private FunChildrenCommentAdapter funAdapter;
    /**
     * Request code for the publish screen; onActivityResult reloads replies only when a result
     * comes back with this code and RESULT_OK.
     */
    public static final int REQUEST_COMMENT_PUBLISH = 202;
    private List<PostCommentEntity> mDataList = new ArrayList<>();
    private View errorView;
    /**
     * Page index sent to the reply query; a value of 0 makes onQueryData clear the current rows
     * before it appends new ones, and only onActivityResult writes it, resetting it to 0.
     */
    private int page = 0;
    /**
     * Parsed from strComment in onInitView; the header, the publish button and the like handler
     * all read its commentVo, so it must be set before any of them run.
     */
    private Comment comment;
    /**
     * Filled by ARouter.inject from the "strComment" Intent extra and holds the JSON for one
     * Comment.
     */
    @Autowired
    String strComment;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fun_activity_comment_detail;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Injection has to come first because the Gson parse below reads strComment.
        ARouter.getInstance().inject(this);
        initTitle("晒图评论详情");
        // The anonymous TypeToken subclass passes the Comment type to Gson.
        comment = new Gson().fromJson(strComment, new TypeToken<Comment>() {
        }.getType());
        initDetailData(comment);
        // initAdapter must run before initViewData, which attaches a child-click listener to
        // funAdapter.
        initAdapter();
        initViewData();
    }

    @Override
    protected void onInitData() {

    }

    private void initAdapter() {
        // The view is inflated against the list's parent to get layout params but is not attached;
        // onQueryData shows it only when a request fails.
        errorView = getLayoutInflater().inflate(R.layout.fun_view_error, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the error view retries through the same path as a pull-down refresh.
                onRefresh(mRefreshLayout);
            }
        });

        funAdapter = new FunChildrenCommentAdapter(R.layout.fun_item_children_comment, mDataList);
        funAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);

        mRefreshLayout.setOnRefreshListener(this);
        // Load-more stays enabled on the adapter but is turned off on the refresh layout below, so
        // the refresh layout handles only pull-down refresh.
        funAdapter.setEnableLoadMore(true);

        // A GridLayoutManager with a span count of 1 lays the replies out as a plain vertical
        // list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(funAdapter);
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void initViewData() {
        btn_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the login check returns false, nothing is opened.
                if (CheckLoginUtil.onCheckToLogin(ActivityCommentDetailActivity.this)) {
                    // Opens the publish screen as a reply to this comment, passing its post id,
                    // its own id as parentId and its author uid as targetUid; the result returns
                    // through onActivityResult with REQUEST_COMMENT_PUBLISH.
                    ARouter.getInstance()
                            .build("/fun/PublishCommentActivity")
                            .withInt("pid", comment.getCommentVo().getPostId())
                            .withInt("parentId", comment.getCommentVo().getId())
                            .withInt("targetUid", comment.getCommentVo().getUid())
                            .navigation(ActivityCommentDetailActivity.this, REQUEST_COMMENT_PUBLISH);
                }
            }
        });

        funAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                PostCommentEntity item = mDataList.get(position);
                // Only taps on a row's like area are handled, and hasding limits each reply to one
                // like; for example, a reply with ding 4 shows 5 after the list is redrawn.
                if (id == R.id.fun_praise_layout) {  //点赞
                    if (!item.isHasding()) {
                        ImageView praiseImg = (ImageView) view.findViewById(R.id.fun_praise_img);
                        FunPicassoLoader.load(R.drawable.icon_common_like_select, praiseImg);
                        // The like request is sent before the local count and flag change and does
                        // not wait for the response.
                        queryLike(item.getId());
                        item.setDing(item.getDing() + 1);
                        item.setHasding(true);
                        mDataList.set(position, item);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initDetailData(Comment comment) {
        tx_user.setText(comment.getCommentVo().getFullName());
        tx_time.setText(FormatCurrentData.getTimeRange(comment.getCommentVo().getCreatetime()));
        tx_praiseNum.setText(String.valueOf(comment.getCommentVo().getDing()));
        FunPicassoLoader.loadIcon(comment.getCommentVo().getIcon(), img_user);
        // The body is HTML, so it is rendered in the WebView with about:blank as the base URL.
        webView.loadDataWithBaseURL("about:blank", comment.getCommentVo().getContent(), "text/html", "utf-8", null);
        List<String> list = comment.getCommentVo().getImageList();
        if (list != null && !list.isEmpty()) {
            // The image grid appears only when the list is non-null, not empty, and its first
            // entry is not empty; every entry is then copied, so ["a","b"] shows two cells.
            if (!list.get(0).equals("")) {
                mRecyclerImage.setVisibility(View.VISIBLE);
                int num = list.size();
                List<String> imgList = new ArrayList<>();
                for (int i = 0; i < num; i++) {
                    imgList.add(list.get(i));
                }
                FindImageAdapter findImageAdapter = new FindImageAdapter(R.layout.find_item_image_comment, imgList);
                findImageAdapter.openLoadAnimation();
                // The images are laid out four per row.
                mRecyclerImage.setLayoutManager(new GridLayoutManager(this, 4));
                mRecyclerImage.setAdapter(findImageAdapter);
            } else {
                mRecyclerImage.setVisibility(View.GONE);
            }
        } else {
            mRecyclerImage.setVisibility(View.GONE);
        }
        ImageView praiseImg = (ImageView) lay_praise.findViewById(R.id.fun_praise_img);
        // The header like icon reflects whether the viewer has already liked this comment.
        if (comment.getCommentVo().isHasding()) {
            FunPicassoLoader.load(R.drawable.icon_common_like_select, praiseImg);
        } else {
            FunPicassoLoader.load(R.drawable.icon_common_like, praiseImg);
        }
        lay_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasding is set on the first tap and never cleared here, so at most one like is
                // sent for the comment while this screen is open.
                if (!comment.getCommentVo().isHasding()) {
                    ImageView praiseImg = (ImageView) v.findViewById(R.id.fun_praise_img);
                    TextView praiseNum = (TextView) v.findViewById(R.id.fun_praise_num);
                    FunPicassoLoader.load(R.drawable.icon_common_like_select, praiseImg);
                    // This increments the number currently displayed rather than the stored ding;
                    // for example, text "7" becomes "8", and commentVo's ding is left unchanged.
                    int num = Integer.parseInt(praiseNum.getText().toString());
                    num += 1;
                    praiseNum.setText(String.valueOf(num));
                    comment.getCommentVo().setHasding(true);
                    queryLike(ActivityCommentDetailActivity.this.comment.getCommentVo().getId());
                }
            }
        });
    }

    private void onQueryData() {
        // Requests page `page` of replies to this comment, ten at a time.
        new QueryFunCommentDetailApi(comment.getCommentVo().getId(), page, 10, this)
                .setBaseCallBack(new FunCallBack<CommentList>() {
                    @Override
                    protected void onSuccess(CommentList commentList) {
                        if (commentList != null && commentList.getCommends() != null) {
                            // Page 0 replaces the list, so the old rows are cleared before the new
                            // ones are appended.
                            if (page == 0) {
                                funAdapter.getData().clear();
                                funAdapter.notifyDataSetChanged();
                            }
                            List<PostCommentEntity> newDataList = new ArrayList<>();
                            // Each returned Comment is unwrapped to its commentVo, which is the
                            // entity the reply adapter displays.
                            for (Comment vo : commentList.getCommends()) {
                                newDataList.add(vo.getCommentVo());
                            }
                            funAdapter.addData(newDataList);
                            // A short page means there are no more replies, so load-more is
                            // switched off; for example, 7 results disable it, while 10 leave it
                            // on.
                            if (newDataList.size() < 10) {
                                funAdapter.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        super.onFail(message);
                        // On failure the error view becomes the adapter's empty view.
                        funAdapter.setEmptyView(errorView);
                    }

                    @Override
                    protected void onComplete() {
                        super.onComplete();
                        // This stops the refresh spinner and marks any pending load-more as
                        // finished.
                        mRefreshLayout.finishRefresh();
                        funAdapter.loadMoreComplete();
                    }
                }).ToHttp();
    }

    private void queryLike(int id) {
        // onSuccess is empty, so the local like state set by the callers stays as it is whatever
        // the server returns.
        new GiveLikeCommentApi(id, this).setBaseCallBack(new FunCallBack<ResultPublishEntity>() {
            @Override
            protected void onSuccess(ResultPublishEntity resultPublishEntity) {

            }
        }).ToHttp();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The query starts and the refresh animation ends at once without waiting for the
        // response; onComplete ends it again later.
        onQueryData();
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the publish screen reloads the replies, starting from page
        // 0, so the new reply is fetched with the rest.
        if (resultCode == RESULT_OK && requestCode == REQUEST_COMMENT_PUBLISH) {
            page = 0;
            onQueryData();
        }
    }
}
