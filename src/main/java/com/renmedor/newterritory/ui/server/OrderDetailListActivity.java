/*
 * Shows a fixed two-entry list through OrderDetailAdapter, with a header and a footer inflated
 * from their own layouts and added before the adapter is attached. Nothing is loaded from the
 * network, and the title bar's back icon only finishes the screen.
 */
package com.renmedor.newterritory.ui.server;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.ui.server.adapter.OrderDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单明细展示界面
 */
public class OrderDetailListActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private OrderDetailAdapter adapter;
    private List<String> items;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The list is filled in initView because initData hands it straight to the adapter's
        // constructor.
        items=new ArrayList<>();
        items.add("");
        items.add("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.orderdetaillist_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        adapter=new OrderDetailAdapter(items);
        // initScreenMetrics and setStatusBarTransparent only inflate the header and footer
        // layouts, with no parent view, and return them.
        adapter.addHeaderView(initScreenMetrics());
        adapter.addFooterView(setStatusBarTransparent());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
    }

    /**
     * header部分
     */
    private View initScreenMetrics(){
        return View.inflate(this,R.layout.view_order_detail_list_top,null);
    }

    /**
     * footer部分
     */
    private View setStatusBarTransparent(){
        return View.inflate(this,R.layout.view_order_detail_list_bottom,null);
    }
}
