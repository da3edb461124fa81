/*
 * Shows user search results for searchContent as a one-column list, fetched from the server ten
 * rows per page. Opening the screen injects the router extras, then initAdapter calls autoRefresh,
 * which reaches onRefresh and fetches page 0. The adapter's load-more callback fetches the later
 * pages. QueryUserData's reply either replaces the list (page 0) or appends to it, and the page
 * field is the shared cursor: reset by refresh, advanced by load-more, stepped back when a later
 * page fails. Tapping a row opens that user's page, and tapping its follow button posts a follow
 * request whose reply relabels that button.
 */
package com.renmedor.find.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.adapter.userIndex.UserListAdapter;
import com.renmedor.find.entity.Content;
import com.renmedor.find.entity.FollowResultEntity;
import com.renmedor.find.entity.activity.MembersVos;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.QueryFollowApi;
import com.renmedor.find.network.api.search.QuerySearchUserApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * description：搜索用户列表
 */
@Route(path = "/find/SearchUserListActivity")
public class SearchUserListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    /**
     * Rows handed to the adapter when it is built; both click handlers look up the tapped row in
     * this list by its adapter position.
     */
    private List<MembersVos> mDataList = new ArrayList<>();

    @BindView(R2.id.find_recycle)
    RecyclerView mRecyclerView;
    @BindView(R2.id.find_layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    private UserListAdapter findAdapter;
    /**
     * Set as the adapter's empty view when a search fails or returns no content; tapping it
     * retries through autoRefresh.
     */
    private View errorView;
    /**
     * Zero-based page number sent with each search request.
     */
    private int page = 0;
    /**
     * 关注文本
     */
    private TextView tx_follow;
    /**
     * 搜索关键词
     */
    @Autowired
    String searchContent;

    @Autowired
    String targetUid;


    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_user_list;
    }

    /**
     * Injection runs before initAdapter so searchContent is already set when autoRefresh starts
     * the first search.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        initTitle("搜索结果");
        initAdapter();
    }

    /**
     * 数据适配器
     */
    private void initAdapter() {
        // Inflated against the list's parent for its layout params but not attached, because the
        // adapter places it later as an empty view.
        errorView = getLayoutInflater().inflate(R.layout.find_view_error, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mRefreshLayout.autoRefresh();
            }
        });
        findAdapter = new UserListAdapter(R.layout.find_item_user_list, mDataList);
        findAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        findAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Paging is driven by the adapter's load-more footer, and the refresh layout's own pull-up
        // loading is turned off below, so only one path asks for later pages.
        findAdapter.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(findAdapter);
        mRefreshLayout.setEnableLoadMore(false); //是否启用上拉加载功能
        mRefreshLayout.autoRefresh();
        /*条目点击*/
        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the user page keyed by the row's long uid, whereas following sends getUid.
                ARouter.getInstance().build("/find/UserIndexPagerActivity").withString("targetUid", mDataList.get(position).getLongUid()).navigation();
            }
        });
        //监听按钮
        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Acts only on the follow button, and only when onCheckToLogin returns true.
                if (view.getId() == R.id.find_text_add_follow
                        && CheckLoginUtil.onCheckToLogin(SearchUserListActivity.this)) {
                    // queryFollow keeps its own reference to this button, so each reply updates
                    // the button that was tapped for it.
                    tx_follow = (TextView) view;
                    queryFollow(position);
                }
            }
        });
    }

    /**
     * description：获取数据
     */
    private void QueryUserData() {
        // Requests up to 10 users matching searchContent at the current page. A reply with content
        // clears old rows when page is 0 and then appends the new rows. A reply shorter than 10
        // rows ends load-more: page 2 returning 4 rows appends them and stops further paging. A
        // null reply, null content or a failure sets errorView as the empty view.
        QuerySearchUserApi querySearchUserApi = new QuerySearchUserApi(this);
        querySearchUserApi.setKeyWord(searchContent);
        querySearchUserApi.setPage(page);
        querySearchUserApi.setSize(10);
        querySearchUserApi.setBaseCallBack(new FindCallBack<Content<List<MembersVos>>>() {
            @Override
            protected void onSuccess(Content<List<MembersVos>> listContent) {
                if (listContent != null && listContent.getContent() != null) {
                    if (page == 0) {
                        findAdapter.getData().clear();
                        findAdapter.notifyDataSetChanged();
                    }
                    findAdapter.addData(listContent.getContent());//填充新数据
                    // 10 matches the size requested above, so a shorter page means the search has
                    // no more results.
                    if (listContent.getContent().size() < 10) {
                        findAdapter.setEnableLoadMore(false);//完成
                    }
                } else {
                    findAdapter.setEmptyView(errorView);
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                // Steps the cursor back so the next load-more asks for the same page again; page 0
                // stays 0.
                if (page > 0) {
                    page--;
                }
                findAdapter.setEmptyView(errorView);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Ends both the pull-to-refresh animation and the load-more footer, since either
                // one may have started this request.
                mRefreshLayout.finishRefresh();
                findAdapter.loadMoreComplete();
            }
        }).ToHttp();
    }

    /**
     * description：关注用户
     */
    private void queryFollow(int position) {
        // Posts a follow request as JSON, with the row's uid as targetUid and
        // ConfigUtil.getUserId() as uid. The reply only relabels the captured button and leaves
        // mDataList unchanged.
        final MembersVos data = mDataList.get(position);
        final TextView followView = tx_follow;
        JSONObject json = new JSONObject();
        try {
            json.put("targetUid", data.getUid());
            json.put("uid", ConfigUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonStr);
        QueryFollowApi followApi = new QueryFollowApi(this);
        followApi.setRequestBody(requestBody);
        followApi.setBaseCallBack(new FindCallBack<FollowResultEntity>() {
            @Override
            protected void onSuccess(FollowResultEntity followResultEntity) {
                // State 2 resets the button to "+ 关注"; any other state, or a null result, is
                // shown as followed.
                if (followResultEntity != null && followResultEntity.getState() == 2) {
                    followView.setText("+ 关注");
                    followView.setTextColor(getResources().getColor(R.color.find_hard_color));
                } else {
                    followView.setText("已关注");
                    followView.setTextColor(getResources().getColor(R.color.find_main_font_999999));
                }
            }
        }).ToHttp();
    }

    @Override
    protected void onInitData() {

    }


    /**
     * Asks for the next page only when more than 9 rows are loaded, that is, at least one full
     * page of 10. With 7 rows after the first search, it just closes the footer and page stays 0.
     */
    @Override
    public void onLoadMoreRequested() {
        if (findAdapter.getData().size() > 9) {
            page++;
            QueryUserData();
        } else {
            findAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the cursor so QueryUserData clears the list and reloads from the first page.
        page = 0;
        QueryUserData();
        // Turns load-more back on, because an earlier short page may have switched it off.
        findAdapter.setEnableLoadMore(true);
    }
}
