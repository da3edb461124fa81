/*
 * Shows a paged list of activities with pull-to-refresh and adapter-driven load-more. Tapping a
 * row opens a detail screen, and tapping a row's child button toggles a follow state.
 * initViewsAndEvents wires the adapter and listeners, then autoRefresh calls onRefresh, which
 * resets page to 0 and calls onQueryData; onLoadMoreRequested advances page before querying. The
 * child-click handler stores the tapped button and count view in fields, and queryCollection's
 * callback later updates those fields.
 */
package com.renmedor.fun.fragment;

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
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.fun.R;
import com.renmedor.fun.adapter.FunActivityAdapter;
import com.renmedor.fun.entity.CollectionResultEntity;
import com.renmedor.fun.entity.Content;
import com.renmedor.fun.entity.FunActivityEntity;
import com.renmedor.fun.network.FunCallBack;
import com.renmedor.fun.network.api.QueryCollectionApi;
import com.renmedor.fun.network.api.QueryFunActivityApi;
import com.renmedor.fun.probe.Probe;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Fun activity
 */
public class FunActivityFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener,OnRefreshListener {

    @BindView(R.id.fun_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.fun_activity_refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private FunActivityAdapter funAdapter;
    private List<FunActivityEntity> mDataList = new ArrayList<>();
    /**
     * Zero-based page index sent with each query. onRefresh sets it to 0, onLoadMoreRequested adds
     * one, and onFail steps it back by one when the failed later page is still the current one.
     */
    private int page=0;
    /**
     * Inflated once in initAdapter. The adapter shows it as its empty view after a failure or a
     * reply with no content, and clicking it runs onRefresh.
     */
    private View errorView;
    /**
     * Set by the child-click handler and read when the queryCollection reply arrives, so it holds
     * the most recently tapped row's button.
     */
    private ShineButton btn_want;
    private TextView tx_want;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fun_fragment_actitvity;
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

    /**
     * Reports a visit through Probe only when this fragment is visible and sits in a parent
     * fragment that is also visible; a fragment with no parent never reports.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && isVisibleToUser && parentFragment.getUserVisibleHint()) {
            Probe.setFunActivity(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the current hint so that resuming while visible reports the visit again.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    protected void initViewsAndEvents(View view) {
        initData();
        initAdapter();
    }

    private void initAdapter() {
        // Inflated against the RecyclerView's parent with attach set to false, so it takes that
        // parent's layout params but is not added there; the adapter places it later.
        errorView= getLayoutInflater().inflate(R.layout.fun_view_error, (ViewGroup) mRecyclerView.getParent(), false);
        //重新加载
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FunActivityFragment.this.onRefresh(mRefreshLayout);
            }
        });


        // The adapter is given mDataList, and the click handlers below read rows from mDataList by
        // adapter position.
        funAdapter = new FunActivityAdapter(R.layout.fun_item_actitvity, mDataList);
        funAdapter.openLoadAnimation(4);
        //设置下拉刷新监听和加载更多监听
        mRefreshLayout.setOnRefreshListener(this);
        funAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //是否开始加载更多
        funAdapter.setEnableLoadMore(true);

        // A span count of 1 lays the grid out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        //监听点击事件
        funAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The empty check keeps get(position) from running on an empty list.
                if (!mDataList.isEmpty()){
                    Probe.setFunActivityDetail(getContext());
                    ARouter.getInstance().build("/fun/ActivityDetailActivity")
                            .withInt("pid",mDataList.get(position).getPid())
                            .navigation();
                }
            }
        });

        //监听子控件点击操作
        funAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Continues only when onCheckToLogin returns true; otherwise the tap does nothing
                // here.
                if(CheckLoginUtil.onCheckToLogin(getActivity())){
                        int pid=mDataList.get(position).getPid();
                        // The clicked child is cast to ShineButton, so any child view routed to
                        // this listener must be one.
                        btn_want= (ShineButton)view;
                        tx_want=(TextView)(adapter.getViewByPosition(position,R.id.fun_text_want_num));
                        queryCollection(pid);
                }
            }
        });

        mRecyclerView.setAdapter(funAdapter);
        //加载更多由适配器负责，刷新布局自身不加载更多
        mRefreshLayout.setEnableLoadMore(false);
        // Starts the first load through onRefresh.
        mRefreshLayout.autoRefresh();

    }

    private void onQueryData(){
        // Captures the page at request time. For example, if a refresh resets page to 0 while page
        // 2 is loading, a late failure for page 2 leaves page alone because requestPage no longer
        // equals page.
        final int requestPage=page;
        new QueryFunActivityApi(requestPage,10,getActivity()).setBaseCallBack(
                new FunCallBack<Content<List<FunActivityEntity>>>() {
            @Override
            protected void onSuccess(Content<List<FunActivityEntity>> funActivityEntityContent) {
                if(funActivityEntityContent!=null&&funActivityEntityContent.getContent()!=null){
                    // A page-0 reply replaces the list: old rows are cleared and the view notified
                    // before the new rows are appended.
                    if(requestPage==0){
                        funAdapter.getData().clear();
                        funAdapter.notifyDataSetChanged();
                    }
                    funAdapter.addData(funActivityEntityContent.getContent());
                    // Fewer rows than the requested 10 means no more pages. For example, 7 rows on
                    // page 3 turns load-more off.
                    if(funActivityEntityContent.getContent().size()<10){
                        funAdapter.setEnableLoadMore(false);
                    }
                }else{
                    // A null reply or null content also ends load-more and shows the error view.
                    funAdapter.setEnableLoadMore(false);
                    funAdapter.setEmptyView(errorView);
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                // A failed later page is requested again on the next load-more.
                if(requestPage>0&&requestPage==page){
                    // For example, if page 3 fails while page is still 3, page becomes 2, so the
                    // next load-more requests page 3 again.
                    page=requestPage-1;
                }
                funAdapter.setEmptyView(errorView);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Runs after success or failure and ends both indicators, whichever one started
                // the request.
                mRefreshLayout.finishRefresh();
                funAdapter.loadMoreComplete();
            }
        }).ToHttp();
    }



    /**
     * Toggles the follow state of activity pid. Status 2 checks the button and adds one to the
     * shown count, status 1 unchecks it and subtracts one, and any other status changes nothing.
     * The count is parsed from the TextView's text, which must be a plain integer for
     * Integer.parseInt.
     */
    private void queryCollection(int pid){
        new QueryCollectionApi(pid,getActivity()).setBaseCallBack(new FunCallBack<CollectionResultEntity>() {
            @Override
            protected void onSuccess(CollectionResultEntity collectionResultEntity) {
                if(collectionResultEntity.getStatus()==2){
                    ToastUtils.showShort("成功关注此活动！");
                    btn_want.setChecked(true);
                    int num=Integer.parseInt(tx_want.getText().toString())+1;
                    tx_want.setText(String.valueOf(num));
                }else if(collectionResultEntity.getStatus()==1){
                    ToastUtils.showShort("已取消关注");
                    btn_want.setChecked(false);
                    int num=Integer.parseInt(tx_want.getText().toString())-1;
                    tx_want.setText(String.valueOf(num));
                }
            }
        }).ToHttp();
    }


    /**
     * RequestLoadMoreListener实现方法
     */
    @Override
    public void onLoadMoreRequested() {
        // Advances to the next page before querying; onFail undoes this step if that page fails.
        page=page+1;
        onQueryData();
    }

    /**
     * OnRefreshListener实现方法
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page and re-enables load-more, which a short page or an empty reply
        // may have turned off.
        page=0;
        onQueryData();
        funAdapter.setEnableLoadMore(true);
    }


    private void initData() {
    }


    @Override
    protected void DestroyViewAndThing() {

    }

}
