/*
 * Lists stations near the latitude and longitude passed in the intent, ten per page, with pull to
 * refresh and load more. Refresh asks for page 1 and replaces the list, while load more asks for
 * the page after pageNum. Only a response for page 1 or for that next page is applied, so late
 * answers from an earlier request are dropped. Tapping a station returns its coordinates to the
 * caller and closes the screen.
 */
package com.renmedor.car.ui.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.widget.EmptyLayout;
import com.renmedor.car.R;
import com.renmedor.car.R2;
import com.renmedor.car.adapter.NearEquipmentAdapter;
import com.renmedor.car.entity.equipment.NEquipmentEntity;
import com.renmedor.car.network.CarCallBack;
import com.renmedor.car.network.api.equipment.NearEquipmentApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/car/NearEquipmentActivity")
public class NearEquipmentActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R2.id.car_near_equipment_refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.car_near_equipment_recyclerview)
    RecyclerView mRecyclerView;
    private NearEquipmentAdapter mAdapter;
    private List<NEquipmentEntity> mList;
    /**
     * 1-based index of the last loaded page. Refresh resets it to 1 and each load-more requests the next one.
     */
    private Integer pageNum = 1;
    private double lat;
    private double lng;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.car_activity_near_equipment;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("\"我的位置\"附件的停车充电资源");
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Uses mList from onInitData, so that method must run first.
        mAdapter = new NearEquipmentAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // autoRefresh triggers onRefresh, which loads page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onInitData() {
        mList = new ArrayList<>();
        // Search centre; each value is 0 when the intent lacks "lng" or "lat".
        lng = getIntent().getDoubleExtra("lng", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        onSearch();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum is raised only long enough for onSearch to capture page = pageNum + 1, then
        // restored. It therefore keeps naming the last page actually loaded until that response
        // arrives.
        ++pageNum;
        onSearch();
        --pageNum;
    }

    private void onSearch() {
        NearEquipmentApi api = new NearEquipmentApi(this);
        final int page = pageNum;
        api.setPageNum(page);
        api.setPageSize(10);
        api.setLat(String.valueOf(lat));
        api.setLng(String.valueOf(lng));
        api.setBaseCallBack(new CarCallBack<List<NEquipmentEntity>>() {

            @Override
            protected void onComplete() {
                super.onComplete();
                // The empty view is made once, on the first finished request, and reused
                // afterwards.
                if (empty == null) {
                    empty = new EmptyLayout(NearEquipmentActivity.this);
                    empty.setContent("暂无更多数据");
                    mAdapter.setEmptyView(empty);
                }
                mRefreshLayout.finishRefresh();
                mAdapter.loadMoreComplete();
            }

            @Override
            protected void onSuccess(List<NEquipmentEntity> data) {
                // Drops stale pages. For example, with pageNum 2 a load-more asks for page 3; if a
                // refresh resets pageNum to 1 before it returns, 3 is neither 1 nor 2 and is
                // ignored.
                if (page != 1 && page != pageNum + 1) {
                    return;
                }
                pageNum = page;
                if (page == 1) {
                    // Page 1 replaces all rows instead of appending to them.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.addData(data);
                // A page shorter than the page size of 10 marks the end; for example, 7 rows stop
                // further load-more calls.
                if (data.size() < 10) {
                    mAdapter.loadMoreEnd();
                }
            }
        }).ToHttp();
    }

    /**
     * Shared empty-state view, null until the first request completes.
     */
    EmptyLayout empty;


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NEquipmentEntity item = (NEquipmentEntity) adapter.getData().get(position);
        Intent intent = new Intent();
        // Station coordinates arrive as strings, and a value parseDouble cannot read throws here
        // instead of returning a result.
        intent.putExtra("lat",Double.parseDouble(item.getStationLat()));
        intent.putExtra("lng",Double.parseDouble(item.getStationLng()));
        setResult(RESULT_OK, intent);
        finish();
    }
}
