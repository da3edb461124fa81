/*
 * Shows the current user's exchange records in a single-column list with pull-to-refresh.
 * onInitView builds the adapter over mDataList, makes this activity the refresh listener and
 * starts an automatic refresh. Each refresh calls onQueryData, which fetches the records for the
 * stored user id, replaces the adapter's contents on success and stops the refresh indicator when
 * the request completes.
 */
package com.renmedor.fun.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.fun.R;
import com.renmedor.fun.R2;
import com.renmedor.fun.adapter.FunExchangeRecordAdapter;
import com.renmedor.fun.entity.ExchangeRecordEntity;
import com.renmedor.fun.network.api.QueryFunExchangeRecordApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/fun/FunExchangeRecordActivity")
public class FunExchangeRecordActivity extends BaseActivity  implements OnRefreshListener {

    @BindView(R2.id.fun_recycle_exchange)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fun_exchange_refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private FunExchangeRecordAdapter funAdapter;

    /**
     * Initial list handed to the adapter; later refreshes change the data through the adapter's
     * own getData() rather than through this field.
     */
    private List<ExchangeRecordEntity> mDataList = new ArrayList<>();
    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fun_activity_exchange_record;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("兑换记录");
        initAdapter();
    }

    private void initAdapter() {
        funAdapter = new FunExchangeRecordAdapter(R.layout.fun_item_exchange_record,mDataList);
        funAdapter.openLoadAnimation();

        mRefreshLayout.setOnRefreshListener(this);

        // A grid with a single span lays the records out as one vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(ContextUtil.getContext(),1));
        mRecyclerView.setAdapter(funAdapter);

        // autoRefresh has to come after setOnRefreshListener, so that the first automatic refresh
        // reaches onRefresh and loads data.
        mRefreshLayout.autoRefresh();
    }

    private void onQueryData(){
        QueryFunExchangeRecordApi api = new QueryFunExchangeRecordApi(this);
        api.setUid(ConfigUtil.getUserId());
        api.setBaseCallBack(new RenmeDorCallBack<List<ExchangeRecordEntity>>() {
            @Override
            protected void onBaseSuccess(List<ExchangeRecordEntity> entity) {
                // Clearing before addData replaces the old records rather than appending, so
                // repeated pull-to-refresh never shows duplicates.
                funAdapter.getData().clear();
                funAdapter.addData(entity);
                funAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(String message) {

            }

            @Override
            protected void onComplete() {
                // The only place the refresh indicator is stopped, so a request that never reaches
                // onComplete leaves it spinning.
                mRefreshLayout.finishRefresh();
            }
        }).ToHttp();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onQueryData();
    }
}
