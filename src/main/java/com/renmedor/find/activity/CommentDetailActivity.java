/*
 * Shows one comment, handed over as JSON in the strComment extra, as a header and a paged list of
 * its replies. onInitView injects the extras, sets the title from type and parses the comment. It
 * then fills the header (author, time, like count, HTML body, image grid) and sets up the reply
 * adapter, whose autoRefresh starts the first onRefresh and onQueryData fetch. Likes on the header
 * and on replies update the screen at once and send GiveLikeCommentApi. A successful reply
 * publish, returned as REQUEST_COMMENT_PUBLISH, reloads the list from page 0.
 */
package com.renmedor.find.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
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
import com.renmedor.find.R;
import com.renmedor.find.adapter.FindChildrenCommentAdapter;
import com.renmedor.find.adapter.FindImageAdapter;
import com.renmedor.find.entity.Comment;
import com.renmedor.find.entity.CommentList;
import com.renmedor.find.entity.PostCommentEntity;
import com.renmedor.find.entity.ResultPublishEntity;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.GiveLikeCommentApi;
import com.renmedor.find.network.api.QueryFindCommentDetailApi;
import com.renmedor.find.utils.FindPicassoLoader;
import com.renmedor.find.utils.FormatCurrentData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/find/CommentDetailActivity")
public class CommentDetailActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.find_child_comment_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.find_comment_refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.find_scroll_view)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.find_user_img)
    ImageView img_user;
    @BindView(R.id.find_user)
    TextView tx_user;
    @BindView(R.id.find_time)
    TextView tx_time;
    @BindView(R.id.find_praise_layout)
    LinearLayout lay_praise;
    @BindView(R.id.find_praise_num)
    TextView tx_praiseNum;
    @BindView(R.id.find_comment_webview)
    WebView webView;
    @BindView(R.id.find_recycle_img)
    RecyclerView mRecyclerImage;
    @BindView(R.id.find_publish_btn)
    TextView btn_publish;

    /**
     * Parsed from strComment in onInitView; later code reads its commentVo for ids, so it must not
     * be null after parsing.
     */
    private Comment comment;
    private View errorView;
    @Autowired
    String strComment;
    @Autowired
    int type = COMMENT_TYPE_POST;

    public static final int REQUEST_COMMENT_PUBLISH = 202;

    public static final int COMMENT_TYPE_POST = 1001;
    public static final int COMMENT_TYPE_ACTIVITY = 1002;
    private List<PostCommentEntity> mDataList = new ArrayList<>();

    private FindChildrenCommentAdapter findAdapter;
    /**
     * Page index sent to QueryFindCommentDetailApi; 0 means the list is replaced instead of
     * extended.
     */
    private int page = 0;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_comment_detail;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Must run first: until it does, strComment is null and type holds its default.
        ARouter.getInstance().inject(this);
        // A type value other than the two constants leaves the title unset.
        if (type == COMMENT_TYPE_POST) {
            initTitle("评论详情");
        } else if (type == COMMENT_TYPE_ACTIVITY) {
            initTitle("活动晒图");
        }
        // strComment must hold a Comment JSON with a commentVo, because initDetailData reads it
        // without checks.
        comment = new Gson().fromJson(strComment, new TypeToken<Comment>() {
        }.getType());
        initDetailData(comment);
        // initAdapter must come before initViewData, which attaches a listener to findAdapter.
        initAdapter();
        initViewData();
    }

    private void initAdapter() {
        // Inflated with the recycler's parent for layout params but not attached; it is shown only
        // as the adapter's empty view after a failed fetch, and a tap retries through onRefresh.
        errorView = getLayoutInflater().inflate(R.layout.find_view_error, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mRefreshLayout);
            }
        });

        // mDataList is passed as the adapter's data, and the reply click handler indexes mDataList
        // by adapter position, so the two must stay in step.
        findAdapter = new FindChildrenCommentAdapter(R.layout.find_item_children_comment, mDataList);
        findAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        findAdapter.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(findAdapter);
        // Only pull-down refresh is enabled on the layout itself.
        mRefreshLayout.setEnableLoadMore(false);
        mNestedScrollView.setSmoothScrollingEnabled(true);

        // Starts the first refresh, which calls onRefresh and loads the replies.
        mRefreshLayout.autoRefresh();
    }

    private void initViewData() {
        btn_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckLoginUtil.onCheckToLogin(CommentDetailActivity.this)) {
                    // Opens the reply editor with this comment's post id, its id as parentId and
                    // its author uid narrowed to int; the result comes back to onActivityResult
                    // with code 202.
                    ARouter.getInstance().build("/find/PublishCommentActivity")
                            .withInt("pid", comment.getCommentVo().getPostId())
                            .withInt("parentId", comment.getCommentVo().getId())
                            .withInt("targetUid", (int) comment.getCommentVo().getUid())
                            .navigation(CommentDetailActivity.this, REQUEST_COMMENT_PUBLISH);
                }
            }
        });

        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CheckLoginUtil.onCheckToLogin(CommentDetailActivity.this)) {
                    int id = view.getId();
                    PostCommentEntity info = mDataList.get(position);
                    // Only the like area of a reply is handled, and only once per reply: a reply
                    // whose hasding is already true is left alone.
                    if (id == R.id.find_praise_layout) {
                        if (!info.isHasding()) {
                            ImageView praise_img = view.findViewById(R.id.find_praise_img);
                            FindPicassoLoader.load(R.drawable.icon_common_like_select, praise_img);
                            queryLike(info.getId());
                            // Updated before the server answers, e.g. a reply with 5 likes shows 6
                            // at once; the request's outcome does not change it.
                            info.setDing(info.getDing() + 1);
                            info.setHasding(true);
                            mDataList.set(position, info);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    private void initDetailData(final Comment item) {
        tx_user.setText(item.getCommentVo().getFullName());
        // The creation time is shown in the form that FormatCurrentData.getTimeRange returns.
        tx_time.setText(FormatCurrentData.getTimeRange(item.getCommentVo().getCreatetime()));
        tx_praiseNum.setText(String.valueOf(item.getCommentVo().getDing()));
        FindPicassoLoader.loadIcon(item.getCommentVo().getIcon(), img_user);
        img_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/find/UserIndexPagerActivity").withString("targetUid", item.getCommentVo().getLongUid()).navigation();
            }
        });
        // The content is placed inside a paragraph, then in a body with zero margins and word
        // breaking so that long words wrap within the view width.
        String text = "<p> " + item.getCommentVo().getContent() + "</p>";
        text = "<html><body style='margin:0;padding:0;word-break:break-all;word-wrap:break-word;'>" + text + "</body></html>";
        // The viewport meta tag and paragraph style are put in front of the html markup.
        String head = "<meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=2, minimum-scale=1, user-scalable=no\"><style type=\"text/css\"> p{font-size: 100%;color:#444444}</style>";
        text = head + text;
        // about:blank serves as the base URL, so the string is rendered as UTF-8 HTML with no page
        // origin.
        webView.loadDataWithBaseURL("about:blank", text, "text/html", "utf-8", null);
        List<String> img = item.getCommentVo().getImageList();
        // The grid is hidden when the list is null, empty, or its first entry is blank; otherwise
        // every entry is copied and shown four per row.
        if (img != null && !img.isEmpty()) {
            if (!img.get(0).equals("")) {
                mRecyclerImage.setVisibility(View.VISIBLE);
                int pic_size = img.size();
                List<String> pic_url = new ArrayList<>();
                for (int i = 0; i < pic_size; i++) {
                    pic_url.add(img.get(i));
                }
                FindImageAdapter findImageAdapter = new FindImageAdapter(R.layout.find_item_image_comment, pic_url);
                findImageAdapter.openLoadAnimation();
                mRecyclerImage.setLayoutManager(new GridLayoutManager(this, 4));
                mRecyclerImage.setAdapter(findImageAdapter);
            } else {
                mRecyclerImage.setVisibility(View.GONE);
            }
        } else {
            mRecyclerImage.setVisibility(View.GONE);
        }
        ImageView praise_img = lay_praise.findViewById(R.id.find_praise_img);
        // The header like icon starts in the filled state when the current user has already liked
        // this comment.
        if (item.getCommentVo().isHasding()) {
            FindPicassoLoader.load(R.drawable.icon_common_like_select, praise_img);
        } else {
            FindPicassoLoader.load(R.drawable.icon_common_like, praise_img);
        }
        lay_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Liking the header works once: after hasding is set, further taps do nothing.
                if (!item.getCommentVo().isHasding()) {
                    ImageView praise_img = view.findViewById(R.id.find_praise_img);
                    TextView praise_num = view.findViewById(R.id.find_praise_num);
                    FindPicassoLoader.load(R.drawable.icon_common_like_select, praise_img);
                    // Adds one to the shown number, e.g. "12" becomes "13"; it relies on
                    // tx_praiseNum holding the integer set in this method, while the stored ding
                    // count is left unchanged.
                    praise_num.setText(String.valueOf(Integer.parseInt(praise_num.getText().toString()) + 1));
                    item.getCommentVo().setHasding(true);
                    // comment is the same object passed in as item, so this sends the header
                    // comment's id.
                    queryLike(comment.getCommentVo().getId());
                }
            }
        });
    }

    private void onQueryData() {
        // Asks for 10 replies of this comment at index page.
        new QueryFindCommentDetailApi(comment.getCommentVo().getId(), page, 10, this)
                .setBaseCallBack(new FindCallBack<CommentList>() {
                    @Override
                    protected void onSuccess(CommentList list) {
                        if (list != null && list.getCommends() != null) {
                            // On page 0 the old replies are dropped before the new ones are added,
                            // so a reload does not duplicate them.
                            if (page == 0) {
                                findAdapter.getData().clear();
                                findAdapter.notifyDataSetChanged();
                            }
                            List<PostCommentEntity> infosList = new ArrayList<>();
                            for (Comment comment : list.getCommends()) {
                                infosList.add(comment.getCommentVo());
                            }
                            findAdapter.addData(infosList);
                            // A short page ends paging: e.g. 7 replies, fewer than 10, turns
                            // adapter load-more off.
                            if (infosList.size() < 10) {
                                findAdapter.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        super.onFail(message);
                        // On failure the error view becomes the empty view, so a tap on it
                        // retries.
                        findAdapter.setEmptyView(errorView);
                    }

                    @Override
                    protected void onComplete() {
                        super.onComplete();
                        // Runs after success or failure, so the refresh and load-more indicators
                        // always stop.
                        mRefreshLayout.finishRefresh();
                        findAdapter.loadMoreComplete();
                    }
                }).ToHttp();
    }

    private void queryLike(int pid) {
        // Sends a like for the given comment id; the response is not used.
        new GiveLikeCommentApi(pid, this).setBaseCallBack(new FindCallBack<ResultPublishEntity>() {
            @Override
            protected void onSuccess(ResultPublishEntity resultPublishEntity) {

            }
        }).ToHttp();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The fetch is asynchronous, so the refresh indicator is finished here at once and again
        // in onComplete.
        onQueryData();
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_COMMENT_PUBLISH) {
                // After a reply is published, the list is reloaded from the first page so the new
                // reply shows up.
                page = 0;
                onQueryData();
            }
        }
    }
}
