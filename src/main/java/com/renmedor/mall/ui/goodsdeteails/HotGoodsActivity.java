/*
 * Lists hot products in a two-column grid, paged through QueryHotGoodsApi with a type and title
 * read from the launching Intent. onInitData must run before onInitView, since it creates the
 * adapter and reads the title that onInitView uses. Pull-to-refresh and the initial autoRefresh
 * reload page 1 and re-enable adapter paging. The adapter's load-more fetches the next page, and a
 * page with fewer than 10 items switches load-more off. Tapping an item opens its details; a child
 * click adds it to the cart.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.adapter.ProductAdapter;
import com.renmedor.mall.entity.home.recommended.ProductsEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.AddShopCarApi;
import com.renmedor.mall.network.api.product.QueryHotGoodsApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mall/HotGoodsActivity")
public class HotGoodsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.mall_hotgoods_recycler)
    RecyclerView mRecyclerview;
    @BindView(R.id.mall_hotgoods_refreshlayout)
    SmartRefreshLayout mRefreshlayout;


    /**
     * Last page loaded successfully. onLoadMoreRequested raises it only while building a request,
     * and onSuccess writes the requested number back into it.
     */
    int page = 1;
    /**
     * Query type sent with each request; it stays 1 unless the Intent carries another value.
     */
    int type = 1;
    String title;

    private ProductAdapter adapter;
    private List<ProductsEntity> products;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_hot_goods;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle(title);
        mRefreshlayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, mRecyclerview);
        adapter.setEnableLoadMore(true);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductsEntity entity = (ProductsEntity) adapter.getData().get(position);
                ARouter.getInstance().build("/mall/GoodsDetailsActivity").withInt("id", entity.getId()).navigation();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductsEntity entity = (ProductsEntity) adapter.getData().get(position);
                onAddShopCar(entity.getId());
            }
        });
        // The layout's own load-more is off, so paging comes only from the adapter's listener; the
        // layout handles pull-to-refresh.
        mRefreshlayout.setEnableLoadMore(false);
        // Triggers onRefresh, which makes the first request for page 1.
        mRefreshlayout.autoRefresh();
    }

    @Override
    protected void onInitData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
            title = getIntent().getStringExtra("title");
        }
        products = new ArrayList<>();
        adapter = new ProductAdapter(products);
    }

    private void onQueryGoods() {
        QueryHotGoodsApi goodsApi = new QueryHotGoodsApi(this);
        // Captured at call time, because onLoadMoreRequested restores page right after this method
        // returns.
        final int requestPage = page;
        goodsApi.setPage(requestPage);
        goodsApi.setType(type);
        goodsApi.setBaseCallBack(new MallCallBack<List<ProductsEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                mRefreshlayout.finishRefresh();
                adapter.loadMoreComplete();
            }

            @Override
            protected void onSuccess(List<ProductsEntity> data) {
                // The page is committed only on success. For a load-more from page 2, requestPage
                // is 3 and page becomes 3 here. If that request fails, page stays 2 and the next
                // load-more asks for 3 again.
                page = requestPage;
                if (requestPage == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.addData(data);
                // Fewer than 10 items marks the last page; onRefresh turns paging back on.
                if (data.size() < 10) {
                    adapter.setEnableLoadMore(false);
                }
            }
        }).ToHttp();
    }

    @Override
    public void onLoadMoreRequested() {
        // Bump, request, restore: onQueryGoods copies page into requestPage, and page itself
        // advances only in onSuccess.
        page++;
        onQueryGoods();
        page--;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        onQueryGoods();
        // Re-enables adapter paging that a short last page may have switched off.
        adapter.setEnableLoadMore(true);
    }

    /**
     * Adds one unit of the product to the cart behind a loading indicator, which is dismissed in
     * onComplete.
     */
    private void onAddShopCar(int id) {
        onShowLoading();
        AddShopCarApi carApi = new AddShopCarApi(this);
        carApi.setProductId(id);
        carApi.setQuantity(1);
        carApi.setBaseCallBack(new MallCallBack() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showShort("加入购物车成功");
            }
        }).ToHttp();
    }
}
