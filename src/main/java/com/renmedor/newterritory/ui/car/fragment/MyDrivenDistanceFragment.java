/*
 * Trip list for the current user, made of a header with total mileage and subsidy, a paged list of
 * trips and a footer that loads the next page. Nothing loads until the activity calls onRefresh.
 * onRefresh resets to page 1, bumps loadGeneration and fetches the totals and the first page. Each
 * page request records the generation it started in, and its result is dropped if a refresh
 * happened in the meantime. When a page request finishes, stopRefreshing tells the activity to
 * stop its spinner.
 */
package com.renmedor.newterritory.ui.car.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.entity.resulte.allowance.GetTotalVehicleMileageDataEntity;
import com.renmedor.newterritory.entity.resulte.allowance.GetVehicleMileageDataEntity;
import com.renmedor.newterritory.net.callback.ApiCallback;
import com.renmedor.newterritory.net.request.allowance.TotalVehicleMileageRequest;
import com.renmedor.newterritory.net.request.allowance.VehicleMileageRequest;
import com.renmedor.newterritory.ui.car.DrivenDistanceActivity;
import com.renmedor.newterritory.ui.car.adapter.MileageAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyDrivenDistanceFragment extends SwipeRefreshFragment implements View.OnClickListener {

    /**
     * Next page to request, starting at 1; advanced only after a page result is accepted.
     */
    private int page = 1;
    /**
     * Counts refreshes; loadMoreData discards responses that carry an older count.
     */
    private int loadGeneration;
    private RecyclerView recyclerView;
    private MileageAdapter adapter;
    private List<GetTotalVehicleMileageDataEntity.VehicleDataBean> dataList;

    private TextView mileageTextView, subsidyTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mydrivendistance;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        recyclerView = (RecyclerView) view.findViewById(R.id.mydrivendistance_recyclerview);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        dataList = new ArrayList<>();

        adapter = new MileageAdapter(dataList);
        // The header is created here because the callbacks in loadTotalMileage write into the text
        // views it finds.
        adapter.addHeaderView(createHeaderView());
        adapter.addFooterView(createFooterView());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        ((DrivenDistanceActivity) getActivity()).setMileageListener(this);

        setFooterText("查看更多行程");
        showFooterLoading(false);
        setFooterClickListener(this);
    }

    /**
     * 加载总里程
     */
    public void loadTotalMileage() {
        new VehicleMileageRequest(getActivity()).setCallback(new ApiCallback<GetVehicleMileageDataEntity>() {
            @Override
            protected void onFailure(String msg) {
                // On failure both totals show as zero instead of keeping the previous values.
                mileageTextView.setText("总里程：0.0Km");
                subsidyTextView.setText("总补贴金额：0.0元");
            }

            @Override
            protected void onSuccess(GetVehicleMileageDataEntity entity) {
                // Uses two fixed decimals, so 12.5 shows as 12.50 and 0 shows as 0.00.
                DecimalFormat df  = new DecimalFormat("0.00");
                mileageTextView.setText("总里程：" + df.format(entity.getTotal_vehicle_mileage()) + "Km");
                subsidyTextView.setText("总补贴金额：" + df.format(entity.getTotal_vehicle_subsidy()) + "元");
            }
        }).execute();
    }

    public void loadMoreData() {
        setFooterText("查看更多行程");
        // Captured so the response can tell whether a refresh started after this request was sent.
        final int generation = loadGeneration;
        TotalVehicleMileageRequest request = new TotalVehicleMileageRequest(getActivity());
        request.setPage(page);
        request.setCallback(new ApiCallback<GetTotalVehicleMileageDataEntity>() {
            @Override
            protected void onFailure(String msg) {
                setFooterText(msg);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Ends the activity's pull-to-refresh spinner; the footer spinner is hidden a
                // second later.
                stopRefreshing();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFooterLoading(false);
                    }
                }, 1000);
            }

            @Override
            protected void onSuccess(GetTotalVehicleMileageDataEntity entity) {
                // Example: a load-more for page 3 is sent in generation 0, then a swipe sets the
                // generation to 1 and the page back to 1. When the old page-3 reply arrives, 0
                // differs from 1, so it is ignored and page is not advanced.
                if (generation != loadGeneration) {
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.addData(entity.getVehicle_data());
                } else {
                    // A later page with fewer than 7 trips is the last one, so the footer stops
                    // responding to clicks and says there is no more data. A full page of 7 keeps
                    // the footer active.
                    if (entity.getVehicle_data().size() < 7) { //一页7条
                        adapter.addData(entity.getVehicle_data());
                        setFooterClickListener(null);
                        setFooterText("没有更多数据了");
                    } else {
                        adapter.addData(entity.getVehicle_data());
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFooterLoading(false);
                    }
                }, 1000);
                page++;
            }
        }).execute();
    }

    private View createHeaderView() {
        View headerView = View.inflate(getActivity(), R.layout.view_driven_distance_top, null);
        mileageTextView = (TextView) headerView.findViewById(R.id.mydrivendistance_mileage);
        subsidyTextView = (TextView) headerView.findViewById(R.id.mydrivendistance_subsidy);
        return headerView;
    }

    @Override
    public void onRefresh() {
        // Acts only while this tab is shown. The footer click listener is restored because
        // reaching the last page removes it.
        if (userVisible) {
            loadGeneration++;
            page = 1;
            loadTotalMileage();
            loadMoreData();
            setFooterClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drivendistance_bottom_tv:
                // The loading state hides the footer text, so it can't be clicked again until the
                // footer spinner is hidden after the response.
                showFooterLoading(true);
                loadMoreData();
                break;
        }
    }

}
