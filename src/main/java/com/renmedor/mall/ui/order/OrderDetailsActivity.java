/*
 * Shows the detail of one product order: a header with status, receiver, address and courier, a
 * list of products, and a footer with the total. onInitData reads the order id and number from the
 * intent and creates the adapter over an empty list. onInitView then attaches the header and
 * footer, whose inner views are cached in fields, and requests the detail. The reply fills those
 * cached views and the product list and sets the status display. The pay bar offers cancel, which
 * asks for confirmation before sending a cancel request, and pay, which hands the stored amount to
 * PayActivity.
 */
package com.renmedor.mall.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.Config;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.adapter.order.OrderDetailAdapter;
import com.renmedor.mall.entity.order.GoodsDetailEntity;
import com.renmedor.mall.entity.order.MallProductOrderDetailEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.order.CancelOrderApi;
import com.renmedor.mall.network.api.order.QueryProductOrderDetailApi;
import com.renmedor.mall.ui.pay.PayActivity;
import com.renmedor.mall.widget.MallOrderTypeLayout;
import com.renmedor.mall.widget.popupwindow.ConfirmPopupWindow;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mall/OrderDetailsActivity")
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R2.id.mall_order_cancel)
    TextView mOrderCancel;
    @BindView(R2.id.mall_order_next)
    TextView mOrderNext;
    @BindView(R2.id.mall_order_paylayout)
    LinearLayout mOrderPaylayout;
    @BindView(R2.id.mall_order_details_recyclerview)
    RecyclerView mRecyclerview;
    private MallOrderTypeLayout mTypelayout;
    private LinearLayout mTypelinearlayout;
    private TextView mTypetext;
    private LinearLayout userlayout;
    private TextView addres;
    private TextView phone;
    private TextView ordernumber;
    private TextView ordertime;
    private TextView consignee;
    private LinearLayout courierlayout;
    private TextView courier;
    private TextView courierNumber;
    /**
     * Backing list given to the adapter; the reply swaps its contents through setNewData.
     */
    private List<MallProductOrderDetailEntity> lists;
    private OrderDetailAdapter adapter;
    private TextView mTotalPrice;
    /**
     * Defaults to 0 when the intent carries no "id" extra; that value is still sent in the detail
     * and cancel requests.
     */
    private int mOrderId;
    private String mOrderNo;
    /**
     * Amount sent to payment, taken from getAmount in the reply; it stays 0.0 if pay is tapped
     * before the reply arrives.
     */
    private double price;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_order_details;
    }

    /**
     * Uses the adapter created in onInitData. Header and footer must be added before
     * onQueryOrderDetail, because its callback writes into the views they cache.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("订单信息");
        adapter.addHeaderView(getOrderTitle());
        adapter.addFooterView(getOrderPrice());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.setAdapter(adapter);
        onQueryOrderDetail();
    }

    @Override
    protected void onInitData() {
        // Without an intent both order id and number keep their defaults of 0 and null.
        if (getIntent() != null) {
            mOrderId = getIntent().getIntExtra("id", 0);
            mOrderNo = getIntent().getStringExtra("No");
        }
        lists = new ArrayList<>();
        adapter = new OrderDetailAdapter(lists);
    }

    /**
     * Maps the server status to the status banner and pay bar: 5 and 3 show the banner and hide
     * the pay bar, 1 shows both and hides the courier block, and 2 hides both and shows the
     * cancelled text instead. Any other value leaves the views as inflated.
     */
    public void onUpdateStatus(int status) {
        switch (status) {
            case 5://完成
                mTypelayout.setType(MallOrderTypeLayout.TYPE.CLINCH_DEAL);
                mTypelayout.setVisibility(View.VISIBLE);
                mOrderPaylayout.setVisibility(View.GONE);
                break;
            case 1://未支付
                mTypelayout.setType(MallOrderTypeLayout.TYPE.TO_PAY);
                mTypelayout.setVisibility(View.VISIBLE);
                mOrderPaylayout.setVisibility(View.VISIBLE);
                courierlayout.setVisibility(View.GONE);
                break;
            case 3://已支付
                mTypelayout.setType(MallOrderTypeLayout.TYPE.PAY);
                mTypelayout.setVisibility(View.VISIBLE);
                mOrderPaylayout.setVisibility(View.GONE);
                break;
            case 2://已取消
                mTypelayout.setVisibility(View.GONE);
                mOrderPaylayout.setVisibility(View.GONE);
                mTypetext.setText("订单已取消");
                mTypelinearlayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Inflates the header and caches its views in fields; every later update goes through these
     * fields, so this must be the one header given to the adapter.
     */
    public View getOrderTitle() {
        View view = View.inflate(this, R.layout.mall_view_orderdetail_title, null);
        mTypelayout = (MallOrderTypeLayout) view.findViewById(R.id.mall_order_details_typelayout);
        mTypelinearlayout = (LinearLayout) view.findViewById(R.id.mall_order_details_typelinearlayout);
        mTypetext = (TextView) view.findViewById(R.id.mall_order_details_typetext);
        userlayout = (LinearLayout) view.findViewById(R.id.mall_order_details_userlayout);
        addres = (TextView) view.findViewById(R.id.mall_order_details_addres);
        phone = (TextView) view.findViewById(R.id.mall_order_details_phone);
        ordernumber = (TextView) view.findViewById(R.id.mall_order_details_ordernumber);
        ordertime = (TextView) view.findViewById(R.id.mall_order_details_ordertime);
        consignee = (TextView) view.findViewById(R.id.mall_order_details_consignee);
        courierlayout = (LinearLayout) view.findViewById(R.id.mall_order_details_courierlayout);
        courier = (TextView) view.findViewById(R.id.mall_order_details_courier);
        courierNumber = (TextView) view.findViewById(R.id.mall_order_details_couriernumber);
        return view;
    }

    /**
     * Same as getOrderTitle for the footer, whose only cached view is the total price text.
     */
    public View getOrderPrice() {
        View view = View.inflate(this, R.layout.mall_view_orderdetail_price, null);
        mTotalPrice = (TextView) view.findViewById(R.id.mall_order_detail_totalprice);
        return view;
    }


    /**
     * Cancel only shows a confirmation popup and the request is sent from its confirm button; pay
     * passes the order id as a string together with the stored price.
     */
    @OnClick({R2.id.mall_order_cancel, R2.id.mall_order_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mall_order_cancel) {//取消订单
            new ConfirmPopupWindow(this)
                    .setTitle("确定取消订单？")
                    .setNext("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onCancelOrder();
                        }
                    }).setCancel("取消")
                    .showPopupWindow();
        } else if (id == R.id.mall_order_next) {//付款
            PayActivity.onToPay(String.valueOf(mOrderId),1,true, price, Config.SERVICE.MALL_PRODUCT);
        }
    }

    /**
     * Sends a cancel for the stored id and number with type 1; on success it shows a toast and
     * closes the screen.
     */
    private void onCancelOrder() {
        CancelOrderApi api = new CancelOrderApi(this);
        api.setOrderid(mOrderId);
        api.setOrderNo(mOrderNo);
        api.setType(1);
        api.setBaseCallBack(new MallCallBack() {
            @Override
            protected void onSuccess(Object object) {
                ToastUtils.showShort("取消成功");
                finish();
            }
        }).ToHttp();
    }

    /**
     * Shows the loading indicator first; onComplete hides it again after the request ends.
     */
    private void onQueryOrderDetail() {
        onShowLoading();
        QueryProductOrderDetailApi api = new QueryProductOrderDetailApi(this);
        api.setOrderid(mOrderId);
        api.setType(1);
        api.setBaseCallBack(new MallCallBack<GoodsDetailEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(GoodsDetailEntity data) {
                // Status is applied first, so the courier visibility set further down overrides
                // what onUpdateStatus did for status 1.
                onUpdateStatus(data.getState());
                // The displayed total comes from getOrderAmount, while the amount kept for payment
                // comes from a different field, getAmount.
                mTotalPrice.setText("¥" + TextUtils.format2Decimals(data.getOrderAmount()) + "元");
                price = data.getAmount();
                ordertime.setText("下单时间：" + data.getCreateTime());
                ordernumber.setText("订单号：" + data.getOrderNo());
                adapter.setNewData(data.getProductList());
                consignee.setText("收货人：" + Verifier.existence(data.getName()));
                phone.setText("联系方式：" + Verifier.existence(data.getPhone()));
                // A pick type of 1 labels the address as the delivery address; any other value
                // labels it as the pickup store.
                if (data.getPickType() == 1) {
                    addres.setText("收货地址：" + Verifier.existence(data.getAddress()));
                } else {
                    addres.setText("提货门店：" + Verifier.existence(data.getAddress()));
                }

                // The courier block is shown only when a logistics company is present, and
                // otherwise hidden, whatever the status.
                if (!android.text.TextUtils.isEmpty(data.getLogistics())) {
                    courier.setText("快递公司：" + Verifier.existence(data.getLogistics()));
                    courierNumber.setText("快递单号：" + Verifier.existence(data.getTrackingNumber()));
                    courierlayout.setVisibility(View.VISIBLE);
                } else {
                    courierlayout.setVisibility(View.GONE);
                }
            }
        }).ToHttp();
    }
}
