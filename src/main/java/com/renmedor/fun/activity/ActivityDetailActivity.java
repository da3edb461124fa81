/*
 * Shows one event post, identified by the routed "pid" extra, with its cover, counts, HTML body,
 * member avatars and an action button whose label depends on the event's state. Pull-to-refresh
 * drives everything: onRefresh calls onQueryData, whose success stores the entity in mData,
 * enables sharing and hands it to initIconAdapter and initDetailData. initDetailData picks the
 * action button's text and tag from the entity's status fields. For an event under way or
 * finished, it also builds the comment list and fetches up to three comments. Likes, follows and
 * comment likes use separate network calls whose callbacks patch the visible counts in place
 * rather than reloading.
 */
package com.renmedor.fun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.widget.X5WebView;
import com.renmedor.find.adapter.FindPostCommentAdapter;
import com.renmedor.find.entity.Comment;
import com.renmedor.find.entity.CommentList;
import com.renmedor.find.entity.PostCommentEntity;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.QueryFindPostCommentApi;
import com.renmedor.fun.R;
import com.renmedor.fun.R2;
import com.renmedor.fun.adapter.FunPersonImageAdapter;
import com.renmedor.fun.entity.ActivityDetails;
import com.renmedor.fun.entity.ActivityDetailsEntity;
import com.renmedor.fun.entity.CollectionResultEntity;
import com.renmedor.fun.entity.MembersVos;
import com.renmedor.fun.entity.ResultEntity;
import com.renmedor.fun.entity.ResultPublishEntity;
import com.renmedor.fun.network.FunCallBack;
import com.renmedor.fun.network.api.GiveLikeCommentApi;
import com.renmedor.fun.network.api.GiveLikePostApi;
import com.renmedor.fun.network.api.QueryCollectionApi;
import com.renmedor.fun.network.api.QueryFunActivityDetailApi;
import com.renmedor.fun.probe.Probe;
import com.renmedor.fun.utils.FunPicassoLoader;
import com.renmedor.fun.utils.ParseUtils;
import com.renmedor.fun.utils.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.sdk.WebSettings;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/fun/ActivityDetailActivity")
public class ActivityDetailActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R2.id.img_title)
    ImageView img_title;
    @BindView(R2.id.tx_title)
    TextView tx_title;
    @BindView(R2.id.tx_watch)
    TextView tx_watch;
    @BindView(R2.id.tx_praiseNum)
    TextView tx_praiseNum;
    @BindView(R2.id.v_praise)
    View v_praise;
    @BindView(R2.id.tx_want)
    TextView tx_want;
    @BindView(R2.id.tx_next)
    TextView tx_next;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.recycler_icon)
    RecyclerView mRecyclerIcon;
    @BindView(R2.id.btn_want)
    ShineButton btn_want;
    @BindView(R2.id.webView)
    X5WebView webView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Menu item id passed to addImageMenu for the share icon.
     */
    private static final int POST_DETAILS_SHARE_ID = 0x1002;
    /**
     * Request code for the comment publishing screen, used by both the picture button and a
     * comment's reply action.
     */
    private static final int REQUEST_COMMENT_PUBLISH = 0xCA;
    /**
     * Request code for the sign-up screen; onActivityResult checks it together with RESULT_OK to
     * mark the user as signed up.
     */
    private static final int SIGN_UP_SUCCESS = 601;


    /**
     * Post id, filled from the intent's "pid" extra by ARouter injection in onInitView; it keys
     * every request and every screen opened from here.
     */
    @Autowired
    int pid;
    /**
     * Backing list shared with funAdapter; onQueryComment refills it and the like handlers replace
     * entries in place, so it must stay the same list instance.
     */
    private List<Comment> mDataList = new ArrayList<>();
    private FindPostCommentAdapter funAdapter;
    /**
     * Latest loaded entity; read by the share button and by onQueryComment for the header's
     * comment count.
     */
    private ActivityDetailsEntity mData;
    /**
     * Set only after a detail load succeeds, so the share click never reads mData before it is
     * assigned.
     */
    private boolean shareEnable = false;

    @Override
    protected int setContentLayout(Bundle bundle) {
        return R.layout.fun_activity_detail;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loading indicator each time the screen returns to the foreground, such as on
        // return from a sub-screen.
        onDismissLoading();
    }

    @Override
    protected void onInitView(Bundle bundle) {
        // Injection must run first so pid is filled before any request or route uses it.
        ARouter.getInstance().inject(this);
        initTitle("活动详情");
        initData();
        initShareBtn();
        // The refresh listener is set in initData just above, so autoRefresh ends up calling
        // onRefresh and the first detail load; swapping these two calls would leave the screen
        // unloaded.
        mRefreshLayout.autoRefresh();
    }

    private void initShareBtn() {
        addImageMenu(POST_DETAILS_SHARE_ID, R.mipmap.fun_ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before the first successful load do nothing.
                if (shareEnable) {
                    Probe.setActivityShare(ActivityDetailActivity.this);
                    ShareUtil.setShareType(0);
                    // The card uses the share link, the title, a cover image URL built from the
                    // parsed smeta value, and the body with HTML tags removed as its description.
                    ShareUtil.onCardShare(ActivityDetailActivity.this, mData.getShareUrl(), mData.getPostTitle(), "http://forum.example/" + ParseUtils.getSmeta(mData.getSmeta()), ParseUtils.delHTMLTag(mData.getPostContent()));
                }

            }
        });
    }

    private void initData() {
        mRefreshLayout.setOnRefreshListener(this);
    }


    /**
     * Shows at most four member avatars in a horizontal row; a "more" image appears only when
     * there are more than four members. For example, 6 members give 4 avatars plus the image,
     * while 4 members give all 4 and hide it. Both the image and any avatar open the member list
     * for this pid.
     */
    private void initIconAdapter(List<MembersVos> list) {
        // Local list of icon strings; it shadows the mData field, which stays untouched here.
        List<String> mData = new ArrayList<>();
        ImageView imageView = (ImageView) findViewById(R.id.fun_img_more_person);

        if (list.size() > 4) {
            imageView.setVisibility(View.VISIBLE);
            for (int i = 0; i < 4; i++) {
                mData.add(list.get(i).getIcon());
            }
        } else {
            imageView.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                mData.add(list.get(i).getIcon());
            }
        }


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/fun/ActivityMembersActivity")
                        .withInt("pid", pid)
                        .navigation();
            }
        });

        // Looks up the avatar row by id and replaces the field bound to R2.id.recycler_icon with
        // it.
        mRecyclerIcon = (RecyclerView) findViewById(R.id.fun_recycle_activity_icon);
        FunPersonImageAdapter iconAdapter = new FunPersonImageAdapter(R.layout.fun_item_image, mData);
        iconAdapter.openLoadAnimation();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ContextUtil.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerIcon.setLayoutManager(linearLayoutManager);
        mRecyclerIcon.setAdapter(iconAdapter);

        iconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ARouter.getInstance().build("/fun/ActivityMembersActivity")
                        .withInt("pid", pid)
                        .navigation();
            }
        });

    }

    /**
     * Builds the comment list with a header that opens the full comment screen; type 1002 is
     * passed to each comment screen opened from here. Called from initDetailData before
     * onQueryComment, which needs funAdapter and its header to exist.
     */
    private void initPostAdapter() {
        funAdapter = new FindPostCommentAdapter(R.layout.find_item_comment, mDataList);
        funAdapter.openLoadAnimation();
        View headerView = getLayoutInflater().inflate(R.layout.fun_item_activity_post_header, (ViewGroup) mRecyclerView.getParent(), false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/find/PostCommentActivity")
                        .withInt("pid", pid)
                        .withInt("type", 1002)
                        .navigation();
            }
        });
        //addHeaderView
        funAdapter.addHeaderView(headerView);
        // A one-column grid lays the comments out as a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(ContextUtil.getContext(), 1));
        mRecyclerView.setAdapter(funAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        funAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped comment is passed to the detail screen as a Gson JSON string.
                String strComment = new Gson().toJson(adapter.getData().get(position));
                ARouter.getInstance().build("/find/CommentDetailActivity")
                        .withString("strComment", strComment)
                        .withInt("type", 1002)
                        .navigation();
            }
        });
        funAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child action requires login; if the check fails, nothing else happens.
                if (CheckLoginUtil.onCheckToLogin(ActivityDetailActivity.this)) {
                    int i = view.getId();
                    Comment mFindCommentVoList = mDataList.get(position);
                    // Liking the top-level comment is optimistic: the icon, count and hasding flag
                    // change locally, and the request's result is not checked. The hasding guard
                    // keeps a second tap from counting twice, so a ding of 3 becomes 4 once and
                    // stays 4.
                    if (i == R.id.find_praise_layout) {
                        PostCommentEntity postCommentEntity = mFindCommentVoList.getCommentVo();
                        if (!postCommentEntity.isHasding()) {
                            ImageView praise_img = (ImageView) view.findViewById(R.id.find_praise_img);
                            TextView praise_num = (TextView) view.findViewById(R.id.find_praise_num);
                            FunPicassoLoader.load(R.drawable.icon_common_like_select, praise_img);
                            queryCommentLike(postCommentEntity.getId());
                            int num = postCommentEntity.getDing() + 1;
                            postCommentEntity.setDing(num);
                            postCommentEntity.setHasding(true);
                            mFindCommentVoList.setCommentVo(postCommentEntity);
                            mDataList.set(position, mFindCommentVoList);
                            praise_num.setText(String.valueOf(num));
                        }
                    } else if (i == R.id.find_chid_praise_layout) {
                        // This branch only touches the first entry in the comment's reply list,
                        // following the same optimistic pattern as above.
                        PostCommentEntity replyVo = mFindCommentVoList.getReplyCommentsList().get(0);
                        if (!replyVo.isHasding()) {
                            ImageView praise_img = (ImageView) view.findViewById(R.id.find_chid_praise_img);
                            TextView praise_num = (TextView) view.findViewById(R.id.find_chid_praise_num);
                            FunPicassoLoader.load(R.drawable.icon_common_like_select, praise_img);
                            queryCommentLike(replyVo.getId());
                            int num = replyVo.getDing() + 1;
                            replyVo.setDing(num);
                            replyVo.setHasding(true);
                            mFindCommentVoList.getReplyCommentsList().set(0, replyVo);
                            mDataList.set(position, mFindCommentVoList);
                            praise_num.setText(String.valueOf(num));
                        }
                    } else if (i == R.id.find_chid_publish_comment) {
                        if (CheckLoginUtil.onCheckToLogin(ActivityDetailActivity.this)) {
                            PostCommentEntity postCommentEntity = mFindCommentVoList.getCommentVo();
                            // Replies target the top-level comment: its id becomes parentId, and
                            // its author uid, narrowed to int, becomes targetUid.
                            ARouter.getInstance().build("/fun/PublishCommentActivity")
                                    .withInt("pid", pid)
                                    .withInt("parentId", postCommentEntity.getId())
                                    .withInt("targetUid", (int) postCommentEntity.getUid())
                                    .navigation(ActivityDetailActivity.this, REQUEST_COMMENT_PUBLISH);
                        }
                    }
                }
            }

        });


    }


    /**
     * Fills the header and body from one entity and wires the action button, follow button and
     * like control; it runs again on each refresh.
     */
    private void initDetailData(final ActivityDetailsEntity entity) {

        tx_title.setText(entity.getPostTitle());

        // smeta is parsed into an image path and resolved to a full URL by FunPicassoLoader, with
        // a default placeholder shown while loading.
        String smeta = ParseUtils.getSmeta(entity.getSmeta());
        Picasso.get()
                .load(FunPicassoLoader.getImageUrl(smeta))
                .placeholder(R.drawable.fun_ic_def)
                .into(img_title);
        tx_watch.setText(String.valueOf(entity.getPostHits()));
        tx_praiseNum.setText(String.valueOf(entity.getPostLike()));
        tx_want.setText(String.valueOf(entity.getSignActNumber()));

        WebSettings setting = webView.getSettings();

        // Zoom is turned off in the web view settings, in line with the user-scalable=no viewport
        // set below.
        setting.setBuiltInZoomControls(false);
        setting.setSupportZoom(false);
        setting.setDisplayZoomControls(false);

        // The style keeps inline images within the screen width and the viewport meta fixes the
        // initial scale; the post body is appended after them as is.
        String HtmlContent = "<style>img{max-width:100%;height:auto}</style><meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=2, minimum-scale=1, user-scalable=no\">" + entity.getPostContent();
        // With about:blank as the base URL, relative links in the body have no site to resolve
        // against.
        webView.loadDataWithBaseURL("about:blank", HtmlContent, "text/html", "utf-8", null);

        // The tag records the button state that its click listener reads: 0 not started, 1 signed
        // up, 10 open for sign-up, 2 sign-up closed, 11 picture posting. Only 10 and 11 react to
        // clicks. The checks run in order, so a status of 0 or 1 takes precedence over actstatus.
        if (entity.getStatus() == 0) {
            tx_next.setTag(0);
            tx_next.setText("报名未开始");
            tx_next.setTextColor(getResources().getColor(R.color.black));
            tx_next.setBackgroundResource(R.color.fun_main_font_E4E4E4);
        } else if (entity.getStatus() == 1) {
            if (entity.isHasSignAct()) {
                tx_next.setTag(1);
                tx_next.setText("已报名");
                tx_next.setTextColor(getResources().getColor(R.color.black));
                tx_next.setBackgroundResource(R.color.fun_main_font_E4E4E4);
            } else {
                tx_next.setTag(10);
                tx_next.setText("报名");
                tx_next.setTextColor(getResources().getColor(R.color.fun_white));
                tx_next.setBackgroundResource(R.color.fun_main_font_28cc82);
            }
        } else if (entity.getStatus() == 2 && entity.getActstatus() == 0) {
            if (entity.isHasSignAct()) {
                tx_next.setTag(1);
                tx_next.setText("已报名");
            } else {
                tx_next.setTag(2);
                tx_next.setText("报名已结束");
            }
            tx_next.setTextColor(getResources().getColor(R.color.black));
            tx_next.setBackgroundResource(R.color.fun_main_font_E4E4E4);
        } else if (entity.getActstatus() == 1 || entity.getActstatus() == 2) {
            initPostAdapter();
            onQueryComment();
            tx_next.setTag(11);
            tx_next.setText("晒图");
            tx_next.setTextColor(getResources().getColor(R.color.white));
            tx_next.setBackgroundResource(R.color.fun_main_font_28cc82);
        }

        tx_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tags are boxed Integers, so equals(10) compares values.
                if (v.getTag().equals(10)) { //可报名
                    if (CheckLoginUtil.onCheckToLogin(ActivityDetailActivity.this)) {
                        Probe.setActivitySign(ActivityDetailActivity.this);
                        // The join count and owner-verification flag are forwarded to the sign-up
                        // screen, whose RESULT_OK is handled in onActivityResult under
                        // SIGN_UP_SUCCESS.
                        ARouter.getInstance().build("/fun/SignUpActivity").withInt("pid", pid)
                                .withInt("joinNum", entity.getUserJoinNum())
                                .withInt("verid", entity.getIfOwnerVerify())
                                .navigation(ActivityDetailActivity.this, SIGN_UP_SUCCESS);
                    }
                } else if (v.getTag().equals(11)) { //晒图
                    if (CheckLoginUtil.onCheckToLogin(ActivityDetailActivity.this)) {
                        Probe.setActivityPicture(ActivityDetailActivity.this);
                        // TypeComment 11 matches this button's tag; the reply route passes
                        // parentId and targetUid instead.
                        ARouter.getInstance().build("/fun/PublishCommentActivity").withInt("pid", pid)
                                .withInt("TypeComment", 11)
                                .navigation(ActivityDetailActivity.this, REQUEST_COMMENT_PUBLISH);
                    }
                }
            }
        });
        // The shine button is initialised with this activity before its checked state is set.
        btn_want.init(this);
        if (entity.isCollection()) {  //是否关注
            btn_want.setChecked(true);
        }
        btn_want.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login the button is forced back to unchecked; with login its final state
                // is set by queryCollection's response.
                if (CheckLoginUtil.onCheckToLogin(ActivityDetailActivity.this)) {
                    queryCollection();
                } else {
                    btn_want.setChecked(false);
                }
            }
        });
        // The like icon sits inside v_praise; it shows the filled or outlined drawable according
        // to isHasDianzan.
        ImageView praise_img = (ImageView) v_praise.findViewById(R.id.fun_praise_img);
        if (entity.isHasDianzan()) {   //点赞

            FunPicassoLoader.load(R.drawable.icon_common_like_select, praise_img);
        } else {
            FunPicassoLoader.load(R.drawable.icon_common_like, praise_img);
        }
        v_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckLoginUtil.onCheckToLogin(ActivityDetailActivity.this)) {
                    // The direction of the toggle is decided by the server response, not by the
                    // current icon.
                    queryPostLike(pid);
                }
            }
        });
    }

    /**
     * Toggles the post like on the server and adjusts the count in v_praise by the response
     * status. Status 1 means liked and adds one; status 2 means unliked and subtracts one without
     * going below zero. For example, "5" with status 2 shows "4", and "0" stays "0"; any other
     * status changes nothing.
     */
    private void queryPostLike(int pid) {
        new GiveLikePostApi(pid, this)
                .setBaseCallBack(new FunCallBack<ResultEntity>() {
                    @Override
                    protected void onSuccess(ResultEntity resultEntity) {
                        ImageView praise_img = (ImageView) v_praise.findViewById(R.id.fun_praise_img);
                        TextView praise_num = (TextView) v_praise.findViewById(R.id.fun_praise_num);

                        String num = praise_num.getText().toString();
                        // The count is read back from the label itself, so the label must hold a
                        // plain integer.
                        int praiseNum = Integer.parseInt(num);
                        if (1 == resultEntity.getStatus()) {   //点赞成功
                            praise_num.setText(String.valueOf(praiseNum + 1));
                            FunPicassoLoader.load(R.drawable.icon_common_like_select, praise_img);
                        } else if (2 == resultEntity.getStatus()) {   //取消点赞
                            if (praiseNum > 0) {
                                praise_num.setText(String.valueOf(praiseNum - 1));
                            } else {
                                praise_num.setText(String.valueOf(0));
                            }
                            FunPicassoLoader.load(R.drawable.icon_common_like, praise_img);
                        }
                    }
                })
                .ToHttp();
    }


    /**
     * Sends a comment like; the response is ignored because the list was already updated locally
     * before the call.
     */
    private void queryCommentLike(int mCid) {
        new GiveLikeCommentApi(mCid, this)
                .setBaseCallBack(new FunCallBack<ResultPublishEntity>() {
                    @Override
                    protected void onSuccess(ResultPublishEntity resultEntity) {
                    }
                })
                .ToHttp();

    }


    /**
     * Loads the post details for pid; a null body or null details returns early, leaving mData and
     * shareEnable unchanged.
     */
    private void onQueryData() {
        QueryFunActivityDetailApi api = new QueryFunActivityDetailApi(this);
        api.setPid(pid);
        api.setBaseCallBack(new FunCallBack<ActivityDetails>() {
            @Override
            protected void onSuccess(ActivityDetails dataList) {
                if (dataList == null)
                    return;
                if (dataList.getActivityDetails() == null)
                    return;
                shareEnable = true;
                // mData is assigned before initDetailData because onQueryComment, reached from
                // there, reads the comment count from it.
                mData = dataList.getActivityDetails();
                // The avatar row is built only when members are present.
                if (dataList.getActivityDetails().getMembersVos() != null) {
                    initIconAdapter(dataList.getActivityDetails().getMembersVos());
                }
                initDetailData(dataList.getActivityDetails());
            }

            @Override
            protected void onFail(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            protected void onComplete() {
                // Closing the refresh indicator here, not in onSuccess, also covers the
                // early-return paths above.
                mRefreshLayout.finishRefresh();
            }
        }).ToHttp();


    }


    /**
     * Fetches the post's comments with status 0 and page size 3, then shows at most three of them
     * under the header. The header's number comes from mData's comment count, not from the list
     * size.
     */
    private void onQueryComment() {
        QueryFindPostCommentApi api = new QueryFindPostCommentApi(this);  //活动帖子列表
        api.setPid(pid);
        api.setStatus(0);
        api.setSize(3);
        api.setBaseCallBack(new FindCallBack<CommentList>() {
            @Override
            protected void onSuccess(CommentList dataList) {
                if (dataList == null || dataList.getCommends() == null)
                    return;
                ((TextView) funAdapter.getHeaderLayout().findViewById(R.id.fun_header_post_num))
                        .setText(String.valueOf(mData.getCommentCount()));
                // Clearing first keeps repeated refreshes from appending duplicates.
                mDataList.clear();
                //最多3条剂数
                int size = 3;
                // size becomes the smaller of 3 and the returned count: 5 comments give 3 rows, 2
                // give 2, and 0 gives an empty list.
                if (dataList.getCommends().size() < 3)
                    size = dataList.getCommends().size();
                for (int i = 0; i < size; i++) {
                    mDataList.add(dataList.getCommends().get(i));
                }

                funAdapter.notifyDataSetChanged();

            }
        }).ToHttp();
    }


    /**
     * Toggles following this event. Status 2 means now followed and adds one to the "want" count;
     * status 1 means unfollowed and subtracts one, so "7" becomes "8" and then back to "7". These
     * codes run the opposite way to those in queryPostLike.
     */
    private void queryCollection() {
        new QueryCollectionApi(pid, this)
                .setBaseCallBack(new FunCallBack<CollectionResultEntity>() {
                    @Override
                    protected void onSuccess(CollectionResultEntity resultEntity) {
                        if (resultEntity.getStatus() == 2) {
                            ToastUtils.showShort("成功关注此活动！");
                            btn_want.setChecked(true);
                            int want = Integer.parseInt(tx_want.getText().toString()) + 1;
                            tx_want.setText(String.valueOf(want));
                        } else if (resultEntity.getStatus() == 1) {
                            ToastUtils.showShort("已取消关注");
                            btn_want.setChecked(false);
                            int want = Integer.parseInt(tx_want.getText().toString()) - 1;
                            tx_want.setText(String.valueOf(want));
                        }

                    }
                })
                .ToHttp();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull, and the initial autoRefresh, reloads the whole post.
        onQueryData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so that third-party share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);   //三方分享结果返回
        // A successful sign-up switches the button to the signed-up state (tag 1) locally, without
        // reloading.
        if (resultCode == RESULT_OK && requestCode == SIGN_UP_SUCCESS) {

            tx_next.setTag(1);
            tx_next.setText("已报名");
            tx_next.setTextColor(getResources().getColor(R.color.black));
            tx_next.setBackgroundResource(R.color.fun_main_font_E4E4E4);
        }

    }
}
