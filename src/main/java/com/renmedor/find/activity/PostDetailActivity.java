/*
 * Shows one forum post: the author header, counters, HTML body in a web view, and a paged list of
 * comments below it, all inside one NestedScrollView. onInitView injects the route extras, builds
 * the share menu, adapter and listeners, then calls autoRefresh, which runs onRefresh →
 * onQueryDetail; only a successful detail stores mData, fills the views through initDetailData and
 * loads the first comment page through onQueryComment. Reaching the bottom of the scroll view
 * calls onLoadMoreRequested for the next page, while page, loadingComment and the adapter's
 * load-more flag keep requests from overlapping. Returning from the publish screen with RESULT_OK
 * reloads comments from page 0.
 */
package com.renmedor.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.utils.Utils;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.widget.X5WebView;
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.adapter.FindPostCommentAdapter;
import com.renmedor.find.entity.Comment;
import com.renmedor.find.entity.CommentList;
import com.renmedor.find.entity.FollowResultEntity;
import com.renmedor.find.entity.PostCommentEntity;
import com.renmedor.find.entity.PostDetailEntity;
import com.renmedor.find.entity.PostDetailsVo;
import com.renmedor.find.entity.ResultEntity;
import com.renmedor.find.entity.ResultPublishEntity;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.GiveLikeCommentApi;
import com.renmedor.find.network.api.GiveLikePostApi;
import com.renmedor.find.network.api.QueryFindPostCommentApi;
import com.renmedor.find.network.api.QueryFindPostDetailApi;
import com.renmedor.find.network.api.QueryFollowApi;
import com.renmedor.find.probe.Probe;
import com.renmedor.find.utils.FindPicassoLoader;
import com.renmedor.find.utils.FormatCurrentData;
import com.renmedor.find.utils.ParseUtils;
import com.renmedor.find.utils.ShareUtil;
import com.renmedor.find.widget.OnDoubleClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebSettings;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 发现-帖子详情界面
 */
