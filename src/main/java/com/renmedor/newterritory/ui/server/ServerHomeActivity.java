/*
 * Owner-service entry screen that shows a car list and a two-row service list, remembers which
 * service row was tapped, and on "next" opens PinActivity with that choice as the int extra
 * "type". initView creates carNames and carAdapter. initListener then sets up the title bar, where
 * back finishes and the right-hand text opens AllOrderActivity, binds carAdapter to carList and
 * builds the service list. The tap handler writes selectedType, which onNextClick reads.
 */
package com.renmedor.newterritory.ui.server;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.model.Server;
import com.renmedor.newterritory.ui.common.adapter.CarAdapter;
import com.renmedor.newterritory.ui.common.adapter.ServiceAdapter;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.ui.map.PinActivity;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ServerHomeActivity extends BaseActivity  {

    /**
     * Starts empty and this class never adds to it, so the car list shows only what CarAdapter
     * holds.
     */
    List<String> carNames;
    RecyclerView carList;
    RecyclerView serviceList;

    CarAdapter carAdapter;
    ServiceAdapter serviceAdapter;

    /**
     * Sent unchanged if no row is tapped; a tap replaces it with position + 1, so the first row
     * gives 1 and the second gives 2.
     */
    int selectedType = 1; // 当前选中的服务类型. 1: 故障； 2: 快修

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        carList = findViewById(R.id.rcv_car);
        serviceList = findViewById(R.id.rcv_server);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        carNames = new ArrayList<>();

        carAdapter = new CarAdapter(carNames);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBarWithText("车主服务", R.mipmap.back, "全部订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击“全部订单”跳转
                Intent intent = new Intent(ServerHomeActivity.this, AllOrderActivity.class);
                startActivity(intent);
            }
        });

        initScreenMetrics();

        initServiceList();
    }

    // 初始化车辆列表
    private void initScreenMetrics() {
        LinearLayoutManager pondLayoutManager = new LinearLayoutManager(this);
        pondLayoutManager.b(LinearLayoutManager.VERTICAL);
        pondLayoutManager.c(true);
        pondLayoutManager.d(true);
        // Relies on initView having already created carAdapter.
        carList.setLayoutManager(pondLayoutManager);
        carList.setHasFixedSize(true);
        // With nested scrolling off, the list does not take part in nested scroll dispatch with
        // its parent.
        carList.setNestedScrollingEnabled(false);
        carList.setAdapter(carAdapter);
    }

    /**
     * 点击“下一步”，携带所选服务类型跳转到地图页面
     */
    public void onNextClick(View view) {
        Intent intent = new Intent(this, PinActivity.class);
        // Carries the current selectedType under the key "type".
        intent.putExtra("type", selectedType);
        startActivity(intent);
    }

    private void initServiceList() {
        // Rows are hard-coded, and their order fixes the position-to-type mapping used by the tap
        // handler; the setType values below do not feed selectedType.
        List<Server> data = new ArrayList<>();

        Server server = new Server();
        server.setType(2);
        server.setTitle("故障");
        server.setContent("适用于轻微故障，如车灯不亮、电动机锁死等可现场维修的情况");
        server.setTips("服务管家上门服务\n服务管家现场维修车辆");
        data.add(server);

        server = new Server();
        server.setType(3);
        server.setTitle("快修");
        server.setContent("适用于抛锚等严重故障需要送店维修的情况");
        server.setTips("服务管家上门取车\n管家送车至就近的服务中心维修\n维修后上门送车或由车主自提");
        data.add(server);

        serviceAdapter = new ServiceAdapter(data);
        LinearLayoutManager pondLayoutManager = new LinearLayoutManager(this);
        pondLayoutManager.b(LinearLayoutManager.VERTICAL);
        pondLayoutManager.c(true);
        pondLayoutManager.d(true);
        serviceList.setLayoutManager(pondLayoutManager);
        serviceList.setHasFixedSize(true);
        serviceList.setNestedScrollingEnabled(false);
        serviceList.setAdapter(serviceAdapter);

        serviceAdapter.a(new com.a.a.a.a.a_2.b_2() {
            @Override
            public void a(com.a.a.a.a.a_2 adapter, View view, int position) {
                // Example: tapping the second row (position 1) sets selectedType to 2 and marks
                // row 1 as selected in the adapter.
                selectedType = position +  1;
                serviceAdapter.setSelectedPosition(position);
                serviceAdapter.c();
            }
        });
    }
}
