/*
 * Lists, page by page, either the users a given user follows or that user's fans, and lets the
 * signed-in user follow or unfollow them. A refresh, started once automatically when the screen
 * opens, sets page to 0 and fetches. The adapter's load-more hook increments page and fetches the
 * next page. The inner OthersListApi reads targetUid, page and type from the activity when its
 * call is built, so these fields must be set before each ToHttp. Tapping a row opens that user's
 * page, and tapping the follow text sends the follow request and repaints that text from the
 * answer.
 */
package com.renmedor.find.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.find.R;
import com.renmedor.find.adapter.userIndex.UserListAdapter;
import com.renmedor.find.entity.Content;
import com.renmedor.find.entity.FollowResultEntity;
import com.renmedor.find.entity.activity.MembersVos;
import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.IFindService;
import com.renmedor.find.network.api.QueryFollowApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The users a user follows (extra "type" 1) or the user's fans (2); extra "targetUid" (tdc id).
 */
@Route(path = "/find/UserListActivity")
public class UserListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    /**
     * Passed to findAdapter as its data; the item click listeners read rows from it by position.
     */
    private final List<MembersVos> mDataList = new ArrayList<>();
    private UserListAdapter findAdapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * The follow text tapped most recently. queryFollow copies it into a final local, so each
     * answer repaints the view that was tapped for that request, even if another row is tapped
     * before the answer arrives.
     */
    private TextView tx_follow;
    private String targetUid;
    private int type;
    /**
     * Zero-based page index sent by OthersListApi. A reply for page 0 replaces the list; a reply
     * for any later page is appended.
     */
    private int page = 0;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_user_list;
    }

    @Override
    protected void onInitData() {
        targetUid = getIntent().getStringExtra("targetUid");
        // Defaults to 1, the follows list, when the extra is missing. Any other value gets the
        // fans title.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle(type == 1 ? "关注" : "粉丝");
        RecyclerView mRecyclerView = findViewById(R.id.find_recycle);
        mRefreshLayout = findViewById(R.id.find_layout_refresh);
        findAdapter = new UserListAdapter(R.layout.find_item_user_list, mDataList);
        mRefreshLayout.setOnRefreshListener(this);
        findAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(findAdapter);
        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/find/UserIndexPagerActivity").withString("targetUid", mDataList.get(position).getLongUid()).navigation();
            }
        });
        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow text reacts, and only when CheckLoginUtil.onCheckToLogin returns
                // true for this activity.
                if (view.getId() == R.id.find_text_add_follow && CheckLoginUtil.onCheckToLogin(UserListActivity.this)) {
                    tx_follow = (TextView) view;
                    queryFollow(mDataList.get(position));
                }
            }
        });
        // Runs the first load through onRefresh, so page is reset and load-more is re-enabled on
        // open as well.
        mRefreshLayout.autoRefresh();
    }

    private void queryUserData() {
        // Builds a fresh OthersListApi for each request, so it picks up the current page. A null
        // reply or null content leaves the list unchanged.
        new OthersListApi(this).setBaseCallBack(new FindCallBack<Content<List<MembersVos>>>() {
            @Override
            protected void onSuccess(Content<List<MembersVos>> listContent) {
                if (listContent != null && listContent.getContent() != null) {
                    // On page 0, the old rows are dropped before the new ones are added.
                    if (page == 0) {
                        findAdapter.getData().clear();
                        findAdapter.notifyDataSetChanged();
                    }
                    findAdapter.addData(listContent.getContent());
                    // A page shorter than the 10 rows requested means there are no more pages. For
                    // example, 7 rows turns load-more off, while exactly 10 leaves it on, and the
                    // next page may come back empty.
                    if (listContent.getContent().size() < 10) {
                        findAdapter.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Ends both the refresh and the load-more state, whichever of the two started this
                // request.
                mRefreshLayout.finishRefresh();
                findAdapter.loadMoreComplete();
            }
        }).ToHttp();
    }

    /**
     * Sends the row's numeric uid as targetUid and the signed-in user's id as uid in a JSON body.
     * A JSONException is only printed, and the request still goes out with whatever keys were put.
     */
    private void queryFollow(MembersVos data) {
        JSONObject json = new JSONObject();
        try {
            json.put("targetUid", data.getUid());
            json.put("uid", ConfigUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final TextView follow = tx_follow;
        QueryFollowApi followApi = new QueryFollowApi(this);
        followApi.setRequestBody(RequestBody.create(MediaType.parse("application/json"), json.toString()));
        followApi.setBaseCallBack(new FindCallBack<FollowResultEntity>() {
            @Override
            protected void onSuccess(FollowResultEntity followResultEntity) {
                // State 2 means the user is no longer followed, so the text offers following
                // again. Any other state, or a null reply, is shown as followed.
                if (followResultEntity != null && followResultEntity.getState() == 2) {
                    follow.setText("+ 关注");
                    follow.setTextColor(getResources().getColor(R.color.find_hard_color));
                } else {
                    follow.setText("已关注");
                    follow.setTextColor(getResources().getColor(R.color.find_main_font_999999));
                }
            }
        }).ToHttp();
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 loaded rows means the first page was already short, so no further request
        // is made. For example, with 9 rows this only closes the load-more state.
        if (findAdapter.getData().size() > 9) {
            page++;
            queryUserData();
        } else {
            findAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page must be reset before queryUserData, because OthersListApi reads it when the call is
        // built.
        page = 0;
        queryUserData();
        findAdapter.setEnableLoadMore(true);
    }

    /**
     * 获取发现用户列表 (getOthersList), one page of 10.
     */
    private class OthersListApi extends FindBaseApi<IFindService> {
        OthersListApi(Activity activity) {
            super(activity);
        }

        @Override
        public Call getCall(JSONObject params, IFindService service) {
            // The page size 10 here matches the short-page checks in onSuccess and
            // onLoadMoreRequested.
            return service.getOthersList(targetUid, page, 10, type);
        }

        @Override
        public JSONObject getParams() {
            // No JSON parameters; everything travels as arguments of getOthersList.
            return null;
        }
    }
}
