/*
 * Shows one insurance order, fetched by the order number from the intent, and lets an unpaid order
 * go to payment. onInitData reads "orderNo" and onInitView starts the detail query. The query's
 * success handler fills the labels, the description rows and the pay area. It also stores mOrderId
 * and mPayPrice for the next button.
 */
package com.renmedor.mall.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.Config;
import com.renmedor.baselib.utils.TimeUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.Entity.order.InsurOrderDetailEntity;
import com.renmedor.mall.Entity.order.InsurServiceEntity;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.order.QueryInsurOrderDetailApi;
import com.renmedor.mall.ui.pay.PayActivity;
import com.renmedor.mall.widget.MallItemDetailView;

import java.util.List;

@Route(path = "/mall/InsurOrderDetailActivity")
public class InsurOrderDetailActivity extends BaseActivity {

    @BindView(R2.id.mall_insur_rder_details_ordernumber)
    TextView mOrderNumber;
    @BindView(R2.id.mall_insur_order_details_ordertime)
    TextView mOrderTime;
    @BindView(R2.id.mall_insur_order_details_purchase)
    TextView mall_insur_order_details_purchase;
    @BindView(R2.id.mall_insur_order_details_name)
    TextView mInsurName;
    @BindView(R2.id.mall_insur_order_details_describelayout)
    LinearLayout mDescribeLayout;
    @BindView(R2.id.mall_insur_order_details_CompanyName)
    TextView mCompanyName;
    @BindView(R2.id.mall_insur_order_details_price)
    TextView mPrice;
    @BindView(R2.id.mall_insur_order_details_pricelayout)
    LinearLayout mPriceLayout;
    @BindView(R2.id.mall_insur_order_paylayout)
    LinearLayout mPayLayout;

    /**
     * From the "orderNo" extra; it is the only input to the detail query.
     */
    private String mOrderNo;

    /**
     * The order id and pay price from the last successful query, passed to PayActivity. They stay
     * null and 0.0 until the query returns.
     */
    private String mOrderId;
    private double mPayPrice;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_insur_order_detail;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("保险订单详情");
        onQueryDetail();
    }

    @Override
    protected void onInitData() {
        Intent intent = getIntent();
        mOrderNo = intent.getStringExtra("orderNo");
    }

    @OnClick({R2.id.mall_insur_order_cancel, R2.id.mall_insur_order_next})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Only the next button starts payment, using the order id and price stored by the query.
        if (viewId == R.id.mall_insur_order_next) {
            PayActivity.onToPay(mOrderId, 4, true, mPayPrice, Config.SERVICE.INSUR);
        }
    }

    private void onQueryDetail() {
        onShowLoading();
        QueryInsurOrderDetailApi api = new QueryInsurOrderDetailApi(this);
        api.setOrderNo(mOrderNo);
        api.setBaseCallBack(new MallCallBack<InsurOrderDetailEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(InsurOrderDetailEntity o) {
                mOrderId = String.valueOf(o.getId());
                mPayPrice = o.getPayPrice();
                mOrderNumber.setText("订单号：" + o.getOrderNo());
                // createTime is a string of epoch milliseconds, parsed to long before formatting.
                mOrderTime.setText("下单时间：" + TimeUtils.millis2String(Long.parseLong(o.getCreateTime())));
                // A non-empty indemnify suite name picks that suite and its service list.
                // Otherwise the insur suite name and its real-suite list are shown.
                if (!TextUtils.isEmpty(o.getIndemnifySuiteName())) {
                    mInsurName.setText(o.getIndemnifySuiteName());
                    onAddDescribe(o.getListUindemnifyService());
                    // The description is drawn before the list is replaced, so its rows show the
                    // services. After this a non-null list holds only one "现价" entry carrying the
                    // formatted pay price.
                    if (o.getListUindemnifyService() != null) {
                        o.getListUindemnifyService().clear();
                        o.getListUindemnifyService().add(new InsurServiceEntity(com.renmedor.baselib.utils.TextUtils.format2Decimals(o.getPayPrice()), "现价"));
                    }
                    // Both branches hide the price breakdown and the purchase label, so only
                    // mPrice shows the amount.
                    mPriceLayout.setVisibility(View.GONE);
                    mall_insur_order_details_purchase.setVisibility(View.GONE);
                } else {
                    mInsurName.setText(o.getInsurSuiteName());
                    onAddDescribe(o.getListUinsurSuiteReal());
                    mall_insur_order_details_purchase.setVisibility(View.GONE);
                    mPriceLayout.setVisibility(View.GONE);
                }
                mCompanyName.setText(o.getInsurCompanyName());
                mPrice.setText(com.renmedor.baselib.utils.TextUtils.format2Decimals(o.getPayPrice()) + "");
                // The pay area appears only for pay status "0"; any other status hides it.
                if (Verifier.existence(o.getPayStatus()).equals("0")) {
                    mPayLayout.setVisibility(View.VISIBLE);
                } else {
                    mPayLayout.setVisibility(View.GONE);
                }
            }
        }).ToHttp();
    }

    /**
     * Replaces the description rows with one grey 12sp label per service name. A null list returns
     * early and leaves the old rows in place.
     */
    private void onAddDescribe(List<InsurServiceEntity> list) {
        if (list == null) {
            return;
        }
        mDescribeLayout.removeAllViews();
        for (InsurServiceEntity entity : list) {
            TextView textView = new TextView(this);
            textView.setText(Verifier.existence(entity.getName()));
            textView.setTextSize(12f);
            textView.setTextColor(getResources().getColor(R.color.mall_font_999999));
            mDescribeLayout.addView(textView);
        }
    }

    private void onAddView(List<InsurServiceEntity> list) {
        if (list == null) {
            return;
        }
        mPriceLayout.removeAllViews();
        for (InsurServiceEntity entity : list) {
            MallItemDetailView view = new MallItemDetailView(this);
            view.setName(entity.getName());
            view.setPrice(entity.getPrice() + "元");
            mPriceLayout.addView(view);
        }
    }
}
