/*
 * Mileage ranking list fetched 10 rows per page, with a footer that requests the next page. Unlike
 * the trips list, it loads page 1 as soon as initData runs, and it also reloads from page 1 on a
 * refresh. It registers through setRankingSubsidyListener, the slot the activity uses when this
 * list is visible. When any request finishes, stopRefreshing ends the activity's spinner.
 */
package com.renmedor.newterritory.ui.car.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.entity.resulte.allowance.RankingEntity;
import com.renmedor.newterritory.net.callback.ApiCallback;
import com.renmedor.newterritory.net.request.allowance.RankingRequest;
import com.renmedor.newterritory.ui.car.DrivenDistanceActivity;
import com.renmedor.newterritory.ui.car.adapter.RankingAdapter;
import com.g.a.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class YesterdayMileageFragment extends SwipeRefreshFragment implements View.OnClickListener {

    /**
     * Next page to request. It advances only on success, so a failed page is requested again on
     * the next click.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    private RankingAdapter adapter;
    private List<RankingEntity.MileageBean> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yesterdaymileage;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        recyclerView = (RecyclerView) view.findViewById(R.id.yesterdaymileage_recyclerview);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        dataList = new ArrayList<>();
        adapter = new RankingAdapter(dataList);
        adapter.addFooterView(createFooterView());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        ((DrivenDistanceActivity) getActivity()).setRankingSubsidyListener(this);

        // The first load starts here, before the footer text and click listener below are set.
        loadData();

        setFooterText("查看更多排行");
        showFooterLoading(false);
        setFooterClickListener(this);
    }

    public void loadData() {
        setFooterText("查看更多排行");
        RankingRequest request = new RankingRequest(getActivity());
        request.setPage(page);
        request.setCallback(new ApiCallback<RankingEntity>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                stopRefreshing();
            }

            @Override
            protected void onSuccess(RankingEntity entity) {
                a_2.a("pagenumber == "+page);
                // Page 1 clears and refills the list; later pages append to it.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.addData((Collection<? extends RankingEntity.MileageBean>) entity.getMileage());
                } else {
                    // The list ends at a short page or at page 10, whichever comes first, so with
                    // full pages it stops at 100 rows. Page 10 with a full 10 rows still removes
                    // the footer click and shows the no-more-data text.
                    if (entity.getMileage().size() < 10 || page == 10) { //一页10条
                        adapter.addData((Collection<? extends RankingEntity.MileageBean>) entity.getMileage());
                        setFooterClickListener(null);
                        setFooterText("没有更多数据了");
                    } else {
                        adapter.addData((Collection<? extends RankingEntity.MileageBean>) entity.getMileage());
                    }
                }
                page++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFooterLoading(false);
                    }
                }, 1000);
            }

            @Override
            protected void onFailure(String msg) {
                // On failure the footer text is restored and its spinner hidden a second later,
                // with page left unchanged.
                setFooterText("查看更多排行");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFooterLoading(false);
                    }
                }, 1000);
            }
        }).execute();
    }

    @Override
    public void onRefresh() {
        // Only a visible list reloads. The footer click is put back because reaching the last page
        // removed it.
        if (userVisible) {
            page = 1;
            loadData();
            setFooterClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drivendistance_bottom_tv:
                // The footer text stays hidden while loading, so the same page can't be requested
                // twice by clicks.
                showFooterLoading(true);
                loadData();
                break;
        }
    }

}
