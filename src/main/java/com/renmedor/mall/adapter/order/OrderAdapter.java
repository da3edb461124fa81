/*
 * Builds one order-list row for each MallOrderDetailEntity: the order number, a product sub-list
 * handed to MallOrderListLayout, a status label and an optional insurance block. The label depends
 * on both orderType and status. Type "0" has five status cases, and its paid case splits on
 * payType, while every other type has four. Evaluation clicks from the nested layout get the order
 * id, number, a type code and the row position added before they go to this adapter's listener.
 * Other taps use BaseQuickAdapter child-click ids that are registered at the end of convert.
 */
package com.renmedor.mall.adapter.order;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.order.MallOrderDetailEntity;
import com.renmedor.mall.widget.MallOrderListLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<MallOrderDetailEntity, BaseViewHolder> {


    public OrderAdapter(@Nullable List<MallOrderDetailEntity> data) {
        super(R.layout.mall_item_order, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MallOrderDetailEntity item) {
        helper.setText(R.id.mall_order_orderno, "订单编号：" + item.getOrderNo());
        MallOrderListLayout layout = (MallOrderListLayout) helper.getView(R.id.mall_order_layout);
        // Without product details, the layout still gets setData with null and the order's type
        // and status, then it is hidden, so the previous order's products are not left showing.
        if (item.getProductDetail() != null) {
            layout.setData(item.getProductDetail(), item.getOrderType(), item.getStatus());
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setData(null, item.getOrderType(), item.getStatus());
            layout.setVisibility(View.GONE);
        }

        layout.setOrderLayoutListener(new MallOrderListLayout.onOrderLayoutListener() {
            @Override
            public void onClickEvaluation(boolean isEvaluation, int IssueCount, String productInfo, int pCount) {
                // Order type "0" becomes code 2 and any other type becomes 1, so "3" sends 1. The
                // position is read at click time from getAdapterPosition.
                if (orderLayoutListener != null)
                    orderLayoutListener.onClickEvaluation(isEvaluation, item.getOrderId(), item.getOrderNo(), "0".equals(item.getOrderType()) ? 2 : 1, IssueCount, productInfo, helper.getAdapterPosition(), pCount);
            }

        });
        TextView orderStatus = helper.getView(R.id.mall_order_status);
        TextView toEvaluation = helper.getView(R.id.mall_order_toevaluation);
        // equals is called on getOrderType() here, so orderType has to be non-null for this line,
        // even though the "0".equals check above accepts null.
        if (item.getOrderType().equals("0")) {

            // For type "0": 1 is awaiting payment, 3 is deposit paid with amount, 5 is paid in
            // full, 10 is completed and 2 is cancelled. Any other status sets neither the label
            // nor toEvaluation.
            if (item.getStatus() == 1) {
                orderStatus.setText("待付款");
                toEvaluation.setVisibility(View.GONE);
            } else if (item.getStatus() == 3) {
                setTextStyle("已付定金：¥" + TextUtils.format2Decimals(item.getAmount()), orderStatus);
                toEvaluation.setVisibility(View.GONE);
            } else if (item.getStatus() == 5) {
                // payType must be non-null. "0" shows orderAmount under the settled label, and any
                // other value shows amount under the paid label.
                if (item.getPayType().equals("0"))
                    setTextStyle("已结清：¥" + TextUtils.format2Decimals(item.getOrderAmount()), orderStatus);
                else
                    setTextStyle("已付款：¥" + TextUtils.format2Decimals(item.getAmount()), orderStatus);
                toEvaluation.setVisibility(View.GONE);
            } else if (item.getStatus() == 10) {
                orderStatus.setText("已完成");
                toEvaluation.setVisibility(View.GONE);
            } else if (item.getStatus() == 2) {
                orderStatus.setText("已取消");
                toEvaluation.setVisibility(View.GONE);
            }

        } else {
            // For other types: 1 is awaiting payment, 3 is paid with amount, 5 is completed and 2
            // is cancelled. There is no 10 case.
            if (item.getStatus() == 1) {
                orderStatus.setText("待付款");
                toEvaluation.setVisibility(View.GONE);
            } else if (item.getStatus() == 3) {
                setTextStyle("已付款：¥" + TextUtils.format2Decimals(item.getAmount()), orderStatus);
                toEvaluation.setVisibility(View.GONE);
            } else if (item.getStatus() == 5) {
                orderStatus.setText("已完成");
                toEvaluation.setVisibility(View.GONE);
            } else if (item.getStatus() == 2) {
                orderStatus.setText("已取消");
                toEvaluation.setVisibility(View.GONE);
            }
        }

        LinearLayout mInsurOrderLayout = helper.getView(R.id.mall_order_insur_layout);
        // The block is hidden first and shown only when an insurance order exists.
        mInsurOrderLayout.setVisibility(View.GONE);
        if (item.getInsurOrder() != null) {
            mInsurOrderLayout.setVisibility(View.VISIBLE);
            // The indemnify suite name is used when it is non-empty. Otherwise the insur suite
            // name is shown, even if that is empty too.
            if (!android.text.TextUtils.isEmpty(item.getInsurOrder().getIndemnifySuiteName())) {
                helper.setText(R.id.mall_order_insur_name, item.getInsurOrder().getIndemnifySuiteName());
            } else {
                helper.setText(R.id.mall_order_insur_name, item.getInsurOrder().getInsurSuiteName());
            }

            helper.setText(R.id.mall_order_insur_hint, item.getInsurOrder().getInsurCompanyName());

            // Pay statuses 0 and 1 show the pay price with ¥. Statuses 2 to 5 clear the amount
            // text, and any other value changes neither field.
            if (item.getInsurOrder().getPayStatus() == 0) {//待支付
                helper.setText(R.id.mall_order_insur_stats, "待支付")
                        .setText(R.id.mall_order_insur_number, "¥" + TextUtils.format2Decimals(item.getInsurOrder().getPayPrice()));
            } else if (item.getInsurOrder().getPayStatus() == 1) {//已付款
                helper.setText(R.id.mall_order_insur_stats, "已付款")
                        .setText(R.id.mall_order_insur_number, "¥" + TextUtils.format2Decimals(item.getInsurOrder().getPayPrice()));
            } else if (item.getInsurOrder().getPayStatus() == 2) {//已出单
                helper.setText(R.id.mall_order_insur_stats, "已出单")
                        .setText(R.id.mall_order_insur_number, "");
            } else if (item.getInsurOrder().getPayStatus() == 3) {//退保中
                helper.setText(R.id.mall_order_insur_stats, "退保中")
                        .setText(R.id.mall_order_insur_number, "");
            } else if (item.getInsurOrder().getPayStatus() == 4) {//已退保
                helper.setText(R.id.mall_order_insur_stats, "已退保")
                        .setText(R.id.mall_order_insur_number, "");
            } else if (item.getInsurOrder().getPayStatus() == 5) {//已关闭
                helper.setText(R.id.mall_order_insur_stats, "已关闭")
                        .setText(R.id.mall_order_insur_number, "");
            }

        } else {
            mInsurOrderLayout.setVisibility(View.GONE);
        }

        // These ids become child-click targets, handled through BaseQuickAdapter's item-child
        // click listener and kept apart from orderLayoutListener.
        helper.addOnClickListener(R.id.mall_order_lookorder)
                .addOnClickListener(R.id.mall_order_insur_look)
                .addOnClickListener(R.id.mall_order_layout)
                .addOnClickListener(R.id.mall_order_insur_layout);
    }


    /**
     * Gets the nested layout's evaluation click with the order's context added. Here orderType is
     * the 2 or 1 code, not the raw string.
     */
    public interface onOrderAdapterListenter {
        void onClickEvaluation(boolean isEvaluation, int orderId, String orderNo, int orderType, int issueCount, String productInfoCode, int position, int pCount);
    }

    /**
     * Public and may be null; evaluation clicks are dropped while it is unset.
     */
    public onOrderAdapterListenter orderLayoutListener;

    public void setOrderLayoutListener(onOrderAdapterListenter orderLayoutListener) {
        this.orderLayoutListener = orderLayoutListener;
    }

    // Colours the amount from the currency sign to the end of the text
    private void setTextStyle(String str, TextView orderStatus) {
        // For example, "已付款：¥12.50" gets a span from the index of ¥ to the end, so only "¥12.50"
        // is coloured. Every caller's text contains ¥. Without it, lastIndexOf gives -1 and
        // setSpan would throw.
        SpannableStringBuilder builder6 = new SpannableStringBuilder(str);
        ForegroundColorSpan span3 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.mall_main_font_28cc82));
        builder6.setSpan(span3, str.lastIndexOf("¥"), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderStatus.setMovementMethod(LinkMovementMethod.getInstance());
        orderStatus.setText(builder6);
    }
}
