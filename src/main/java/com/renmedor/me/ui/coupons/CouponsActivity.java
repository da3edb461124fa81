/*
 * Shows the coupon wallet as a paged list with pull-to-refresh and load-more. The page field is
 * shared state: onRefresh resets it to 1, onLoadMoreRequested increments it, and both then call
 * onQueryCoupons to request that page. Page 1 clears the adapter before appending, and a short
 * page ends load-more. Tapping an item opens CouponDetailsActivity with the coupon's id.
 */
package com.renmedor.me.ui.coupons;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.widget.EmptyLayout;
import com.renmedor.me.R;
import com.renmedor.me.R2;
import com.renmedor.me.adapter.CouponsAdapter;
import com.renmedor.me.entity.coupons.CouponsEntity;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.QueryCouponsListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/CouponsActivity")
public class CouponsActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.me_coupons_recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.me_coupons_refresh)
    SmartRefreshLayout mRefresh;

    private List<CouponsEntity> mList;
    private CouponsAdapter mAdapter;
    /**
     * Tracks the last requested page. For example, a refresh sets 1, the first load-more asks for
     * 2, and if that load-more completes while the adapter still reports loading, page drops back
     * to 1.
     */
    private int page = 1;
    /**
     * Created lazily on the first completion, so the empty message cannot appear before any
     * response has come back.
     */
    private EmptyLayout emptyLayout;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.me_activity_coupons;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("卡券包");
        mRefresh.setOnRefreshListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CouponsAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        // Passing the recycler lets the adapter ask for more when the list is scrolled to its end;
        // each request raises page through onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecycler);
        mAdapter.setEnableLoadMore(true);
        mRecycler.setAdapter(mAdapter);
        // autoRefresh here runs once per creation and calls onRefresh, which starts page 1.
        mRefresh.autoRefresh();
    }

    @Override
    protected void onInitData() {
        mList = new ArrayList<>();
    }


    private void onQueryCoupons() {
        QueryCouponsListApi api = new QueryCouponsListApi(this);
        api.setPage(page);
        api.setBaseCallBack(new MeCallBack<List<CouponsEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                // The empty view is created and attached only once; later completions reuse it.
                if (emptyLayout == null) {
                    emptyLayout = new EmptyLayout(CouponsActivity.this);
                    emptyLayout.setContent("暂无可用卡券");
                    mAdapter.setEmptyView(emptyLayout);
                }
                // If the adapter still reports loading, the page number is rolled back by one so a
                // retry asks for the same page, and the loading footer is closed.
                if (mAdapter.isLoading()) {
                    page--;
                    mAdapter.loadMoreComplete();
                }
                mRefresh.finishRefresh();
            }

            @Override
            protected void onSuccess(List<CouponsEntity> couponsEntities) {
                if (page == 1) {
                    // Page 1 means a fresh refresh, so old rows are cleared and the adapter
                    // notified before the new rows are appended.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.addData(couponsEntities);
                // a page shorter than 10 items is the last one
                if (couponsEntities.size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }).ToHttp();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        onQueryCoupons();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the coupon's couponId is passed; the details screen fetches everything else itself.
        CouponsEntity entity = (CouponsEntity) adapter.getData().get(position);
        ARouter.getInstance().build("/me/CouponDetailsActivity")
                .withInt("id", entity.getCouponId())
                .navigation();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        onQueryCoupons();
    }
}
