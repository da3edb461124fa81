/*
 * Lists the user's past orders in pages of 10, with pull-to-refresh and incremental loading. The
 * first layout pass and each pull both start a refresh after a one-second delay; a refresh
 * requests page 1 and hands the result to the adapter. The adapter's load-more callback requests
 * the page after the last one loaded and appends it. The field page records the last page that
 * came back with orders and is shared by both paths.
 */
package com.renmedor.newterritory.ui.server;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.renmedor.newterritory.GApplication;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.api.OrderApi;
import com.renmedor.newterritory.http.HttpCallback;
import com.renmedor.newterritory.model.HttpResult;
import com.renmedor.newterritory.model.Order;
import com.renmedor.newterritory.model.User;
import com.renmedor.newterritory.ui.common.adapter.OrderListAdapter;
import com.renmedor.newterritory.ui.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HistoryOrdersActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ViewTreeObserver.OnGlobalLayoutListener, com.a.a.a.a.a_2.d_2 {

    SwipeRefreshLayout refreshLayout;
    RecyclerView orderRecycler;
    OrderListAdapter orderAdapter;
    /**
     * The backing list handed to the adapter; it is empty until the first refresh returns orders.
     */
    List<Order> orders = new ArrayList<>();
    private LinearLayout rootLayout;

    /**
     * Starts at 0 and changes only when a request returns at least one order, so a failed or empty
     * load-more is retried for the same page.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_orders;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rootLayout = findViewById(R.id.activity_history_orders);
        orderRecycler = findViewById(R.id.rcv_orders);
        refreshLayout = findViewById(R.id.srl_order_refresh);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("全部订单", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryOrdersActivity.this.finish();
            }
        }, null);
        refreshLayout.setColorSchemeResources(R.color.dot_green);
        refreshLayout.setOnRefreshListener(this);
        // This listener starts the first load once the root view has been laid out.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);

        orderAdapter = new OrderListAdapter(orders);
        orderAdapter.a(this, orderRecycler);

        orderRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderRecycler.setItemAnimator(null);
        orderRecycler.setAdapter(orderAdapter);
    }

    // Load-more request from the adapter
    @Override
    public void l() {
        loadOrders(false);
    }

    public void loadOrders(boolean isRefresh) {
        // For example, after a refresh page is 1, so the next load-more asks for page 2. A refresh
        // always asks for page 1, whatever page holds.
        int p = isRefresh ? 1 : page + 1;
        User user = GApplication.getInstance().loadUser();
        Long uid = user.getUid();
        addDisposable(OrderApi.getHistoryOrders(new HttpCallback<HttpResult<List<Order>>>(HistoryOrdersActivity.this, isRefresh, p) {
            @Override
            public void onNext(HttpResult<List<Order>> result) {
                onSuccess(result);
            }

            @Override
            public void onError(String msg, int statusCode) {
                super.onError(msg, statusCode);
                // On failure a refresh just stops the spinner, while a load-more calls
                // orderAdapter.j() instead.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    orderAdapter.j();
                }
            }

            @Override
            public void onSuccess(HttpResult<List<Order>> result) {
                super.onSuccess(result);
                List<Order> content = result.getContent();
                if (refresh) { //刷新
                    // An empty or null refresh result keeps the current list and page, and only
                    // the spinner is stopped.
                    if (content != null && content.size() > 0) {
                        page = 1;
                        orderAdapter.a(result.getContent());
                    }
                    refreshLayout.setRefreshing(false);
                } else { //加载更多
                    if (content != null && content.size() > 0) {
                        page = pageNo;
                        // Taken before the append, so it is the index of the item that was last
                        // before the new orders. With an empty list it is -1, and the call to c is
                        // skipped.
                        int lastOrderPosition = orderAdapter.k().size() - 1;

                        orderAdapter.a((Collection<Order>) result.getContent());
                        if (lastOrderPosition >= 0)
                            orderAdapter.c(lastOrderPosition);
                    }
                    // A short or missing page, such as 4 orders against the page size of 10, also
                    // calls orderAdapter.j(); a full page of 10 does not.
                    if (content == null || content.size() < 10) {
                        orderAdapter.j();
                    }
                }
            }
        }, uid, p, 10));
    }


    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes the initial load run once rather than on every layout
        // pass.
        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        refreshLayout.setRefreshing(true);
        // The spinner is turned on before b() is checked. When b() returns true, the refresh
        // request is sent one second later and the spinner is turned off right after sending,
        // before the reply arrives.
        if (refreshLayout.b()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadOrders(true);
                    refreshLayout.setRefreshing(false);
                }
            }, 1000);
        }
    }

    @Override
    public void onRefresh() {
        // The same delayed refresh as the first load, started by a pull gesture.
        if (refreshLayout.b()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadOrders(true);
                    refreshLayout.setRefreshing(false);
                }
            }, 1000);
        }
    }

}
