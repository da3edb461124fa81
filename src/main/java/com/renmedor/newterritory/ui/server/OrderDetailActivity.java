/*
 * Loads one order by the code passed in the "order_code" extra and shows its code, total, line
 * items, pay button and evaluation entry according to its status, and lets the user pay through
 * WeChat Pay or Alipay. loadOrder fetches the order into the shared order field and then calls
 * initScreenMetrics, which rebuilds the item adapter, triggers loadOrderItems and wires the click
 * listeners. onPayClick reads that same field to choose between cancelling and either payment
 * path. The payment callbacks, the Alipay handler and cancelOrder each end the same way: they
 * clear the application's current order, return RESULT_OK with the order type and code, and
 * finish. Returning from the evaluation screen with RESULT_OK reloads the order.
 */
package com.renmedor.newterritory.ui.server;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmedor.newterritory.GApplication;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.api.OrderApi;
import com.renmedor.newterritory.http.HttpCallback;
import com.renmedor.newterritory.model.HttpResult;
import com.renmedor.newterritory.model.Order;
import com.renmedor.newterritory.model.User;
import com.renmedor.newterritory.model.pay.AliPayInfo;
import com.renmedor.newterritory.model.pay.AliPayResult;
import com.renmedor.newterritory.model.pay.WXPayInfo;
import com.renmedor.newterritory.ui.common.adapter.OrderItemAdapter;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.utils.MoneyFormatter;
import com.renmedor.newterritory.utils.ToastUtils;
import com.renmedor.newterritory.utils.pay.AliPayHelper;
import com.renmedor.newterritory.utils.pay.WxPayCallbacks;
import com.renmedor.newterritory.utils.pay.WxPayHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Collection;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * 记账单编号
     */
    TextView orderCodeText;

    /**
     * 明细条目的展示Recycler
     */
    RecyclerView itemRecycler;

    /**
     * 实付费用
     */
    TextView feeText;

    /**
     * 支付按钮
     */
    TextView payText;

    /**
     * 微信支付选中对号
     */
    CheckBox wxpayCheck;

    /**
     * 支付宝支付选中对号
     */
    CheckBox alipayCheck;

    /**
     * 微信支付
     */
    LinearLayout wxpayLayout;

    /**
     * 支付宝支付
     */
    LinearLayout alipayLayout;

    /**
     * 用户评价
     */
    RelativeLayout evaluateLayout;

    /**
     * 评价分割线
     */
    View evaluateLine;

    /**
     * 评价文字
     */

    TextView evaluateText;

    /**
     * 评价图片
     */

    ImageView evaluateIcon;

    /**
     * 订单编号
     */
    String orderCode;

    /**
     * 订单
     */
    Order order;

    /**
     * 明细适配器
     */
    OrderItemAdapter orderItemAdapter;

    /**
     * 支付宝消息handler
     */
    private final int alipayResultWhat = 1;

    /**
     * 调用评价界面请求码
     */
    private final int evaluateRequestCode = 2;

    /**
     * 微信调用辅助类
     */
    WxPayHelper wxPayHelper;

    {
        // Built together with the activity; onPayClick uses this instance only to check whether
        // the WeChat client is installed, while startWxPay creates and initialises its own helper.
        wxPayHelper = new WxPayHelper();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The code read here is what initListener later passes to loadOrder; a missing extra
        // leaves it null, which loadOrder rejects with a toast and no request.
        orderCode = getIntent().getStringExtra("order_code");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All these views must be bound before the order request returns, because
        // initScreenMetrics, run from that asynchronous callback, writes to every one of them.
        orderCodeText = findViewById(R.id.tv_order_code);
        itemRecycler = findViewById(R.id.rlv_items);
        feeText = findViewById(R.id.tv_fee);
        payText = findViewById(R.id.tv_pay);
        alipayCheck = findViewById(R.id.cb_alipay);
        wxpayCheck = findViewById(R.id.cb_wxpay);
        alipayLayout = findViewById(R.id.llt_alipay);
        wxpayLayout = findViewById(R.id.llt_wxpay);
        evaluateLayout = findViewById(R.id.rlt_evaluate);
        evaluateLine = findViewById(R.id.view_line_evaluate);
        evaluateText = findViewById(R.id.tv_evaluate);
        evaluateIcon = findViewById(R.id.iv_evaluate);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        // Everything below the title bar waits for this request; the screen is only filled in once
        // a non-null order arrives.
        loadOrder(orderCode);
    }

    /**
     * 设置界面
     */
    private void initScreenMetrics() {
        // Runs after each successful loadOrder, so it can run more than once; it assumes order is
        // non-null and every view is already bound.
        orderCodeText.setText(order.getCode());
        //展示支付，修改支付
        if (order.getStatus() == 12 || order.getStatus() == 19
                || order.getStatus() == 35) {
            // Statuses 12, 19 and 35 get a visible, enabled pay button; status 40, and statuses
            // strictly between 19 and 22 or between 35 and 39, get a visible but disabled one; any
            // other status hides it.
            payText.setVisibility(View.VISIBLE);
            payText.setText("");
            payText.setEnabled(true);
        } else if (order.getStatus() == 40) {
            payText.setVisibility(View.VISIBLE);
            payText.setText("");
            payText.setEnabled(false);
        } else if ((order.getStatus() > 19 && order.getStatus() < 22)
                || (order.getStatus() > 35 && order.getStatus() < 39)) {
            payText.setVisibility(View.VISIBLE);
            payText.setText("");
            payText.setEnabled(false);
        } else {
            payText.setVisibility(View.GONE);
        }

        feeText.setText(MoneyFormatter.format(this.order.getAmountTotal()));

        // A fresh adapter with no data is created on every call, so a reload replaces the previous
        // item list instead of appending to it; loadOrderItems then fills this new instance.
        orderItemAdapter = new OrderItemAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemRecycler.setLayoutManager(layoutManager);
        // With no item animator, the rows added by loadOrderItems appear at once instead of
        // animating in.
        itemRecycler.setItemAnimator(null);
        itemRecycler.setAdapter(orderItemAdapter);
        // The item request is sent only after the new adapter is attached, because its callback
        // writes into orderItemAdapter.
        loadOrderItems();
        //展示评价区域
        if (order.getStatus() == 20 || order.getStatus() == 36) {
            // Statuses 20 and 36 show the entry in the green style and open the evaluation screen
            // for a result, so onActivityResult can reload the order when it returns with
            // RESULT_OK.
            evaluateLayout.setVisibility(View.VISIBLE);
            evaluateLine.setVisibility(View.VISIBLE);
            evaluateText.setText("");
            evaluateText.setTextColor(getResources().getColor(R.color.text_auth_code));
            evaluateIcon.setImageResource(R.mipmap.next_green);
            evaluateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The evaluation screen receives the order type, code and status as extras;
                    // the same three are sent in the gray branch below.
                    Intent intent = new Intent(OrderDetailActivity.this, EvaluateActivity.class);
                    intent.putExtra("type", order.getOrderType());
                    intent.putExtra("order_code", order.getCode());
                    intent.putExtra("status", order.getStatus());
                    startActivityForResult(intent, evaluateRequestCode);
                }
            });
        } else if (order.getStatus() == 21 || (order.getStatus() > 36 && order.getStatus() < 39)) {
            // Status 21 and statuses strictly between 36 and 39 show the entry in gray and open
            // the evaluation screen with plain startActivity, so coming back from it triggers no
            // reload.
            evaluateLayout.setVisibility(View.VISIBLE);
            evaluateLine.setVisibility(View.VISIBLE);
            evaluateText.setText("");
            evaluateText.setTextColor(getResources().getColor(R.color.theme_text_gray));
            evaluateIcon.setImageResource(R.mipmap.next);
            evaluateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, EvaluateActivity.class);
                    intent.putExtra("type", order.getOrderType());
                    intent.putExtra("order_code", order.getCode());
                    intent.putExtra("status", order.getStatus());
                    startActivity(intent);
                }
            });
        } else {
            evaluateLayout.setVisibility(View.GONE);
            evaluateLine.setVisibility(View.GONE);
        }
        wxpayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the order has a pay type above zero, the choice is locked and taps are
                // ignored; setStatusBarTransparent may check the matching box instead.
                if (order.getPayType() > 0) {
                    return;
                }
                // Otherwise the two boxes act as a single choice: with Alipay checked, tapping
                // WeChat checks WeChat and clears Alipay, and tapping an already checked WeChat
                // keeps it checked.
                if (wxpayCheck.isChecked()) {
                    alipayCheck.setChecked(false);
                } else {
                    wxpayCheck.setChecked(true);
                    alipayCheck.setChecked(false);
                }
            }
        });
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.getPayType() > 0) {
                    return;
                }
                // Mirror of the WeChat row: Alipay ends up checked and WeChat cleared.
                if (alipayCheck.isChecked()) {
                    wxpayCheck.setChecked(false);
                } else {
                    alipayCheck.setChecked(true);
                    wxpayCheck.setChecked(false);
                }
            }
        });

        // Runs after the pay-row listeners are installed, so a pay type already recorded on the
        // order is reflected in the boxes.
        setStatusBarTransparent();
    }

    /**
     * 调用评价界面返回结果监听
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for the evaluation request triggers a reload; a cancelled return or any
        // other request code leaves the screen as it is.
        if (requestCode == evaluateRequestCode && resultCode == RESULT_OK) {
            loadOrder(orderCode);
        }
    }

    /**
     * 按订单的支付方式设置支付选项的选中状态
     */
    private void setStatusBarTransparent() {
        // Does nothing before an order is loaded. For statuses 20, 21, 36, 37 and 38, pay type 1
        // checks Alipay and pay type 2 checks WeChat, clearing the other box; any other pay type
        // leaves both boxes untouched.
        if (this.order != null) {
            if (order.getStatus() == 20 || order.getStatus() == 21
                    || order.getStatus() == 36 || order.getStatus() == 37
                    || order.getStatus() == 38) {
                if (this.order.getPayType() == 1) {
                    wxpayCheck.setChecked(false);
                    alipayCheck.setChecked(true);
                } else if (this.order.getPayType() == 2) {
                    alipayCheck.setChecked(false);
                    wxpayCheck.setChecked(true);
                }

            }
        }
    }


    /**
     * 支付或删除
     *
     * @param view
     */
    public void onPayClick(View view) {

        // The user's uid is passed to both payment requests. The checks run in this order: missing
        // order, no network, zero total, then the selected method. With neither box checked, the
        // tap does nothing.
        User user = GApplication.getInstance().getUser();
        if (order == null) {
            ToastUtils.toast("未发现订单信息");
        } else if (!MoneyFormatter.isNetworkAvailable(this)) {
            ToastUtils.toast("网络不可用，请检查网络");
        } else if (order.getAmountTotal() == 0) {
            // A zero total goes to cancelOrder instead of a payment; its success path finishes the
            // screen in the same way a completed payment does.
            cancelOrder(order.getCode());
        } else if (wxpayCheck.isChecked()) {
            //微信支付
            if (wxPayHelper.isWxAppInstalled(this)) {
                payByWxpay(user.getUid(), order.getCode());
            } else {
                ToastUtils.toast("当前不支持微信支付，请先安装微信客户端");
            }
        } else if (alipayCheck.isChecked()) {
            //支付宝支付
            payByAlipay(user.getUid(), order.getCode());
        }
    }


    /**
     * 支付宝支付
     *
     * @param userId
     * @param orderCode
     */
    private void payByAlipay(long userId, String orderCode) {
        // Loading stays shown until onFinish. A non-null payload holds the server-signed order
        // details, which are handed to AliPayHelper together with payHandler, and payHandler
        // receives the outcome.
        showLoading();
        addDisposable(OrderApi.getAliPayInfo(new HttpCallback(this) {
            @Override
            public void onResult(Object o) {
                // onResult only casts the response and forwards it to onSuccess, where the payload
                // is checked; the other requests in this class follow the same pattern.
                HttpResult response = (HttpResult) o;
                onSuccess(response);
            }

            @Override
            public void onFailure(String hint, int code) {
                super.onFailure(hint, code);
            }

            @Override
            public void onSuccess(HttpResult result) {
                super.onSuccess(result);
                if (result.getContent() == null) {
                    ToastUtils.toast("未获取到支付信息");
                } else {
                    //调用支付宝支付
                    AliPayInfo info = (AliPayInfo) result.getContent();
                    AliPayHelper.pay(OrderDetailActivity.this, info.getOrderTypeName(), info.getOrderTypeName(),
                            info.getCode(), "", info.getSign(), payHandler);
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }, userId, orderCode));
    }

    /**
     * 微信支付
     *
     * @param userId    用户编号
     * @param orderCode 订单编号
     */
    private void payByWxpay(long userId, String orderCode) {
        // Fetches the prepay parameters for this user and order, copies each WXPayInfo field onto
        // the matching PayReq field and passes the request to startWxPay; a null payload only
        // shows a toast.
        showLoading();
        addDisposable(OrderApi.getWxPayInfo(new HttpCallback(this) {
            @Override
            public void onResult(Object o) {
                HttpResult response = (HttpResult) o;
                onSuccess(response);
            }

            @Override
            public void onFailure(String hint, int code) {
                super.onFailure(hint, code);
            }

            @Override
            public void onSuccess(HttpResult result) {
                super.onSuccess(result);
                if (result.getContent() == null) {
                    ToastUtils.toast("未获取到支付信息");
                } else {
                    //调用微信支付
                    WXPayInfo wxPayInfo = (WXPayInfo) result.getContent();
                    PayReq req = new PayReq();
                    req.appId = wxPayInfo.getAppid();
                    req.partnerId = wxPayInfo.getPaternerid();
                    req.prepayId = wxPayInfo.getPrepayid();
                    req.nonceStr = wxPayInfo.getNoncestr();
                    req.timeStamp = wxPayInfo.getTimestamp();
                    req.packageValue = wxPayInfo.getPackageValue();
                    req.sign = wxPayInfo.getSign();
                    startWxPay(req);
                }
            }

            @Override
            public void onFinish() {

                dismissLoading();
            }
        }, userId, orderCode));
    }

    /**
     * 开启微信支付
     *
     * @param req
     */
    public void startWxPay(PayReq req) {
        // A null request only shows the failure toast. Otherwise loading is shown again and stays
        // until the pay result listener runs; on success, the order is cleared from the
        // application, RESULT_OK is returned with the order type and code, and the screen
        // finishes.
        if (req == null) {
            ToastUtils.toast("微信支付调用失败");
        } else {
            showLoading();
            // A new helper is created and initialised for each payment, separate from the
            // wxPayHelper field.
            WxPayHelper wxPayHelper = new WxPayHelper();
            wxPayHelper.init(OrderDetailActivity.this);
            if (!wxPayHelper.pay(OrderDetailActivity.this, req, new WxPayCallbacks.PayResultListener() {
                @Override
                public void onPayResult(boolean isSuc) {
                    dismissLoading();
                    if (isSuc) {
                        ToastUtils.toast("微信支付成功");
                        GApplication.getInstance().setCurrentOrder(null);
                        Intent intent = new Intent();
                        intent.putExtra("type", order.getOrderType());
                        intent.putExtra("order_code", order.getCode());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.toast("");
                    }
                }
            })) {
                // A false return from pay shows the same failure toast as a null request.
                ToastUtils.toast("微信支付调用失败");
            }
        }
    }

    /**
     * 支付宝信息回调
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose what equals alipayResultWhat are handled, and others are
            // ignored; msg.obj must be a String or null, since it is cast before AliPayResult
            // parses it.
            switch (msg.what) {
                case alipayResultWhat:
                    AliPayResult payResult = new AliPayResult((String) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.toast("");
                        // The success path matches the WeChat one: it clears the current order,
                        // returns RESULT_OK with type and code, and finishes.
                        GApplication.getInstance().setCurrentOrder(null);
                        Intent intent = new Intent();
                        intent.putExtra("type", order.getOrderType());
                        intent.putExtra("order_code", order.getCode());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.toast("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败
                            ToastUtils.toast("");
                        }
                    }
                    break;
            }
        }

    };

    /**
     * 初始化明细
     */
    private void loadOrderItems() {
        // Needs order to be set. The items returned for this user and order are appended to
        // orderItemAdapter, which is the empty adapter initScreenMetrics has just created; no
        // loading indicator is shown for this request.
        User user = GApplication.getInstance().getUser();
        if (order == null) {
            ToastUtils.toast("未发现订单信息");
        } else {
            addDisposable(OrderApi.getOrderItems(new HttpCallback(this) {
                @Override
                public void onResult(Object o) {
                    HttpResult response = (HttpResult) o;
                    onSuccess(response);
                }

                @Override
                public void onFailure(String hint, int code) {
                    super.onFailure(hint, code);
                }

                @Override
                public void onSuccess(HttpResult result) {
                    super.onSuccess(result);
                    if (result.getContent() == null) {
                        ToastUtils.toast("");
                    } else {
                        orderItemAdapter.addData((Collection) result.getContent());
                    }
                }
            }, user.getUid(), order.getCode()));
        }
    }

    /**
     * 加载初始化记账单信息
     */
    private void loadOrder(String code) {
        // A null or empty code stops with a toast and sends no request.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast("未获取到订单编号");
        } else {
            User user = GApplication.getInstance().getUser();
            showLoading();
            addDisposable(OrderApi.getOrderDetail(new HttpCallback(this) {
                @Override
                public void onResult(Object o) {
                    HttpResult response = (HttpResult) o;
                    onSuccess(response);
                }

                @Override
                public void onFailure(String hint, int code) {
                    super.onFailure(hint, code);
                }

                @Override
                public void onSuccess(HttpResult result) {
                    super.onSuccess(result);
                    if (result.getContent() == null) {
                        ToastUtils.toast("未获取到订单信息");
                    } else {
                        // The fetched order replaces the field that every click handler reads; if
                        // the application holds a current order, only its status is synced to the
                        // fetched one.
                        order = (Order) result.getContent();
                        if (GApplication.getInstance().getCurrentOrder() != null) {
                            GApplication.getInstance().getCurrentOrder().setStatus(order.getStatus());
                        }
                        // Rendering happens only for a non-null payload; a null one leaves the
                        // earlier screen state unchanged.
                        initScreenMetrics();
                    }
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }
            }, user.getUid(), code));
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String code) {
        // Any successful response counts as a completed cancel: the current order is cleared and
        // RESULT_OK with the order type and code is returned before finishing.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast("未获取到订单编号");
        } else {
            User user = GApplication.getInstance().getUser();
            showLoading();
            addDisposable(OrderApi.cancelOrder(new HttpCallback(this) {
                @Override
                public void onResult(Object o) {
                    HttpResult response = (HttpResult) o;
                    onSuccess(response);
                }

                @Override
                public void onFailure(String hint, int code) {
                    super.onFailure(hint, code);
                }

                @Override
                public void onSuccess(HttpResult result) {
                    super.onSuccess(result);
                    ToastUtils.toast("");
                    GApplication.getInstance().setCurrentOrder(null);
                    Intent intent = new Intent();
                    intent.putExtra("type", order.getOrderType());
                    intent.putExtra("order_code", order.getCode());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }
            }, user.getUid(), code));
        }
    }
}
