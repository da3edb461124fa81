/*
 * Lists the user's shipping addresses in a pull-to-refresh list and lets each row be edited,
 * deleted or, in picker mode, handed back to the caller. Every onResume calls autoRefresh, which
 * leads to onRefresh; that fetches the whole list and replaces the adapter's data, and onComplete
 * stops the spinner. The "type" extra, read in onInitData, chooses the title and whether tapping a
 * row's content ends the activity with a result. A delete goes to the server first, and the row is
 * removed locally only in the success callback.
 */
package com.renmedor.me.ui.addres;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.me.R;
import com.renmedor.me.R2;
import com.renmedor.me.adapter.ShippingAdapter;
import com.renmedor.me.entity.addres.ShippingAddresEntity;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.DeleteReceiverApi;
import com.renmedor.me.network.api.QueryReceiverListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址
 */
@Route(path = "/me/ShippingAddressActivity")
public class ShippingAddressActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    
    @BindView(R2.id.me_shipping_recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.me_shipping_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * onClick uses this id to recognise the "add new address" text menu item registered in
     * onInitView.
     */
    private static final int ADD_ADDRES = 0X01;
    
    // 0: manage addresses, 1: pick an address and return it
    private int type;
    /**
     * Built in onInitView around the list field; later server data reaches it through setNewData,
     * not through that list.
     */
    private ShippingAdapter adapter;
    /**
     * An empty ArrayList created in onInitData, used only as the adapter's initial data.
     */
    private List<ShippingAddresEntity> list;
    
    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.me_activity_shipping_address;
    }
    
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The title depends on type, which onInitData fills from the intent extra; a missing extra
        // counts as 0, the manage title.
        if (type == 0) {
            initTitle("我的收货地址");
        } else {
            initTitle("选择收货地址");
        }
        addTextMenu(ADD_ADDRES, "添加新地址", this);
        mRefresh.setOnRefreshListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ShippingAdapter(list);
        adapter.setOnItemChildClickListener(this);
        mRecycler.setAdapter(adapter);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list when the user comes back from the add or
        // edit screen, which is opened without waiting for a result.
        mRefresh.autoRefresh();
    }
    
    @Override
    protected void onInitData() {
        type = getIntent().getIntExtra("type", 0);
        list = new ArrayList<>();
    }
    
    
    @Override
    public void onClick(View v) {
        if (v.getId() == ADD_ADDRES) {
            ARouter.getInstance().build("/me/AddShippingAddresActivity")
                    .navigation();
        }
    }
    
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The whole list comes from one request with no page parameter, so each refresh reloads
        // everything.
        QueryReceiverListApi api = new QueryReceiverListApi(this);
        api.setBaseCallBack(new MeCallBack<List<ShippingAddresEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                // The spinner is stopped in onComplete rather than in onSuccess, so stopping it
                // does not depend on the response succeeding.
                mRefresh.finishRefresh();
            }

            @Override
            protected void onSuccess(List<ShippingAddresEntity> shippingAddresEntities) {
                // setNewData replaces the adapter's contents instead of appending, so repeated
                // refreshes never duplicate rows.
                adapter.setNewData(shippingAddresEntities);
            }
        }).ToHttp();
    }
    
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's current data by the tapped position, so it reflects
        // the latest refresh or delete.
        ShippingAddresEntity entity = (ShippingAddresEntity) adapter.getData().get(position);
        if (view.getId() == R.id.me_item_shipping_edit) {
            if (view.getId() == R.id.me_item_shipping_edit) {
                // Editing reuses the add screen, passing type 1 and the whole entity as "bean".
                ARouter.getInstance().build("/me/AddShippingAddresActivity")
                        .withInt("type", 1)
                        .withSerializable("bean", entity)
                        .navigation();
            }
        } else if (view.getId() == R.id.me_shipping_right) {
            onDelete(entity.getId(), position);
        } else if (view.getId() == R.id.me_shipping_content) {
            // Tapping the row content only does something in picker mode (type 1); in manage mode
            // the tap is ignored.
            if (type == 1) {
                Intent intent = new Intent();
                intent.putExtra("name", entity.getReceiverName());
                intent.putExtra("phone", entity.getReceiverPhone());
                // "addres" joins province and city with a comma: province "P" and city "C" give
                // "P,C"; the province and city ids travel separately under "provice" and "city".
                intent.putExtra("addres", entity.getProvince() + "," + entity.getCity());
                intent.putExtra("addresDetail", entity.getReceiverAddress());
                intent.putExtra("provice", entity.getProvinceId());
                intent.putExtra("city", entity.getCityId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Sends the address id to the delete API, and only once the server reports success is the row
     * at the captured position removed from the adapter.
     */
    public void onDelete(int id, int position) {
        DeleteReceiverApi api = new DeleteReceiverApi(this);
        api.setId(id);
        api.setBaseCallBack(new MeCallBack() {
            @Override
            protected void onSuccess(Object o) {
                adapter.remove(position);
            }
        }).ToHttp();
    }
}
