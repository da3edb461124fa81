/*
 * Shows a paged list of integral entries in a vertical RecyclerView, with pull-to-refresh from the
 * SmartRefreshLayout and load-more from the adapter. Both gestures only set mPageNum and call
 * onQueryData. Its callback either replaces the list (first page) or appends to it, then stops
 * whichever spinner is running. A refresh starts automatically once the views are set up.
 */
package com.renmedor.me.ui.integralmall;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.me.R;
import com.renmedor.me.R2;
import com.renmedor.me.adapter.IntegralApadter;
import com.renmedor.me.entity.BaseListEntity;
import com.renmedor.me.entity.integral.IntegralEntity;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.QueryIntegralListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/IntegralDetailActivity")
public class IntegralDetailActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 1-based page number sent with the next query; reset to 1 by refresh and raised by one on
     * each load-more.
     */
    private int mPageNum = 1;

    private List<IntegralEntity> mList;

    private IntegralApadter mApadter;

    @BindView(R2.id.me_integral_recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.me_integral_refresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.me_activity_integral_detail;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("E币明细");
        mRefresh.setOnRefreshListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is built over mList; after this, rows reach it only through addData and
        // getData().clear() in the query callback.
        mApadter = new IntegralApadter(mList);
        mApadter.setOnLoadMoreListener(this, mRecycler);
        mApadter.setEnableLoadMore(true);
        mRecycler.setAdapter(mApadter);

        // autoRefresh fires onRefresh, so the first page loads through the same path as a user
        // pull.
        mRefresh.autoRefresh();
    }

    @Override
    protected void onInitData() {
        mList = new ArrayList<>();
    }

    public void onQueryData() {
        QueryIntegralListApi queryIntegralListApi = new QueryIntegralListApi(this);
        queryIntegralListApi.setPageNum(mPageNum);
        queryIntegralListApi.setBaseCallBack(new MeCallBack<BaseListEntity<IntegralEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                // onComplete runs after success and after failure, so neither spinner is left
                // running; each is stopped only when it is in the state that needs stopping.
                if (mRefresh.isEnableRefresh())
                    mRefresh.finishRefresh();
                if (mApadter.isLoading())
                    mApadter.loadMoreComplete();
            }

            @Override
            protected void onSuccess(BaseListEntity<IntegralEntity> response) {
                // The server's first-page flag, not mPageNum, decides whether the old rows are
                // cleared before the new ones are appended.
                if (response.isIsFirstPage()) {
                    mApadter.getData().clear();
                    mApadter.notifyDataSetChanged();
                }
                mApadter.addData(response.getList());
                // loadMoreEnd tells the adapter there are no further pages, so onLoadMoreRequested
                // stops firing once the last page has arrived.
                if (response.isIsLastPage()) {
                    mApadter.loadMoreEnd();
                }

            }
        }).ToHttp();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNum = 1;
        onQueryData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after a refresh has loaded page 1, reaching the end of the list asks for page
        // 2, then page 3, and so on.
        mPageNum++;
        onQueryData();
    }
}
