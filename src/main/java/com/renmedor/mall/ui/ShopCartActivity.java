/*
 * Shows the shopping cart in a pull-to-refresh list. Each refresh loads the cart rows into
 * ShopCartAdapter, and onTotalPrice recomputes the checked count, the select-all box and the total
 * from the adapter's rows after every load, delete, quantity change or select-all. Tapping a row's
 * mall_shopcar_right view deletes the item on the server and then removes its row; tapping
 * mall_shopcar_content opens the product detail screen. Checkout collects the checked cart ids,
 * rejects an empty selection or a mix of pick types 1 and 2, and opens order confirmation with the
 * ids and a pick type code.
 */
package com.renmedor.mall.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.EmptyLayout;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.adapter.ShopCartAdapter;
import com.renmedor.mall.entity.shopcar.ShopCarProductEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.shopcar.DeleteShopProductApi;
import com.renmedor.mall.network.api.shopcar.QueryShopCarListApi;
import com.renmedor.mall.network.api.shopcar.UpdateShopNumberApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/mall/ShopCartActivity")
public class ShopCartActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R2.id.mall_shopcar_refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R2.id.mall_shopcar_cehcktotal)
    CheckBox mChecktotal;
    @BindView(R2.id.mall_shopcar_total_price)
    TextView mTotalprice;
    @BindView(R2.id.mall_shopcar_recyclerview)
    RecyclerView mRecyclerview;
    private ShopCartAdapter adapter;
    /**
     * list only seeds the adapter; loaded rows replace the adapter's data through setNewData.
     */
    private List<ShopCarProductEntity> list;
    private EmptyLayout empty;
    /**
     * Set in onViewClicked to 1 or 2 when any checked row has pick type "1" or "2", and reset at
     * the start of each click.
     */
    private int picktype_one = 0;
    private int picktype_two = 0;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_shop_cart;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("购物车");
        // Only pull-to-refresh is enabled; each refresh calls onRefresh, which reloads the whole
        // cart.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(this);
        adapter = new ShopCartAdapter(list);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.mall_shopcar_right) {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("页面分类", "精品商城购物车");
                            obj.put("触发页面", "购物车-删除商品");
                            obj.put("触发位置", "购物车-删除商品");
                            obj.put("事件编号", "100");
                            Analysis.getInstance().track(BaseApplication.getsInstance(), "购物车-删除商品", obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The row's cart id is sent as a one-element list, and the position is
                        // kept so the row can be removed once the server confirms.
                        ShopCarProductEntity entity = (ShopCarProductEntity) adapter.getData().get(position);
                        List<Integer> list = new ArrayList<Integer>();
                        list.add(entity.getId());
                        onDeleteShop(list, position);
                } else if (viewId == R.id.mall_shopcar_content) {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("页面分类", "精品商城购物车");
                            obj.put("触发页面", "购物车-查看");
                            obj.put("触发位置", "购物车-查看");
                            obj.put("事件编号", "99");
                            Analysis.getInstance().track(BaseApplication.getsInstance(), "购物车-查看", obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ShopCarProductEntity entity1 = (ShopCarProductEntity) adapter.getData().get(position);
                        // The detail screen gets the row's product id, not its cart id.
                        ARouter.getInstance().build("/mall/GoodsDetailsActivity").withInt("id", entity1.getProductId()).navigation();
                }
            }
        });
        adapter.setmAdapterchanged(new ShopCartAdapter.onAdapternotifyDataSetChanged() {
            @Override
            public void onNumberChanged() {
                // A quantity change reported by the adapter only recomputes the totals here;
                // onNumberUp also reports the change to the server.
                onTotalPrice();
            }

            @Override
            public void onNumberUp(int position, int number) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("页面分类", "精品商城购物车");
                    obj.put("触发页面", "购物车-调整产品数量");
                    obj.put("触发位置", "购物车-调整产品数量");
                    obj.put("事件编号", "101");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "购物车-调整产品数量", obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onUpdateNumber(position, number);
                // The total is recomputed at once from the adapter's rows, without waiting for the
                // update request to finish.
                onTotalPrice();
            }
        });
        mChecktotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all copies the box's new state to every row, then redraws the rows and
                // the total.
                for (ShopCarProductEntity entity : adapter.getData()) {
                    entity.setCheck(mChecktotal.isChecked());
                }
                adapter.notifyDataSetChanged();
                onTotalPrice();
            }
        });
        // Triggers the first load through onRefresh, so the cart is fetched as soon as the screen
        // opens.
        mRefreshlayout.autoRefresh();
    }

    @Override
    protected void onInitData() {
        list = new ArrayList<>();
    }

    /**
     * 查询购物车商品
     */
    private void onQueryShopList() {
        QueryShopCarListApi api = new QueryShopCarListApi(this);
        api.setBaseCallBack(new MallCallBack<List<ShopCarProductEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                // Ends the pull-to-refresh animation whether or not the request succeeded,
                // skipping it if the view field is null.
                if (mRefreshlayout != null) {
                    mRefreshlayout.finishRefresh();
                }
                // The empty view is built and attached once, on the first completed request; later
                // completions reuse it.
                if (empty == null) {
                    empty = new EmptyLayout(ShopCartActivity.this);
                    empty.setImage(R.mipmap.mall_ic_shopcar_null);
                    empty.setContent("购物车是空的");
                    adapter.setEmptyView(empty);
                }
            }

            @Override
            protected void onSuccess(List<ShopCarProductEntity> list) {
                // setNewData replaces the rows, and the total is recomputed for them.
                adapter.setNewData(list);
                onTotalPrice();
            }

        }).ToHttp();
    }

    /**
     * 批量删除购物车商品
     *
     * @param idlist
     */
    private void onDeleteShop(List<Integer> idlist, final int position) {
        onShowLoading();
        DeleteShopProductApi api = new DeleteShopProductApi(this);
        api.setArray(idlist);
        api.setBaseCallBack(new MallCallBack<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // The row is removed and the totals recomputed only after the server accepts the
                // delete; the loading indicator shown before the request is dismissed in
                // onComplete either way.
                adapter.remove(position);
                onTotalPrice();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }
        }).ToHttp();
    }


    /**
     * 加载页面总价和已选商品数
     */
    public void onTotalPrice() {
        // Sums price × checkNumber over checked rows. For example, rows (12.5, 2, checked) and (8,
        // 1, unchecked) give price 25.0 and check 1, so the box reads 已选(1); it is ticked only
        // when check equals adapter.getItemCount().
        double price = 0;
        int check = 0;
        for (ShopCarProductEntity entity : adapter.getData()) {
            if (entity.isCheck()) {
                price = price + entity.getPrice() * entity.getCheckNumber();
                check++;
            }
        }
        mChecktotal.setChecked(check == adapter.getItemCount());
        mChecktotal.setText("已选(" + check + ")");
        mTotalprice.setText("¥" + TextUtils.format2Decimals(price));
    }


    /**
     * 跟新商品数量
     *
     * @param id
     * @param quantity
     */
    private void onUpdateNumber(int id, int quantity) {
        // Sends the id and quantity; the response is ignored, and nothing local changes here.
        UpdateShopNumberApi api = new UpdateShopNumberApi(this);
        api.setId(id);
        api.setQuantity(quantity);
        api.setBaseCallBack(new MallCallBack<Object>() {
            @Override
            protected void onSuccess(Object o) {

            }
        }).ToHttp();
    }


    @OnClick(R2.id.mall_shopcar_goparity)
    public void onViewClicked() {
        // The flags are reset so each checkout attempt reflects only the rows checked now.
        picktype_one = 0;
        picktype_two = 0;
        List<Integer> idlist = new ArrayList<Integer>();
        for (ShopCarProductEntity entity : adapter.getData()) {
            if (entity.isCheck()) {

                // Verifier.existence's result is compared with "1" and "2"; rows with any other
                // pick type set neither flag but are still ordered.
                if (Verifier.existence(entity.getPickType()).equals("1")) {
                    picktype_one = 1;
                } else if (Verifier.existence(entity.getPickType()).equals("2")) {
                    picktype_two = 2;
                }
                idlist.add(entity.getId());
            }
        }
        // Checkout stops with a toast when no row is checked.
        if (idlist.size() <= 0) {
            ToastUtils.showShort("请至少选择一件商品");
            return;
        }

        // Rows of pick type 1 and pick type 2 cannot share one order.
        if (picktype_one == 1 && picktype_two == 2) {
            ToastUtils.showShort("仅限邮寄商品和仅限自提商品请分开下单");
            return;
        }

        try {
            JSONObject obj = new JSONObject();
            obj.put("页面分类", "精品商城购物车");
            obj.put("触发页面", "购物车-结算");
            obj.put("触发位置", "购物车-结算");
            obj.put("事件编号", "102");
            Analysis.getInstance().track(BaseApplication.getsInstance(), "购物车-结算", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // picktype is 1 when only type-1 rows are checked, 2 when only type-2 rows are checked,
        // and 3 when neither appears. For example, checked rows typed "2" and "0" give 2.
        int picktype = 0;
        if (picktype_one == 1) {
            picktype = 1;
        } else if (picktype_two == 2) {
            picktype = 2;
        } else {
            picktype = 3;
        }
        // The cast holds because idlist was created as an ArrayList.
        ARouter.getInstance().build("/mall/ConfirmOrderListActivity").withIntegerArrayList("list", (ArrayList<Integer>) idlist).withInt("picktype", picktype).navigation();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onQueryShopList();
    }
}
