/*
 * Shows exchange products in a two-column grid, reloading the whole list on each pull-to-refresh
 * with no paging. autoRefresh at the end of initAdapter runs onRefresh for the first load. Tapping
 * a product opens the detail screen and passes that product's image URL, name, introduction and
 * id.
 */
package com.renmedor.fun.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.fun.R;
import com.renmedor.fun.adapter.FunExchaneAdapter;
import com.renmedor.fun.entity.ExchangeEntity;
import com.renmedor.fun.network.api.QueryFunExchangeApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换商城
 */
public class FunExchangeFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.fun_recycle_exchange)
    RecyclerView mRecyclerView;
    @BindView(R.id.fun_exchange_refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private FunExchaneAdapter funAdapter;
    private List<ExchangeEntity> mDataList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fun_fragment_exchange;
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
    protected void initViewsAndEvents(View view) {
        initAdapter();
    }



    private void initAdapter() {
        funAdapter = new FunExchaneAdapter(R.layout.fun_item_exchange, mDataList);
        funAdapter.openLoadAnimation();

        //设置下拉刷新监听
        mRefreshLayout.setOnRefreshListener(this);


        // A span count of 2 places products two per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        //监听点击事件
        funAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The empty check keeps get(position) from running on an empty list; rows are read
                // from mDataList, the list given to the adapter.
                if (!mDataList.isEmpty()){
                    ARouter.getInstance().build("/fun/FunExchangeDetailActivity")
                            .withString("imageUrl",mDataList.get(position).getImgUrl())
                            .withString("title",mDataList.get(position).getProductName())
                            .withString("detail",mDataList.get(position).getIntroduction())
                            .withInt("productId",mDataList.get(position).getId())
                            .navigation();
                }
            }
        });
        mRecyclerView.setAdapter(funAdapter);

        // Starts the first load through onRefresh.
        mRefreshLayout.autoRefresh();

    }


    private void onQueryData(){
        new QueryFunExchangeApi(getActivity()).setBaseCallBack(new RenmeDorCallBack<List<ExchangeEntity>>() {
            @Override
            protected void onBaseSuccess(List<ExchangeEntity> exchangeEntityList) {
                // Each successful reply replaces every row, so repeated refreshes never duplicate
                // products.
                funAdapter.getData().clear();
                funAdapter.addData(exchangeEntityList);
                funAdapter.notifyDataSetChanged();
            }

            // A failure leaves the current rows in place; only onComplete reacts, by ending the
            // spinner.
            @Override
            protected void onFail(String msg) {

            }

            @Override
            protected void onComplete() {
                // Ends the pull-to-refresh spinner after success or failure.
                mRefreshLayout.finishRefresh();
            }
        }).ToHttp();
    }

    /**
     * OnRefreshListener实现方法
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onQueryData();
    }


    @Override
    protected void DestroyViewAndThing() {

    }
}
