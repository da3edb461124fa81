/*
 * Shows a paged list of answer posts in a pull-to-refresh list, ten per page, from which the user
 * can open a post, like it, follow its author or open the author's page. initViewsAndEvents builds
 * the adapter and starts an automatic refresh; onRefresh resets page to 0 and onLoadMoreRequested
 * advances it, and both call onQueryData. The page field is shared by these callbacks: a success
 * whose request page no longer matches is dropped, and a failed load-more steps page back. Like
 * and follow taps first pass a login check, then store the tapped view in a field and send a
 * request whose callback updates that view.
 */
package com.renmedor.find.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.renmedor.find.R2;
import com.renmedor.find.adapter.FindAnswerAdapter;
import com.renmedor.find.entity.Content;
import com.renmedor.find.entity.FollowResultEntity;
import com.renmedor.find.entity.PostsListEntity;
import com.renmedor.find.entity.ResultEntity;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.GiveLikePostApi;
import com.renmedor.find.network.api.QueryFindAnswerApi;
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

public class FindAnswerFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {

    @BindView(R2.id.find_share_refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.find_recycle)
    RecyclerView mRecyclerView;
    /**
     * Passed to the adapter as its list; click handlers index into it with the adapter position.
     */
    private List<PostsListEntity> mDataList = new ArrayList<>();
    private FindAnswerAdapter findAdapter;
    /**
     * Follow text view from the most recent follow tap, restyled by queryFollow's callback.
     */
    private TextView tx_follow;
    /**
     * Zero-based index of the most recently requested page of ten posts.
     */
    private int page = 0;
    private View errorView, lay_praise;
    /**
     * Sent as the "type" extra when opening the post detail screen.
     */
    private static final int INTENT_ANSWER = 102;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.find_fragment_answer;
    }

    @Override
    protected void initViewsAndEvents(View mRootView) {
        initAdapter();
        initViewData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Fragment parentFragment = getParentFragment();
        // 父fragment不为空
        if (parentFragment != null) {
            // The parent's hint is read as well because a child can report visible while its
            // parent is hidden.
            boolean parentIsReady = parentFragment.getUserVisibleHint();
            //只有父fragment和本fragment都可见时才统计
            if (isVisibleToUser && parentIsReady) {
                Probe.setFindAnswer(getContext());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-running the hint check on resume means coming back to a visible screen is reported to
        // Probe again.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    private void initAdapter() {
        // The parent is passed only for layout parameters; with false the view is not attached
        // until it is set as the adapter's empty view.
        errorView = getLayoutInflater().inflate(R.layout.find_view_error, (ViewGroup) mRecyclerView.getParent(), false);
        // Tapping the error view runs the same reload as pull-to-refresh.
        errorView.setOnClickListener(v -> onRefresh(mRefreshLayout));
        findAdapter = new FindAnswerAdapter(R.layout.find_item_answer, mDataList);
        findAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        findAdapter.setOnLoadMoreListener(this, mRecyclerView);
        findAdapter.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        findAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!mDataList.isEmpty()) {
                Probe.setFindAnswerDetail(getContext());
                // Opens the post detail screen with the tapped post's pid and the fixed type and
                // postType extras.
                ARouter.getInstance().build("/find/PostDetailActivity").withInt("type", INTENT_ANSWER).withInt("pid", mDataList.get(position).getPid())
                        .withInt("postType", 303).navigation();
            }
        });
        mRecyclerView.setAdapter(findAdapter);
        // The refresh layout's own load-more is turned off, so the adapter's footer is the only
        // trigger for the next page.
        mRefreshLayout.setEnableLoadMore(false);
        // autoRefresh calls onRefresh, which loads page 0, so the list fills without user action.
        mRefreshLayout.autoRefresh();
    }

    private void initViewData() {
        findAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.find_praise_layout) {
                if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                    Probe.setFindRecommendLike(getContext());
                    // The tapped view is kept for the request started from it. The response
                    // updates that view.
                    lay_praise = view;
                    queryLike(position);
                }
            } else if (id == R.id.find_follow_text) {
                if (CheckLoginUtil.onCheckToLogin(getActivity())) {
                    Probe.setFindRecommendFollow(getContext());
                    tx_follow = (TextView) view;
                    queryFollow(position);
                }
            } else if (id == R.id.find_layout_user) {
                // Opens the author's page using the post's long-form user id.
                ARouter.getInstance().build("/find/UserIndexPagerActivity").withString("targetUid", mDataList.get(position).getLongUid()).navigation();
            }
        });
    }

    private void onQueryData() {
        // Captures the page this request is for, so the callbacks can tell whether a later refresh
        // or load-more has changed page meanwhile.
        final int requestPage = page;
        new QueryFindAnswerApi(page, 10, getActivity()).setBaseCallBack(new FindCallBack<Content<List<PostsListEntity>>>() {
            @Override
            protected void onSuccess(Content<List<PostsListEntity>> result) {
                if (requestPage != page) {
                    return;
                }
                if (null != result && null != result.getContent()) {
                    // Page 0 replaces the whole list; later pages are appended.
                    if (page == 0) {
                        findAdapter.getData().clear();
                        findAdapter.notifyDataSetChanged();
                    }
                    findAdapter.addData(result.getContent());
                    // A page shorter than ten is taken as the last one, e.g. seven posts on page 2
                    // turn load-more off until the next refresh.
                    if (result.getContent().size() < 10) {
                        findAdapter.setEnableLoadMore(false);
                    }
                } else {
                    // A null result or content stops paging and shows the error view as the empty
                    // view.
                    findAdapter.setEnableLoadMore(false);
                    findAdapter.setEmptyView(errorView);

                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                // Only a load-more that is still current is stepped back, e.g. a failed page 3
                // sets page to 2, so the next load-more asks for 3 again.
                if (requestPage == page && page > 0) {
                    page--;
                }
                findAdapter.setEmptyView(errorView);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Both the refresh spinner and the adapter's load-more footer are ended here.
                mRefreshLayout.finishRefresh();
                findAdapter.loadMoreComplete();
            }
        }).ToHttp();
    }

    private void queryLike(int position) {
        PostsListEntity mEntity = mDataList.get(position);
        // The view is captured now, so a later tap that replaces lay_praise does not change which
        // item this response updates.
        final View praiseView = lay_praise;
        new GiveLikePostApi(mEntity.getPid(), getActivity()).setBaseCallBack(new FindCallBack<ResultEntity>() {
            @Override
            protected void onSuccess(ResultEntity result) {
                ShineButton like = praiseView.findViewById(R.id.find_praise_img);
                TextView like_num = praiseView.findViewById(R.id.find_praise_num);
                // The count starts from the entity's stored value, e.g. 5 likes with status 1
                // shows and stores 6.
                int likeNumber = mEntity.getPostLike();
                int mp = 0;
                if (1 == result.getStatus()) {
                    mp = likeNumber + 1;
                    like_num.setText(String.valueOf(mp));
                    like.setChecked(true, true);
                    mEntity.setHasDianzan(true);
                } else if (2 == result.getStatus()) {
                    // Status 2 lowers the count but never below zero, so 0 likes stays 0.
                    if (likeNumber > 0) {
                        mp = likeNumber - 1;
                    } else {
                        mp = 0;
                    }
                    like_num.setText(String.valueOf(mp));
                    like.setChecked(false, true);
                    mEntity.setHasDianzan(false);
                }
                mEntity.setPostLike(mp);
                mDataList.set(position, mEntity);
            }
        }).ToHttp();
    }

    private void queryFollow(int position) {
        PostsListEntity mEntity = mDataList.get(position);
        /**
         * follow apply
         */
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("targetUid", mEntity.getUid());
            jsonObject.put("uid", ConfigUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as the request body with an application/json type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        QueryFollowApi queryFollowApi = new QueryFollowApi(getActivity());
        queryFollowApi.setRequestBody(requestBody);
        queryFollowApi.setBaseCallBack(new FindCallBack<FollowResultEntity>() {
            @Override
            protected void onSuccess(FollowResultEntity list) {
                if (list != null) {
                    // State 2 shows the follow prompt in the highlight colour; any other state
                    // shows the followed label in grey.
                    if (list.getState() == 2) {
                        tx_follow.setText("+ 关注");
                        tx_follow.setTextColor(getResources().getColor(R.color.find_hard_color));
                    } else {
                        tx_follow.setText("已关注");
                        tx_follow.setTextColor(getResources().getColor(R.color.find_main_font_999999));
                    }
                }
            }
        }).ToHttp();
    }

    @Override
    public void onLoadMoreRequested() {
        // More than nine items means at least one full page is shown; e.g. with six items no
        // request is sent and the footer is closed at once.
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

    @Override
    protected void DestroyViewAndThing() {
    }

}
