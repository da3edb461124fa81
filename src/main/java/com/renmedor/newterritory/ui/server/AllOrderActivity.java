/*
 * Shows an order list in a RecyclerView inside a SwipeRefreshLayout. initView builds the list with
 * three default AllOrderEntity rows and creates the adapter. initData looks up the views.
 * initListener wires the layout manager, the divider, the adapter and its click callbacks back to
 * this activity. Tapping a row opens the order detail screen, and tapping an item's next view
 * opens the evaluation screen.
 */
package com.renmedor.newterritory.ui.server;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.a.a.a.a.a_2;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.entity.resulte.order.AllOrderEntity;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.ui.server.adapter.AllOrderAdapter;
import com.renmedor.newterritory.ui.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ViewTreeObserver.OnGlobalLayoutListener, a_2.a_3, a_2.b_2, a_2.d_2 {
    private LinearLayout rootLayout;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private List<AllOrderEntity> orders;
    private AllOrderAdapter orderAdapter;
    /**
     * pageSize (10) is handed to the adapter's i() when the adapter is created.
     */
    private int pageSize = 10, pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        orders = new ArrayList<>();
        // Three default-constructed entities mean the adapter starts with three rows.
        orders.add(new AllOrderEntity());
        orders.add(new AllOrderEntity());
        orders.add(new AllOrderEntity());
        orderAdapter = new AllOrderAdapter(orders);
        orderAdapter.i(pageSize);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rootLayout = (LinearLayout) findViewById(R.id.allorder_rootlayout);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.allorder_refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.allorder_recyclerview);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        // Fires on every layout pass of the root layout for as long as this listener stays
        // registered.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        refreshLayout.setColorSchemeResources(R.color.dot_green);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.line_allorderitem));  //Set item divider
        // With no item animator, RecyclerView runs no add, remove or change animations.
        recyclerView.setItemAnimator(null);
        orderAdapter.a(this, recyclerView);
        recyclerView.setAdapter(orderAdapter);
        // This activity implements several adapter interfaces, so the casts pick which overload of
        // a() receives it.
        orderAdapter.a((a_2.b_2) this);
        orderAdapter.a((a_2.a_3) this);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    public void l() {
        // Forwards this callback to the adapter's no-argument i().
        orderAdapter.i();
    }

    @Override
    public void a(a_2 adapter, View view, int position) {
        // Every row opens the same detail screen; no position or order data is passed in the
        // intent.
        startActivity(new Intent(AllOrderActivity.this, NOrderDetailActivity.class));
    }

    @Override
    public void b(a_2 adapter, View view, int position) {
        // Only clicks on the item_allorder_next child are handled; other child views do nothing.
        switch (view.getId()) {
            case R.id.item_allorder_next:
                startActivity(new Intent(AllOrderActivity.this, OrderEvaluationActivity.class));
                break;
        }
    }
}
