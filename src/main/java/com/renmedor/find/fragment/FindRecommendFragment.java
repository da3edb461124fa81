/*
 * Shows a paged feed of posts under a banner carousel, with pull-to-refresh and load-more paging.
 * A refresh resets page to 0 and sends the banner and post requests together. Load-more raises
 * page and asks for the next 10 posts. The shared post callbacks read page to decide between
 * replacing and appending rows, and move it back on failure. Row taps go to post or user pages
 * through ARouter, while like and follow taps first pass a login check and then send requests
 * whose replies update the tapped row in place. Visits and several taps are reported through
 * Probe.
 */
package com.renmedor.find.fragment;

import android.app.Activity;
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
import com.ashokvarma.bottomnavigation.utils.Utils;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.adapter.FindRecommendAdapter;
import com.renmedor.find.entity.Content;
import com.renmedor.find.entity.FollowResultEntity;
import com.renmedor.find.entity.IndexSlideEntity;
import com.renmedor.find.entity.PostsListEntity;
import com.renmedor.find.entity.ResultEntity;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.GiveLikePostApi;
import com.renmedor.find.network.api.QueryFindIndexSlideApi;
import com.renmedor.find.network.api.QueryFindPostApi;
import com.renmedor.find.network.api.QueryFollowApi;
import com.renmedor.find.probe.Probe;
import com.renmedor.find.utils.ParseUtils;
import com.renmedor.find.utils.PicasooBannerLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 推荐
 * */