@Route(path = "/find/PostDetailActivity")
public class PostDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {
    /**
     * Post id filled in by ARouter injection in onInitView; used by every query here and passed to
     * the comment screens.
     */
    @Autowired
    int pid;
    /**
     * Starts as the injected extra, then is replaced by the author's uid in initDetailData;
     * queryFollow sends whatever value it holds when tapped.
     */
    @Autowired
    long targetUid;
    /**
     * Chooses the title, the share image and which Probe event fires; a value other than the three
     * constants gets the generic title, no share action and no Probe events.
     */
    @Autowired
    int postType = POST_TYPE_SHARE;
    public static final int POST_TYPE_RECOMMEND = 301;
    public static final int POST_TYPE_SHARE = 302;
    public static final int POST_TYPE_ANSWER = 303;
    @BindView(R2.id.find_ly_praise)
    View lay_praise;
    @BindView(R2.id.find_tx_praiseNum)
    TextView tx_praiseNum;
    @BindView(R2.id.find_tx_commentNum)
    TextView tx_commentNum;
    @BindView(R2.id.find_tx_date)
    TextView tx_date;
    @BindView(R2.id.find_tx_watchNum)
    TextView tx_watchNum;
    @BindView(R2.id.find_tx_username)
    TextView tx_username;
    @BindView(R2.id.find_tx_title)
    TextView tx_Title;
    @BindView(R2.id.fab)
    FloatingActionButton fab;
    @BindView(R2.id.find_img_user)
    ImageView img_user;
    @BindView(R2.id.find_img_title)
    ImageView img_title;
    @BindView(R2.id.find_btn_publish_comment)
    TextView btn_publish;
    @BindView(R2.id.find_tx_follow)
    TextView tx_follow;
    @BindView(R2.id.find_lay_post_comment)
    LinearLayout lay_comment;
    @BindView(R2.id.find_webView)
    X5WebView webView;
    @BindView(R2.id.find_recycle_comment_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.find_nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R2.id.find_refresh_Layout)
    SmartRefreshLayout mRefreshLayout;
    private FindPostCommentAdapter findAdapter;
    /**
     * Menu item id given to addImageMenu for the share icon.
     */
    private static final int POST_DETAILS_SHARE_ID = 0x1001;
    /**
     * Null until the detail request succeeds; the share listener reads it only when shareEnable is
     * true.
     */
    private PostDetailEntity mData;
    private List<Comment> mDataList = new ArrayList<>();
    /**
     * Request code for the publish screen; onActivityResult reloads comments when it comes back
     * with RESULT_OK.
     */
    public static final int REQUEST_COMMENT_PUBLISH = 202;
    /**
     * Zero-based comment page; 0 makes onQueryComment replace the list instead of appending to it.
     */
    private int page = 0;
    private boolean shareEnable = false;
    /**
     * True from the moment a comment request is sent until its onComplete; the scroll listener
     * checks it so one bottom hit does not send two page requests.
     */
    private boolean loadingComment = false;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_post_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the base class's loading indicator each time the screen comes back to the
        // foreground.
        onDismissLoading();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Must run before postType is read below, or the title would always use the default share
        // type.
        ARouter.getInstance().inject(this);
        if (postType == POST_TYPE_ANSWER) {
            initTitle("问答详情");
        } else {
            initTitle("帖子详情");
        }
        // initAdapter must come before initViewData, which attaches click listeners to
        // findAdapter; autoRefresh comes last because onRefresh uses the adapter.
        initShare();
        initAdapter();
        initViewData();
        // Fires onRefresh through the listener set in initAdapter, which starts the whole
        // detail-then-comments load.
        mRefreshLayout.autoRefresh();
    }

    private void initShare() {
        addImageMenu(POST_DETAILS_SHARE_ID, R.mipmap.find_ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail has loaded do nothing, because mData is still null then.
                if (shareEnable) {
                    String smeta = ParseUtils.getSmeta(mData.getSmeta());
                    // An empty smeta yields an empty image URL; otherwise the parsed path is
                    // appended to the forum's base address, e.g. "a/b.jpg" gives base + "a/b.jpg".
                    String resourceUrl = smeta.equals("") ? "" : "http://bbs.forum.example/" + smeta;
                    ShareUtil.setShareType(0);
                    if (postType == POST_TYPE_RECOMMEND) {
                        //推荐的分享
                        Probe.setFindRecommendShaere(PostDetailActivity.this);
                        // The share description is the post content with its HTML tags removed.
                        ShareUtil.onCardShare(PostDetailActivity.this, mData.getShareUrl(), mData.getPostTitle(), resourceUrl, ParseUtils.delHTMLTag(mData.getPostContent()));
                    } else if (postType == POST_TYPE_SHARE) {
                        //分享帖子分享
                        Probe.setFindShareShare(PostDetailActivity.this);
                        ShareUtil.onCardShare(PostDetailActivity.this, mData.getShareUrl(), mData.getPostTitle(), resourceUrl, ParseUtils.delHTMLTag(mData.getPostContent()));
                    } else if (postType == POST_TYPE_ANSWER) {
                        //问答的分享
                        Probe.setFindAnswerShare(PostDetailActivity.this);
                        // Answer posts share a bundled image resource instead of the post's own
                        // picture.
                        ShareUtil.onCardShare(PostDetailActivity.this, mData.getShareUrl(), mData.getPostTitle(), R.mipmap.find_ic_share_answer, ParseUtils.delHTMLTag(mData.getPostContent()));
                    }
                }
            }
        });
    }

    private void initAdapter() {
        findAdapter = new FindPostCommentAdapter(R.layout.find_item_comment, mDataList);
        findAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        // Used here as a "more pages may exist" flag: the scroll listener below checks it,
        // onQueryComment clears it after a short page, and onRefresh sets it again.
        findAdapter.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this);
        // A one-column grid, so comments stack as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        // Inflated with the parent only for layout parameters; addHeaderView attaches it to the
        // adapter.
        View headerView = getLayoutInflater().inflate(R.layout.find_item_comment_header,
                (ViewGroup) mRecyclerView.getParent(), false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header opens the full comment list screen for this post.
                ARouter.getInstance().build("/find/PostCommentActivity")
                        .withInt("pid", pid).navigation();
            }
        });
        findAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(findAdapter);
        // The list scrolls along with the NestedScrollView rather than by itself, so reaching the
        // end is detected on the scroll view instead.
        mRecyclerView.setNestedScrollingEnabled(false);
        mNestedScrollView.setSmoothScrollingEnabled(true);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height,
                // e.g. 3000 − 1800 = 1200; a load starts only if more pages may exist, none is in
                // flight and no refresh is running.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())
                        && findAdapter.isLoadMoreEnable() && !loadingComment
                        && !mRefreshLayout.isRefreshing()) {
                    onLoadMoreRequested();
                }
            }
        });
    }

    private void initViewData() {
        // Caps the header image at half the screen width, e.g. 540 px tall on a 1080 px wide
        // screen.
        img_title.setMaxHeight((int) (Utils.getScreenWidth(this) * 0.5));
        toolbar.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                // Stops any running fling before scrolling back to the top, so the smooth scroll
                // is not overridden.
                mNestedScrollView.fling(0);
                mNestedScrollView.smoothScrollTo(0, 0);
            }
        }));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNestedScrollView.fling(0);
                mNestedScrollView.smoothScrollTo(0, 0);
            }
        });
        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into mDataList.
                Comment comment = mDataList.get(position);
                startCommentDetail(comment);
            }
        });
        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // No child action below runs unless onCheckToLogin returns true.
                if (!CheckLoginUtil.onCheckToLogin(PostDetailActivity.this))
                    return;
                int resId = view.getId();
                Comment comment = mDataList.get(position);
                // Top-level comment like: the icon, count and hasding flag change on screen right
                // away, and queryLikeComment's callback does not touch these views afterwards.
                if (resId == R.id.find_praise_layout) {
                    PostCommentEntity vo = comment.getCommentVo();
                    // A comment already liked is ignored, so each comment can be liked once here
                    // and never unliked.
                    if (!vo.isHasding()) {
                        ImageView img = view.findViewById(R.id.find_praise_img);
                        TextView tx_num = view.findViewById(R.id.find_praise_num);
                        FindPicassoLoader.load(R.drawable.icon_common_like_select, img);
                        queryLikeComment(vo.getId());
                        // e.g. a comment with 4 likes shows 5 after the tap.
                        int newDing = vo.getDing() + 1;
                        vo.setDing(newDing);
                        vo.setHasding(true);
                        comment.setCommentVo(vo);
                        mDataList.set(position, comment);
                        tx_num.setText(String.valueOf(newDing));
                    }
                } else if (resId == R.id.find_chid_praise_layout) {
                    // Acts only on the first entry of the reply list, using the same one-time like
                    // steps as the top-level comment.
                    PostCommentEntity vo = comment.getReplyCommentsList().get(0);
                    if (!vo.isHasding()) {
                        ImageView img = view.findViewById(R.id.find_chid_praise_img);
                        TextView tx_num = view.findViewById(R.id.find_chid_praise_num);
                        FindPicassoLoader.load(R.drawable.icon_common_like_select, img);
                        queryLikeComment(vo.getId());
                        int newDing = vo.getDing() + 1;
                        vo.setDing(newDing);
                        vo.setHasding(true);
                        comment.getReplyCommentsList().set(0, vo);
                        mDataList.set(position, comment);
                        tx_num.setText(String.valueOf(newDing));
                    }
                } else if (resId == R.id.find_chid_publish_comment) {
                    if (CheckLoginUtil.onCheckToLogin(PostDetailActivity.this)) {
                        PostCommentEntity vo = comment.getCommentVo();
                        // Replies to this comment: its id goes as parentId and its long uid is
                        // cast to int for the targetUid extra; the result returns to
                        // onActivityResult.
                        ARouter.getInstance().build("/find/PublishCommentActivity")
                                .withInt("pid", pid)
                                .withInt("parentId", vo.getId())
                                .withInt("targetUid", (int) vo.getUid())
                                .navigation(PostDetailActivity.this, REQUEST_COMMENT_PUBLISH);
                    }
                } else if (resId == R.id.find_btn_more_comment) {
                    // The "more" button opens the same comment detail as a tap on the row.
                    startCommentDetail(comment);
                }

            }
        });
    }

    /**
     * 加载帖子详情
     */
    private void onQueryDetail() {
        new QueryFindPostDetailApi(pid, PostDetailActivity.this)
                .setBaseCallBack(new FindCallBack<PostDetailsVo>() {
                    @Override
                    protected void onSuccess(PostDetailsVo data) {
                        // A null result or a missing inner entity changes nothing and loads no
                        // comments; the refresh still ends in onComplete.
                        if (data != null && data.getPostDetailsVo() != null) {
                            shareEnable = true;  //必须要请求到详情后才能分享
                            mData = data.getPostDetailsVo();
                            initDetailData(data.getPostDetailsVo());
                            // Comments are requested only after the detail arrives, so a failed
                            // detail leaves the old list in place.
                            onQueryComment();
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                    }

                    @Override
                    protected void onComplete() {
                        // Ends the pull-to-refresh animation once the detail request completes.
                        mRefreshLayout.finishRefresh();
                    }
                }).ToHttp();
    }

    /**
     * 加载帖子评论列表
     */
    private void onQueryComment() {
        // Set before the request goes out and cleared only in onComplete.
        loadingComment = true;
        // Requests 10 comments for the current page.
        new QueryFindPostCommentApi(pid, page, 10, 0, this)
                .setBaseCallBack(new FindCallBack<CommentList>() {
                    @Override
                    protected void onSuccess(CommentList data) {
                        if (data != null && data.getCommends() != null) {
                            // The first page replaces whatever is listed, so a refresh or a new
                            // comment does not duplicate rows.
                            if (page == 0) {
                                findAdapter.getData().clear();
                                findAdapter.notifyDataSetChanged();
                            }
                            findAdapter.addData(data.getCommends());
                            // A short page is taken as the last: 7 results stop paging, while
                            // exactly 10 allow one more request, which may come back with 0 and
                            // then stops it.
                            if (data.getCommends().size() < 10) {
                                findAdapter.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                        // Steps back the page that onLoadMoreRequested advanced, e.g. a failed
                        // page 2 leaves 1, so the next bottom hit asks for 2 again.
                        if (page > 0) {
                            page--;
                        }
                    }

                    @Override
                    protected void onComplete() {
                        super.onComplete();
                        loadingComment = false;
                        // Tells the adapter the load-more cycle is over.
                        findAdapter.loadMoreComplete();
                    }
                }).ToHttp();
    }

    /**
     * 点赞帖子
     */
    private void queryLike(int pid) {
        new GiveLikePostApi(pid, this)
                .setBaseCallBack(new FindCallBack<ResultEntity>() {
                    @Override
                    protected void onSuccess(ResultEntity data) {
                        // The like state lives on the views themselves; the count is parsed back
                        // from the text set in initDetailData.
                        ShineButton img = lay_praise.findViewById(R.id.find_praise_img);
                        TextView tx = lay_praise.findViewById(R.id.find_praise_num);
                        int num = Integer.parseInt(tx.getText().toString());
                        // Status 1 means liked: 12 becomes 13 and the button animates on. Status 2
                        // means unliked: the count drops by one but not below 0. Any other status
                        // changes nothing.
                        if (1 == data.getStatus()) {
                            //点赞成功
                            tx.setText(String.valueOf(num + 1));
                            img.setChecked(true, true);
                        } else if (2 == data.getStatus()) {
                            //取消点赞
                            tx.setText(String.valueOf(num > 0 ? (num - 1) : 0));
                            img.setChecked(false, true);
                        }

                    }
                }).ToHttp();
    }

    /**
     * 点赞评论
     */
    private void queryLikeComment(int cid) {
        // One like per comment id; the views were already updated by the caller.
        new GiveLikeCommentApi(cid, this)
                .setBaseCallBack(new FindCallBack<ResultPublishEntity>() {
                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                    }

                    @Override
                    protected void onSuccess(ResultPublishEntity data) {
                        if (data != null) {
                            data.isStatus();
                        }
                    }
                }).ToHttp();
    }

    /**
     * 关注作者
     */
    private void queryFollow() {
        // JSON body naming the author to follow and the user now signed in.
        JSONObject jsonObj = new JSONObject();
        try {
            // targetUid is the post author after the detail loads. uid is the user signed in
            // now.
            jsonObj.put("targetUid", targetUid);
            jsonObj.put("uid", ConfigUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json");
        // Sent as the raw request body with an application/json media type.
        RequestBody body = RequestBody.create(JSON, jsonObj.toString());

        // The same call serves follow and unfollow; the state in the answer decides which label is
        // shown.
        QueryFollowApi followApi = new QueryFollowApi(this);
        followApi.setRequestBody(body);
        followApi.setBaseCallBack(new FindCallBack<FollowResultEntity>() {
            @Override
            protected void onSuccess(FollowResultEntity data) {
                if (data != null && data.getState() == 2) {
                    // State 2 means unfollowed. Any other state, or a null result, is shown as
                    // followed.
                    //取消关注
                    tx_follow.setText("+ 关注");
                    tx_follow.setTextColor(getResources().getColor(R.color.find_hard_color));
                } else {
                    //关注成功
                    tx_follow.setText("已关注");
                    tx_follow.setTextColor(getResources().getColor(R.color.find_main_font_999999));
                }
            }
        }).ToHttp();
    }

    /**
     * 加载帖子详情
     */
    private void initDetailData(final PostDetailEntity postDetailEntity) {
        // Answer posts have no header picture; other types load the parsed smeta image.
        if (postType == POST_TYPE_ANSWER) {
            img_title.setVisibility(View.GONE);
        } else {
            img_title.setVisibility(View.VISIBLE);
            FindPicassoLoader.load(ParseUtils.getSmeta(postDetailEntity.getSmeta()), img_title);
        }
        // Must run before the follow button below can be tapped, so queryFollow sends the author's
        // uid.
        this.targetUid = postDetailEntity.getUid();
        tx_username.setText(String.valueOf(postDetailEntity.getNicename()));
        // The timestamp is turned into a date and then into a relative time label.
        tx_date.setText(FormatCurrentData.getTimeRange(ParseUtils.stampToDate(postDetailEntity.getPostDate())));
        tx_watchNum.setText(String.valueOf(postDetailEntity.getPostHits()));
        tx_commentNum.setText(String.valueOf(postDetailEntity.getCommentCount()));
        tx_praiseNum.setText(String.valueOf(postDetailEntity.getPostLike()));
        FindPicassoLoader.loadIcon(postDetailEntity.getIcon(), img_user);
        img_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives the author's long uid as a string.
                ARouter.getInstance()
                        .build("/find/UserIndexPagerActivity")
                        .withString("targetUid", postDetailEntity.getLongUid())
                        .navigation();
            }
        });
        tx_Title.setText(postDetailEntity.getPostTitle());
        // The header was added in initAdapter, so it exists here; its count mirrors the post's
        // comment count.
        TextView tx_postNum = findAdapter.getHeaderLayout().findViewById(R.id.find_header_post_num);
        tx_postNum.setText(String.valueOf(postDetailEntity.getCommentCount()));
        WebSettings webSettings = webView.getSettings();
        //webview设置
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        //这里的缩放适配暂时这样写
        String css = "<style>img{max-width:100%;height:auto}</style>";
        String script = "<meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=3, minimum-scale=1, user-scalable=no\">";
        String html = css + script + postDetailEntity.getPostContent();
        // Relative URLs in the post content are resolved against about:blank, not against any
        // site.
        webView.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
        lay_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a Probe event matching the post type, then opens the comment list.
                if (postType == POST_TYPE_RECOMMEND)
                    Probe.setFindRecommendPostComment(PostDetailActivity.this);
                else if (postType == POST_TYPE_SHARE)
                    Probe.setFindSharePostComment(PostDetailActivity.this);
                else if (postType == POST_TYPE_ANSWER)
                    Probe.setFindAnswerPostComment(PostDetailActivity.this);
                ARouter.getInstance().build("/find/PostCommentActivity").withInt("pid", pid).navigation();
            }
        });
        btn_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckLoginUtil.onCheckToLogin(PostDetailActivity.this)) {
                    // Opens the publish screen for a new top-level comment: unlike a reply, it
                    // passes no parentId or targetUid, and the result returns to onActivityResult.
                    ARouter.getInstance()
                            .build("/find/PublishCommentActivity")
                            .withInt("pid", pid)
                            .withInt("TypeComment", 11)
                            .navigation(PostDetailActivity.this, REQUEST_COMMENT_PUBLISH);
                }
            }
        });

        final ShineButton mShineButton = lay_praise.findViewById(R.id.find_praise_img);
        // The button itself ignores taps so the whole lay_praise area handles them; it only shows
        // state set here and by queryLike.
        mShineButton.setClickable(false);
        if (postDetailEntity.isHasDianzan()) {
            mShineButton.setChecked(true);
        } else {
            mShineButton.setChecked(false);
        }
        lay_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckLoginUtil.onCheckToLogin(PostDetailActivity.this)) {
                    if (postType == POST_TYPE_RECOMMEND)
                        Probe.setFindRecommendLike(PostDetailActivity.this);
                    else if (postType == POST_TYPE_SHARE)
                        Probe.setFindShareLike(PostDetailActivity.this);
                    else if (postType == POST_TYPE_ANSWER)
                        Probe.setFindAnswerLike(PostDetailActivity.this);
                    // Sends a toggle request; the count and button change only once the server
                    // answers.
                    queryLike(pid);
                }

            }
        });
        // Compares the author's uid string with the signed-in user's id; the author's own post
        // shows no follow button.
        if (postDetailEntity.getLongUid().equals(ConfigUtil.getTdcUserId())) {
            //如果是自己，不显示关注按钮
            tx_follow.setVisibility(View.GONE);
        } else {
            tx_follow.setVisibility(View.VISIBLE);
            // Only the already-followed state is set here; otherwise the label and color come from
            // the layout.
            if (postDetailEntity.isHasFollowAuthor()) {
                //已经关注
                tx_follow.setText("已关注");
                tx_follow.setTextColor(getResources().getColor(R.color.find_main_font_999999));
            }
            tx_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckLoginUtil.onCheckToLogin(PostDetailActivity.this)) {
                        if (postType == POST_TYPE_RECOMMEND)
                            Probe.setFindRecommendFollow(PostDetailActivity.this);
                        else if (postType == POST_TYPE_SHARE)
                            Probe.setFindShareFollow(PostDetailActivity.this);
                        else if (postType == POST_TYPE_ANSWER)
                            Probe.setFindAnswerFollow(PostDetailActivity.this);
                        // The label is updated only when the follow request succeeds.
                        queryFollow();
                    }
                }
            });
        }

    }

    /**
     * 跳转到评论详情
     */
    private void startCommentDetail(Comment entity) {
        // The whole Comment is passed as a JSON string extra, so every field it holds must be
        // serializable by Gson.
        Gson gson = new Gson();
        String strComment = gson.toJson(entity);
        ARouter.getInstance().build("/find/CommentDetailActivity")
                .withString("strComment", strComment)
                .navigation();
    }

    /**
     * 其他页面回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share API first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the publish screen reloads the list; other results are ignored here.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_COMMENT_PUBLISH:
                        // Restarting at page 0 makes onQueryComment replace the list, so the new
                        // comment shows in server order.
                        page = 0;
                        onQueryComment();
                        break;
                    default:
                        break;
                }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request is sent; a failure steps it back.
        page++;
        onQueryComment();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging, reloads the detail (which then reloads page 0 of the comments) and turns
        // load-more back on for a list that had reached its end.
        page = 0;
        onQueryDetail();
        findAdapter.setEnableLoadMore(true);
    }

    /**
     * Left empty; all loading starts from the autoRefresh call in onInitView.
     */
    @Override
    protected void onInitData() {

    }

}
