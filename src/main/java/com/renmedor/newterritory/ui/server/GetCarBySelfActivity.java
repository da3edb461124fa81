/*
 * Shows where and when the current order's vehicle can be picked up and lets the user confirm the
 * self pickup. The order and user both come from the GApplication instance, not from the intent,
 * so each request needs an order stored there beforehand. initListener loads the store's phone,
 * opening time and address right away, and the detail link opens ServerStateActivity for the
 * order. Confirming the pickup sets status 12 on that order and returns RESULT_OK.
 */
package com.renmedor.newterritory.ui.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renmedor.newterritory.GApplication;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.api.OrderApi;
import com.renmedor.newterritory.http.HttpCallback;
import com.renmedor.newterritory.model.HttpResult;
import com.renmedor.newterritory.model.Order;
import com.renmedor.newterritory.model.StoreInfo;
import com.renmedor.newterritory.model.User;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.utils.ToastUtils;

public class GetCarBySelfActivity extends BaseActivity {

    private TextView addressView;
    private TextView phoneView;
    private TextView timeView;
    private TextView detailView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_car_by_self;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        addressView = findViewById(R.id.tv_address);
        phoneView = findViewById(R.id.tv_phone);
        timeView = findViewById(R.id.tv_time);
        detailView = findViewById(R.id.tv_fh_detail);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

        setTitleBar("待提车", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetCarBySelfActivity.this.finish();
            }
        }, null);

        // Store details are requested as soon as the listeners are set, so the loading indicator
        // appears when the screen opens.
        loadStoreInfo();

        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is read at tap time, so it is whatever GApplication holds then.
                // Without one, a toast is shown and nothing opens.
                Order order = GApplication.getInstance().getOrder();
                if (order == null) {
                    ToastUtils.show("未发现订单信息");
                } else {
                    Intent intent = new Intent(GetCarBySelfActivity.this,ServerStateActivity.class);
                    intent.putExtra("order_code",order.getCode());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Without a stored order it only shows a toast and makes no request. Otherwise the store
     * lookup is keyed by the user's uid and the order code.
     */
    private void loadStoreInfo() {
        User user = GApplication.getInstance().loadUser();
        Order order = GApplication.getInstance().getOrder();
        if (order == null) {
            ToastUtils.show("未发现订单信息");
        } else {
            showLoading();
            addDisposable(OrderApi.getStoreInfo(new HttpCallback<HttpResult<StoreInfo>>(GetCarBySelfActivity.this) {
                              @Override
                              public void onNext(HttpResult<StoreInfo> result) {
                                  onSuccess(result);
                              }

                              @Override
                              public void onError(String msg, int statusCode) {
                                  super.onError(msg, statusCode);
                              }

                              @Override
                              public void onSuccess(HttpResult<StoreInfo> result) {
                                  super.onSuccess(result);
                                  // All three fields come from the same content object and are
                                  // filled only on success. On error the text views keep their
                                  // layout text.
                                  phoneView.setText(result.getContent().getPhone());
                                  timeView.setText(result.getContent().getOpenTime());
                                  addressView.setText(result.getContent().getAddress());
                              }

                              @Override
                              public void onFinish() {
                                  dismissLoading();
                              }
                          }, user.getUid(), order.getCode()
            ));
        }
    }

    /**
     * Like loadStoreInfo, it needs a stored order; without one it only shows a toast. A successful
     * confirm updates the order's status before returning RESULT_OK and closing.
     */
    private void confirmSelfPickup() {
        User user = GApplication.getInstance().loadUser();
        Order order = GApplication.getInstance().getOrder();
        if (order == null) {
            ToastUtils.show("未发现订单信息");
        } else {
            showLoading();
            addDisposable(OrderApi.confirmPickup(new HttpCallback<HttpResult<Object>>(GetCarBySelfActivity.this) {
                              @Override
                              public void onNext(HttpResult<Object> result) {
                                  onSuccess(result);
                              }

                              @Override
                              public void onError(String msg, int statusCode) {
                                  super.onError(msg, statusCode);
                              }

                              @Override
                              public void onSuccess(HttpResult<Object> result) {
                                  super.onSuccess(result);
                                  ToastUtils.show("成功确认自提车辆");
                                  // Sets status 12 on the order returned by GApplication, and only
                                  // after the server has accepted the confirmation.
                                  GApplication.getInstance().getOrder().setStatus(12);
                                  setResult(Activity.RESULT_OK);
                                  finish();
                              }

                              @Override
                              public void onFinish() {
                                  dismissLoading();
                              }
                          }, user.getUid(), order.getCode()
            ));
        }
    }

    /**
     * Takes the clicked view but ignores it, and sends the pickup confirmation.
     */
    public void onSubmitClick(View view) {
        confirmSelfPickup();
    }

}