public class FindRecommendFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    /**
     * Set by the generated view binding from find_recycle; it holds the feed with the banner as
     * its header.
     */
    @BindView(R2.id.find_recycle)
    RecyclerView mRecyclerView;

    @BindView(R2.id.find_recommend_refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Carousel in the list header; onQueryBanner replaces it with a newly inflated one when the
     * header has been removed.
     */
    private Banner banner;
    private FindRecommendAdapter findAdapter;

    /**
     * The click handlers read rows from this list by position, while loading writes through
     * findAdapter.getData().
     */
    private List<PostsListEntity> mDataList = new ArrayList<>();
    /**
     * Zero-based index of the last page requested: 0 after a refresh, raised by
     * onLoadMoreRequested and lowered again when a later page fails.
     */
    private int page=0;
    /**
     * Set as the adapter's empty view after a failed or null load; tapping it runs onRefresh
     * again.
     */
    private View errorView;
    /**
     * The like and follow controls from the last click. Each like request keeps the view it was
     * sent for, and the follow callback updates whichever view tx_follow holds when the reply arrives.
     */
    private View lay_praise;
    private TextView tx_follow;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.find_fragment_recommend;
    }

    @Override
    protected void DestroyViewAndThing() {

    }

    @Override
    protected void initViewsAndEvents(View view) {
        // initAdapter has to come first, because initViewData registers its listener on the
        // adapter that initAdapter creates.
        initAdapter();
        initViewData();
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Fragment parentFragment = getParentFragment();
        // The visit is recorded only when both this page and its parent fragment are visible, so
        // tabs inside a hidden parent do not count.
        if (parentFragment != null &&
                isVisibleToUser &&
                parentFragment.getUserVisibleHint()){
            Probe.setFindRecommend(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the current hint so that returning to a visible tab records the visit again.
        setUserVisibleHint(getUserVisibleHint());
    }

    private void initAdapter(){
        // Inflated against the list's parent only for its layout params, not attached; the adapter
        // shows it later as the empty view.
        errorView = getLayoutInflater().inflate(R.layout.find_view_error,(ViewGroup) mRecyclerView.getParent(),false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mRefreshLayout);
            }
        });

        findAdapter = new FindRecommendAdapter(R.layout.find_item_recommend,mDataList);
        findAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        // The adapter drives paging through onLoadMoreRequested; the refresh layout's own
        // load-more is switched off further down so that only the adapter pages.
        findAdapter.setOnLoadMoreListener(this,mRecyclerView);
        findAdapter.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing opens while mDataList is empty; otherwise the post's pid and author uid
                // go to the detail page with the fixed postType 301.
                if (!mDataList.isEmpty()){
                    Probe.setFindRecommendDetail(getContext());
                    ARouter.getInstance().build("/find/PostDetailActivity")
                            .withInt("pid",mDataList.get(position).getPid())
                            .withInt("postType", 301)
                            .withLong("targetUid",mDataList.get(position).getUid())
                            .navigation();
                }
            }
        });

        View headView = getLayoutInflater().inflate(R.layout.find_header_banner,(ViewGroup) mRecyclerView.getParent(),false);
        banner = headView.findViewById(R.id.find_banner);
        findAdapter.addHeaderView(headView);
        // Keeps the banner header on screen even while the error view fills the empty state.
        findAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setAdapter(findAdapter);

        mRefreshLayout.setEnableLoadMore(false);
        // Triggers onRefresh, which makes the first banner and page requests.
        mRefreshLayout.autoRefresh();
    }

    //设置轮播图
    private void setHeaderBanner(final List<IndexSlideEntity> entities){
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Sizes the banner to a 192:108 share of the screen width, multiplying before dividing to
        // keep integer precision: a 1080-pixel screen gives 1080*108/192 = 607.
        layoutParams.height = Utils.getScreenWidth(getActivity())*108/192;
        banner.setLayoutParams(layoutParams);

        //设置时间间隔
        banner.setDelayTime(3000);
        //设置图片加载器
        banner.setImageLoader(new PicasooBannerLoader());
        //设置图片集合
        List<String> list = new ArrayList<>();
        for(IndexSlideEntity data:entities){
            list.add(data.getSlidePic());
        }
        banner.setImages(list);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The tap is counted before any check, and a slide with an empty pid opens
                // nothing.
                Probe.setFindRecommendAD(getContext());
                if (entities.get(position).getPid().equals(""))return;
                // Status 0 opens a post detail and status 1 an activity detail, both with the pid
                // parsed to an int; any other status opens nothing.
                if (entities.get(position).getStatus() == 0){
                    ARouter.getInstance().build("/find/PostDetailActivity")
                            .withInt("pid", ParseUtils.getIntfromString(entities.get(position).getPid()))
                            .navigation();
                } else if (entities.get(position).getStatus() == 1){
                    ARouter.getInstance().build("/fun/ActivityDetailActivity")
                            .withInt("pid", ParseUtils.getIntfromString(entities.get(position).getPid()))
                            .navigation();
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void initViewData() {
        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Like and follow act only when CheckLoginUtil.onCheckToLogin returns true, and
                // they store the tapped view before sending; the user area opens the profile
                // without that check.
                if (id == R.id.find_praise_layout) {
                    if (CheckLoginUtil.onCheckToLogin(getActivity())){
                        Probe.setFindRecommendLike(getContext());
                        lay_praise = view;
                        queryLike(position);
                    }
                } else if (id == R.id.find_follow_text) {
                    if (CheckLoginUtil.onCheckToLogin(getActivity())){
                        Probe.setFindRecommendFollow(getContext());
                        tx_follow = (TextView) view;
                        queryFollow(position);
                    }
                } else if (id == R.id.find_layout_user) {
                    ARouter.getInstance()
                            .build("/find/UserIndexPagerActivity")
                            .withString("targetUid", mDataList.get(position).getLongUid())
                            .navigation();
                }

            }
        });
    }

    private void onQueryData(){
        // Asks for page number page with 10 rows; the callbacks read page again when the reply
        // arrives.
        new QueryFindPostApi(page,10,0,getActivity())
                .setBaseCallBack(new FindCallBack<Content<List<PostsListEntity>>>() {
                    @Override
                    protected void onSuccess(Content<List<PostsListEntity>> data) {
                        if (data != null&&data.getContent()!=null) {
                            // Page 0 means a refresh, so the old rows are dropped before the new
                            // ones are added.
                            if (page == 0){
                                findAdapter.getData().clear();
                                findAdapter.notifyDataSetChanged();
                            }
                            findAdapter.addData(data.getContent());
                            // A short page, such as 7 of 10, is taken as the last one, so
                            // load-more stays off until the next refresh turns it back on.
                            if (data.getContent().size()<10){
                                findAdapter.setEnableLoadMore(false);
                            }
                        }else {
                            // A null reply or null content stops paging and shows the error view.
                            findAdapter.setEnableLoadMore(false);
                            findAdapter.setEmptyView(errorView);
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        // A failed later page is requested again on the next load-more.
                        if (page > 0){
                            page -= 1;
                        }
                        // With no rows at all, the banner header is removed so the error view
                        // stands alone; onQueryBanner adds a new header once none is left.
                        if (findAdapter.getData().size()==0){
                            findAdapter.removeAllHeaderView();
                        }
                        findAdapter.setEmptyView(errorView);
                    }

                    @Override
                    protected void onComplete() {
                        super.onComplete();
                        // Closes both the pull-to-refresh spinner and the load-more footer, since
                        // either one may have started this request.
                        mRefreshLayout.finishRefresh();
                        findAdapter.loadMoreComplete();
                    }
                }).ToHttp();
    }

    private void onQueryBanner(){
        new QueryFindIndexSlideApi(getActivity())
                .setBaseCallBack(new FindCallBack<List<IndexSlideEntity>>() {
                    @Override
                    protected void onSuccess(List<IndexSlideEntity> data) {
                        // A null list leaves the current banner as it is; otherwise a banner
                        // header is inflated first if a failed post load removed it.
                        if (data != null) {
                            if (findAdapter.getHeaderLayoutCount()==0){
                                View headView = getLayoutInflater().inflate(R.layout.find_header_banner,(ViewGroup) mRecyclerView.getParent(),false);
                                banner = headView.findViewById(R.id.find_banner);
                                findAdapter.addHeaderView(headView);
                            }
                            setHeaderBanner(data);
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                    }

                    @Override
                    protected void onComplete() {
                        super.onComplete();
                    }
                }).ToHttp();
    }

    /**
     * @param position 点赞
     */
    private void queryLike(final int position) {
        // The entity read here is the one the reply changes and then writes back at the same
        // position.
        final PostsListEntity listEntity = mDataList.get(position);
        final View praiseView = lay_praise;
        new GiveLikePostApi(listEntity.getPid(),getActivity()).setBaseCallBack(new FindCallBack<ResultEntity>() {
            @Override
            protected void onSuccess(ResultEntity data) {
                ShineButton find_praise_img = praiseView.findViewById(R.id.find_praise_img);
                TextView find_praise_num = praiseView.findViewById(R.id.find_praise_num);
                int num = listEntity.getPostLike();
                int likeNum = num;
                // Status 1 adds a like and status 2 removes one, never going below 0 (5 becomes 4,
                // 0 stays 0); any other status leaves the count unchanged.
                if (1 == data.getStatus()){
                    likeNum = num+1;
                    find_praise_num.setText(String.valueOf(likeNum));
                    find_praise_img.setChecked(true,true);
                    listEntity.setHasDianzan(true);
                }else if(2 == data.getStatus()){
                    likeNum = num > 0 ? num-1 : 0;
                    find_praise_num.setText(String.valueOf(likeNum));
                    find_praise_img.setChecked(false,true);
                    listEntity.setHasDianzan(false);
                }
                // The new count is stored on the entity, so the next reply for this row counts
                // from it.
                listEntity.setPostLike(likeNum);
                mDataList.set(position,listEntity);
            }
        }).ToHttp();
    }

    /**
     * @param position  +关注
     */
    private void queryFollow(final int position){
        final PostsListEntity listEntity = mDataList.get(position);
        // The body carries the post author's uid as targetUid and the current user's id; a
        // JSONException is only logged, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("targetUid", listEntity.getUid());
            jsonObject.put("uid", ConfigUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        QueryFollowApi api = new QueryFollowApi(getActivity());
        api.setRequestBody(body);
        api.setBaseCallBack(new FindCallBack<FollowResultEntity>() {

            @Override
            protected void onSuccess(FollowResultEntity data) {
                // State 2 brings back the follow prompt in find_hard_color; any other state, or a
                // null reply, shows the followed label in find_main_font_999999.
                if (data != null && data.getState() == 2){
                    tx_follow.setText("+ 关注");
                    tx_follow.setTextColor(getResources().getColor(R.color.find_hard_color));
                }else{
                    tx_follow.setText("已关注");
                    tx_follow.setTextColor(getResources().getColor(R.color.find_main_font_999999));
                }
            }
        }).ToHttp();
    }

    @Override
    public void onLoadMoreRequested() {
        // More pages are requested only once at least 10 rows, one full page, are loaded: 10 rows
        // moves page from 0 to 1, while fewer rows just close the footer.
        if (findAdapter.getData().size()>9) {
            page += 1;
            onQueryData();
        }else {
            findAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets paging before both requests so the post reply replaces the rows; load-more is
        // turned back on at once, and a short page turns it off again.
        page = 0;
        onQueryBanner();
        onQueryData();
        findAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 201 reloads the feed, through the same auto refresh
        // as the first load.
        if (resultCode == Activity.RESULT_OK && requestCode == 201){
            mRefreshLayout.autoRefresh();
        }
    }
}
