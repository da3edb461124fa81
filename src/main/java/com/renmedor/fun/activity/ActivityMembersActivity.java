/*
 * Shows a paged list of the users signed up for one activity, picked by the routed pid. Opening
 * the screen starts a refresh that loads page 0; reaching the list's end asks the adapter for
 * more, and onQueryData fetches ten members per page and appends them. The shared page counter
 * ties these paths together: a refresh resets it, load-more increments it, and a failed load-more
 * steps it back. Tapping a member routes to that user's profile page.
 */
package com.renmedor.fun.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.fun.R;
import com.renmedor.fun.R2;
import com.renmedor.fun.adapter.FunActivityMembersAdapter;
import com.renmedor.fun.entity.Members;
import com.renmedor.fun.entity.MembersVos;
import com.renmedor.fun.network.FunCallBack;
import com.renmedor.fun.network.api.QueryFunMembersApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/fun/ActivityMembersActivity")
public class ActivityMembersActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,OnRefreshListener {

    @BindView(R2.id.fun_recycle_comment)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fun_comment_refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private FunActivityMembersAdapter funAdapter;
    /**
     * This list is handed to the adapter, and item clicks index into it by position.
     */
    private List<MembersVos> mDataList=new ArrayList<>();
    /**
     * Zero-based index of the page sent with each query.
     */
    private int page=0;
    @Autowired
    int pid;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fun_activity_members;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Injection must come before the first query so that pid holds the routed value.
        ARouter.getInstance().inject(this);
        initTitle("活动报名用户");
        initAdapter();
    }
    private void initAdapter(){
        funAdapter=new FunActivityMembersAdapter(R.layout.fun_item_activity_members,mDataList);
        funAdapter.openLoadAnimation(4);
        mRefreshLayout.setOnRefreshListener(this);
        funAdapter.setOnLoadMoreListener(this,mRecyclerView);
        funAdapter.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(funAdapter);
        // Paging is left to the adapter's load-more; the refresh layout only handles
        // pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
        // Starts the first load, which arrives through onRefresh.
        mRefreshLayout.autoRefresh();

        funAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance()
                        .build("/find/UserIndexPagerActivity")
                        .withString("targetUid",mDataList.get(position).getLongUid())
                        .navigation();
            }
        });

    }
    private void onQueryData(){
        // Holds the page this request was made for, so onFail can tell whether page has moved on
        // since.
        final int requestPage=page;
        // Requests ten members of pid's list for the current page.
        QueryFunMembersApi membersApi=new QueryFunMembersApi(pid,page,10,this);
        membersApi.setBaseCallBack(new FunCallBack<Members>() {
            @Override
            protected void onSuccess(Members members) {
                if(members!=null&&members.getMembers()!=null){
                    // A first-page result replaces the list instead of being appended.
                    if(page==0){
                        funAdapter.getData().clear();
                        funAdapter.notifyDataSetChanged();
                    }
                    funAdapter.addData(members.getMembers());
                    // A short page, for example 7 of 10, means there is nothing further, so
                    // load-more is turned off.
                    if(members.getMembers().size()<10){
                        funAdapter.setEnableLoadMore(false);
                    }

                }else {
                    funAdapter.setEnableLoadMore(false);
                }
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                // A failed load-more request steps back so the same page is requested again.
                if(page==requestPage&&page>0){
                    page--;
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Both loading indicators stop whether the request succeeded or failed.
                mRefreshLayout.finishRefresh();
                funAdapter.loadMoreComplete();
            }
        }).ToHttp();
    }
    @Override
    protected void onInitData() {

    }

    @Override
    public void onLoadMoreRequested() {
        // With fewer than 10 items the first page was already short, so no further page is
        // requested and the spinner is simply stopped.
        if(funAdapter.getData().size()>9){
            page++;
            onQueryData();
        }else {
            funAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page=0;
        onQueryData();
        // Load-more is switched back on because an earlier short page may have turned it off.
        funAdapter.setEnableLoadMore(true);
    }
}
