/*
 * Shows a paged ranking list in a RecyclerView whose footer acts as a load-more button. loadData
 * requests the current page, and each successful response either replaces the list (page 1) or
 * appends to it, then advances page; pull-to-refresh resets page to 1. A sequence number shared by
 * loadData and its callback lets only the newest request's success change the list.
 */
package com.renmedor.newterritory.ui.car.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.entity.resulte.allowance.RankingEntity;
import com.renmedor.newterritory.net.api.request.RankingRequest;
import com.renmedor.newterritory.net.http.ApiCallback;
import com.renmedor.newterritory.ui.car.DrivenDistanceActivity;
import com.renmedor.newterritory.ui.car.adapter.AllowanceAdapter;

import java.util.ArrayList;
import java.util.List;

public class YesterdaySubsidyFragment extends SwipeRefreshFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private AllowanceAdapter adapter;
    private List<RankingEntity.AllowanceBean> dataList;
    /**
     * Next page to request; starts at 1 and is incremented only after a successful response to the
     * newest request.
     */
    private int page = 1;
    /** Identifies the most recent request; responses to earlier requests are ignored. */
    private int requestSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yesterdaysubsidy;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.yesterdaysubsidy_recyclerview);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs each time the base class creates the view; the host activity must be a
        // DrivenDistanceActivity, or the cast that registers this fragment as its listener throws
        // ClassCastException.
        dataList = new ArrayList<>();
        adapter = new AllowanceAdapter(dataList);
        adapter.c(createFooterView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        ((DrivenDistanceActivity) getActivity()).setRankingMileageListener(YesterdaySubsidyFragment.this);
        loadData();
        setFooterText("查看更多排行");
        showFooterLoading(false);
        setFooterClickListener(YesterdaySubsidyFragment.this);
    }

    public void loadData() {
        setFooterText("查看更多排行");
        RankingRequest request = new RankingRequest(getActivity());
        request.setPage(page);
        // Each call takes a new number, so a response whose seq no longer matches requestSeq came
        // from a superseded call, e.g. a page request still pending when a refresh was issued.
        final int seq = ++requestSeq;
        request.setCallback(new ApiCallback<RankingEntity>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                // Stops the refresh indicator for every request, stale ones included, since this
                // callback does not check seq.
                stopRefreshing();
            }

            @Override
            protected void onSuccess(RankingEntity data) {
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 means a first load or a refresh, so the old rows are dropped before the
                // new ones are added.
                if (page == 1) {
                    adapter.k().clear();
                    adapter.a(data.getAllowance());
                } else {
                    // A short page (under 10 items) or page 10 ends paging: e.g. 7 items for page
                    // 4 are appended, the footer listener is detached and the footer says there is
                    // no more data.
                    if (data.getAllowance().size() < 10 || page == 10) {
                        adapter.a(data.getAllowance());
                        setFooterClickListener(null);
                        setFooterText("没有更多数据了");
                    } else {
                        adapter.a(data.getAllowance());
                    }
                }
                // Advances only on current successes, so after a failure the next footer click
                // asks for the same page again.
                page++;
                // Hides the footer spinner one second after the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFooterLoading(false);
                    }
                }, 1000);
            }

            @Override
            protected void onFailure(String msg) {
                setFooterText("没有更多数据了");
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
        // Ignored while the fragment is not visible; otherwise paging restarts at page 1 and the
        // footer listener, which the end-of-data branch may have removed, is attached again.
        if (userVisible) {// 当前页面在前台
            page = 1;
            loadData();
            setFooterClickListener(YesterdaySubsidyFragment.this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Footer click: shows the footer spinner and requests the page currently stored in
            // page.
            case R.id.drivendistance_bottom_tv:
                showFooterLoading(true);
                loadData();
                break;
        }
    }
}
