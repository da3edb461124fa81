/*
 * Shows the progress of one order by loading it by code, filling the header fields and fetching
 * the order's state nodes into a list, then redrawing when an order-changed event arrives.
 * initView reads "order_code", and initListener calls loadOrder. The getOrderDetail response
 * stores order and calls setStatusBarTransparent, which rebuilds the list, starts loadStateNodes
 * and writes the texts and type icon. The event subscription reruns setStatusBarTransparent on the
 * cached order, so header fields are not refetched while state nodes are. Both requests and the
 * subscription are registered through the base class's disposable helpers.
 */
package com.renmedor.newterritory.ui.server;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmedor.newterritory.GApplication;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.api.OrderApi;
import com.renmedor.newterritory.rx.CountdownEmitter;
import com.renmedor.newterritory.rx.ErrorInfo;
import com.renmedor.newterritory.rx.HttpCallback;
import com.renmedor.newterritory.model.HttpResult;
import com.renmedor.newterritory.model.Order;
import com.renmedor.newterritory.model.ServerState;
import com.renmedor.newterritory.model.User;
import com.renmedor.newterritory.model.message.MessageOrderChanged;
import com.renmedor.newterritory.ui.common.adapter.OrderStateAdapter;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.utils.MoneyFormatter;
import com.renmedor.newterritory.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ServerStateActivity extends BaseActivity {

    /**
     * Read from the intent in initView; it is used for the detail request and passed on by
     * onDetailClick.
     */
    String orderCode;
    /**
     * Null until the detail response delivers content; setStatusBarTransparent skips all work and
     * loadStateNodes returns early while it is null.
     */
    Order order;

    private TextView progressText;
    private TextView codeText;
    private TextView timeText;
    private TextView feeText;
    private RecyclerView stateList;
    private ImageView typeImage;
    /**
     * Given to every new OrderStateAdapter but never filled here; node data reaches the adapter
     * through setData.
     */
    List<ServerState> states = new ArrayList<>();
    OrderStateAdapter stateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_state;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        progressText = (TextView) findViewById(R.id.tv_order_progress);
        codeText = (TextView) findViewById(R.id.tv_order_code);
        timeText = (TextView) findViewById(R.id.tv_order_time);
        stateList = findViewById(R.id.rclv_state);
        feeText = findViewById(R.id.tv_fee);
        typeImage = findViewById(R.id.iv_type);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderCode = getIntent().getStringExtra("order_code");
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("订单进行中", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        // The request is asynchronous, so an order-changed event that arrives before the response
        // finds order null and changes nothing.
        loadOrder(orderCode);

        initScreenMetrics();
    }

    // 订单状态变化时刷新页面
    private void initScreenMetrics() {
        CountdownEmitter.subscribe(MessageOrderChanged.class,
                getDisposables(),
                new CountdownEmitter.EventHandler<MessageOrderChanged>() {
                    @Override
                    public void onEvent(MessageOrderChanged messageOrderChanged) {
                        // The event's content is ignored; it only triggers a redraw from the
                        // cached order.
                        if (messageOrderChanged != null) {
                            setStatusBarTransparent();
                        }
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        error.handle();
                    }
                }
        );
    }

    // 刷新订单信息与状态节点列表
    private void setStatusBarTransparent() {
        if (order != null) {
            // A fresh adapter and layout manager are made on each call, so a redraw replaces the
            // previous node rows instead of adding to them, until the new node request answers.
            stateAdapter = new OrderStateAdapter(states);
            LinearLayoutManager pondLayoutManager = new LinearLayoutManager(this);
            pondLayoutManager.b(LinearLayoutManager.VERTICAL);
            stateList.setLayoutManager(pondLayoutManager);
            stateList.setItemAnimator(null);
            stateList.setAdapter(stateAdapter);

            // Started before the header texts are set; its response lands later on the adapter
            // created just above.
            loadStateNodes();

            codeText.setText(order.getCode());
            progressText.setText(order.getStatusName());
            timeText.setText(order.getGmtCreatedStr());
            feeText.setText(MoneyFormatter.format(order.getAmountTotal()));
            // Order type 2 selects the failed icon, and every other value, including unknown ones,
            // gets the fix icon.
            if (order.getOrderType() == 2) {
                typeImage.setImageResource(R.mipmap.service_home_failed);
            } else {
                typeImage.setImageResource(R.mipmap.service_home_fix);
            }
        }
    }

    /**
     * 查看订单详情
     */
    public void onDetailClick(View view) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("order_code", orderCode);
        startActivity(intent);
    }

    private void loadStateNodes() {
        // The user is loaded before the null check, and its uid is sent with the request.
        User user = GApplication.getInstance().loadUser();
        if (order == null) {
            ToastUtils.show("未发现订单信息");
            return;
        }

        addDisposable(OrderApi.getOrderStates(new HttpCallback(this) {
            @Override
            public void onResult(Object result) {
                // onResult forwards to onSuccess, so result is expected to be an HttpResult and
                // anything else fails the cast.
                onSuccess((HttpResult) result);
            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
            }

            @Override
            public void onSuccess(HttpResult httpResult) {
                super.onSuccess(httpResult);

                if (httpResult.getContent() == null) {
                    ToastUtils.show("未获取到订单节点信息");
                } else {
                    // Unchecked cast: the content is taken to be a list of ServerState.
                    stateAdapter.setData((List<ServerState>)httpResult.getContent());
                }
            }
        }, user.getUid(), order.getCode()));
    }

    /**
     * 获取订单详情
     * @param orderCode 订单编号
     */
    private void loadOrder(String orderCode) {
        // A null or empty code only shows a toast; no loading indicator or request follows, so
        // nothing is loaded.
        if (TextUtils.isEmpty(orderCode)) {
            ToastUtils.show("未获取到订单编号");
        } else {
            User user = GApplication.getInstance().loadUser();

            showLoading();
            addDisposable(OrderApi.getOrderDetail(new HttpCallback(this) {
                @Override
                public void onResult(Object result) {
                    onSuccess((HttpResult) result);
                }

                @Override
                public void onFailure(String msg, int code) {
                    super.onFailure(msg, code);
                }

                @Override
                public void onSuccess(HttpResult httpResult) {
                    super.onSuccess(httpResult);
                    if (httpResult.getContent() == null) {
                        ToastUtils.show("未获取到订单信息");
                    } else {
                        Order rtnOrder = (Order) httpResult.getContent();
                        if (rtnOrder != null) {
                            order = rtnOrder;
                        }
                        // Runs after order is stored, so the redraw sees the new data.
                        setStatusBarTransparent();
                    }
                }

                @Override
                public void onFinish() {
                    // Closes the indicator opened by showLoading above.
                    dismissLoading();
                }
            }, user.getUid(), orderCode));
        }
    }
}
