/*
 * Shows a two-column grid of products for one category and pages through them with pull-to-refresh
 * and load-more. Refresh resets to the first page and load-more asks for the next one; both go
 * through getData, which picks the parent-level query when categiryId is -1 and the category query
 * otherwise. Each request remembers the page it asked for, and its success callback decides
 * whether to accept the reply and move the shared page counter. products is the list handed to the
 * adapter, so clearing it and notifying the adapter empties the grid. Tapping an item opens its
 * detail page, and tapping a child view inside an item adds one unit of that product to the cart.
 */
package com.renmedor.mall.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.widget.EmptyLayout;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.adapter.ProductAdapter;
import com.renmedor.mall.entity.home.recommended.ProductsEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.AddShopCarApi;
import com.renmedor.mall.network.api.product.QueryOneLevelProductApi;
import com.renmedor.mall.network.api.product.QueryTwoLevelProductApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
@Route(path = "/mall/ProductListFragment")
public class ProductListFragment extends BaseFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R2.id.mall_product_list_refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R2.id.mall_product_list_recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Placeholder the adapter shows when it has no data; it is built once, when the first request
     * completes.
     */
    private EmptyLayout empty;
    /**
     * Last page accepted by onSuccess, and 1 after a refresh; load-more does not leave it advanced
     * until its reply is accepted.
     */
    private int page = 1;//起始页码
    private int parentId;
    /**
     * -1 selects the parent-level query in getData; a missing argument reads as 0 and so takes the
     * category query.
     */
    private int categiryId;
    /**
     * Backing list of the adapter; a first-page reply clears it in place before new items are
     * added.
     */
    private List<ProductsEntity> products;
    private ProductAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mall_fragment_product_list;
    }

    @Override
    protected void DestroyViewAndThing() {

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
        // Both ids come from the fragment arguments, and absent keys give 0.
        Bundle bundle = getArguments();
        parentId = bundle.getInt("parentId", 0);
        categiryId = bundle.getInt("categiryId", 0);
        products = new ArrayList<>();
        adapter = new ProductAdapter(products);
        mRefreshlayout.setOnRefreshListener(this);
        // Attaching to mRecyclerview lets the adapter call onLoadMoreRequested from that list.
        adapter.setOnLoadMoreListener(this, mRecyclerview);
        adapter.setEnableLoadMore(true);
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data so the position maps to the item actually
                // shown there.
                ProductsEntity entity = (ProductsEntity) adapter.getData().get(position);
                ARouter.getInstance()
                        .build("/mall/GoodsDetailsActivity")
                        .withInt("id", entity.getId())
                        .navigation();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductsEntity entity = (ProductsEntity) adapter.getData().get(position);
                // Adds the product with quantity 1; onAddShopCar keeps a loading indicator up
                // until the request completes.
                onAddShopCar(entity.getId());
            }
        });
        // Starts the first load: the refresh layout calls onRefresh, which sets page to 1 and
        // fetches.
        mRefreshlayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // onSuccess treats a reply for page 1 as a replacement of the whole list.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested, and page only advances to it once onSuccess accepts it.
        page = page + 1;
        getData();
        // Example: with page 2, the request is built for page 3 and page returns to 2; the reply
        // for 3 is accepted since 3 == 2 + 1 and page becomes 3, while a duplicate reply for 3 is
        // then dropped since 3 != 4.
        page = page - 1;
    }


    private void getData() {
        // Any value other than -1, including the default 0, queries by categiryId.
        if (categiryId == -1) {
            getOneLevekProduct();
        } else {
            getTwoLevekProduct();
        }
    }

    private void getOneLevekProduct() {
        QueryOneLevelProductApi api = new QueryOneLevelProductApi(getActivity());
        api.setParentId(parentId);
        api.setPage(page);
        // Copied before the asynchronous call so later changes to page do not alter which page
        // this reply belongs to.
        final int requestPage = page;
        api.setBaseCallBack(new MallCallBack<List<ProductsEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                // The empty view is attached only after the first request ends, so it is not set
                // while the first load is still pending.
                if (empty == null) {
                    empty = new EmptyLayout(getActivity());
                    empty.setImage(R.mipmap.mall_ic_goodslist_null);
                    empty.setContent("敬请期待");
                    adapter.setEmptyView(empty);
                }
                // Stops the refresh animation and the load-more footer, whichever of the two
                // started this request.
                if (mRefreshlayout.isEnableRefresh()) {

                    mRefreshlayout.finishRefresh();

                }
                if (adapter.isLoading()) {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            protected void onSuccess(List<ProductsEntity> productsEntities) {
                // Keeps only a first-page reply or the page right after the current one; with page
                // 2, replies for 1 or 3 are used and a late reply for 2 is ignored.
                if (requestPage != 1 && requestPage != page + 1) {
                    return;
                }
                page = requestPage;
                // A first-page reply replaces the list and re-enables load-more when exactly 10
                // items came back, since an earlier short page may have turned it off.
                if (requestPage == 1) {
                    products.clear();
                    adapter.notifyDataSetChanged();
                    if (productsEntities.size() == 10) {
                        adapter.setEnableLoadMore(true);
                    }
                }
                if (productsEntities.size() > 0) {
                    adapter.addData(productsEntities);
                }
                // A reply with fewer than 10 items is treated as the last page; an empty reply
                // adds nothing and also stops load-more.
                if (productsEntities.size() < 10) {
                    adapter.setEnableLoadMore(false);
                }
            }
        }).ToHttp();
    }

    private void getTwoLevekProduct() {
        QueryTwoLevelProductApi api = new QueryTwoLevelProductApi(getActivity());
        api.setCategoryId(categiryId);
        api.setPage(page);
        // Same page check as getOneLevekProduct, with the request keyed on categiryId instead of
        // parentId.
        final int requestPage = page;
        api.setBaseCallBack(new MallCallBack<List<ProductsEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                if (empty == null) {
                    empty = new EmptyLayout(getActivity());
                    empty.setImage(R.mipmap.mall_ic_goodslist_null);
                    empty.setContent("敬请期待");
                    adapter.setEmptyView(empty);
                }
                if (mRefreshlayout.isEnableRefresh()) {
                    mRefreshlayout.finishRefresh();

                }
                if (adapter.isLoading()) {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            protected void onSuccess(List<ProductsEntity> productsEntities) {
                if (requestPage != 1 && requestPage != page + 1) {
                    return;
                }
                page = requestPage;
                if (requestPage == 1) {
                    products.clear();
                    adapter.notifyDataSetChanged();
                    if (productsEntities.size() == 10) {
                        adapter.setEnableLoadMore(true);
                    }
                }
                if (productsEntities.size() > 0) {
                    adapter.addData(productsEntities);
                }
                if (productsEntities.size() < 10) {
                    adapter.setEnableLoadMore(false);
                }
            }
        }).ToHttp();
    }

    private void onAddShopCar(int id) {
        // The indicator is dismissed in onComplete; success only shows a toast and leaves the grid
        // unchanged.
        onShowLoading();
        AddShopCarApi api = new AddShopCarApi(getActivity());
        api.setProductId(id);
        api.setQuantity(1);
        api.setBaseCallBack(new MallCallBack() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(Object o) {
                ToastUtils.showShort("加入购物车成功");

            }
        }).ToHttp();
    }
}
