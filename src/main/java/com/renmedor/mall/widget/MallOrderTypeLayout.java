/*
 * Draws a five-stage order progress bar, with one image per stage and connector lines between the
 * stages. `setType` walks backward from the final stage and greys every stage after the given one.
 * Each step swaps the stage image to the `_u` resource and paints its left connector and the
 * previous stage's right connector `E8E8E8`. `initView` must have looked up all the views before
 * `setType` runs.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.mall.R;

public class MallOrderTypeLayout extends LinearLayout {
    /**
     * 订单状态图片
     */
    private ImageView complete_topay, complete_pay_deposit, complete_pay,
            complete_confirm, complete_clinch_deal;
    /**
     * 左线
     */
    private TextView left_clinch_deal, left_confirm, left_pay, left_pay_deposit;
    /**
     * 右线
     */
    private TextView right_confirm, right_pay, right_topay, right_pay_deposit;

    /**
     * Greys out every stage after the given one, starting from the last stage.
     */
    public void setType(TYPE type) {
        // The final stage greys nothing, so a completed order keeps the layout's default look.
        if (type == TYPE.CLINCH_DEAL) {
            return;
        }
        // 已完成
        complete_clinch_deal.setImageResource(R.mipmap.mall_ic_eorder_complete_u);
        left_clinch_deal.setBackgroundColor(getResources().getColor(R.color.mall_color_E8E8E8));
        right_confirm.setBackgroundColor(getResources().getColor(R.color.mall_color_E8E8E8));
        // Worked example: for `PAY`, the steps for `CLINCH_DEAL` and `CONFIRM` run and the method
        // returns before the `PAY` stage changes. For `TO_PAY`, all four later stages are greyed.
        // `complete_topay` is never changed. Nothing is restored, so calling again with a later
        // type leaves earlier grey in place.
        if (type == TYPE.CONFIRM) {
            return;
        }
        // 待确认
        complete_confirm.setImageResource(R.mipmap.mall_ic_eorder_complete_u);
        left_confirm.setBackgroundColor(getResources().getColor(R.color.mall_color_E8E8E8));
        right_pay.setBackgroundColor(getResources().getColor(R.color.mall_color_E8E8E8));
        if (type == TYPE.PAY) {
            return;
        }
        // 已付款
        complete_pay.setImageResource(R.mipmap.mall_ic_eorder_complete_u);
        left_pay.setBackgroundColor(getResources().getColor(R.color.mall_color_E8E8E8));
        right_pay_deposit.setBackgroundColor(getResources().getColor(R.color.mall_color_E8E8E8));
        if (type == TYPE.PAY_DEPOSIT) {
            return;
        }
        // 已付定金
        complete_pay_deposit.setImageResource(R.mipmap.mall_ic_eorder_complete_u);
        left_pay_deposit.setBackgroundColor(getResources().getColor(R.color.mall_color_E8E8E8));
        right_topay.setBackgroundColor(getResources().getColor(R.color.mall_color_E8E8E8));
        if (type == TYPE.TO_PAY) {
            return;
        }
    }


    public MallOrderTypeLayout(Context context) {
        this(context, null);
    }

    public MallOrderTypeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallOrderTypeLayout(Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_eorder, this);
        // 未付款
        complete_topay = (ImageView) findViewById(R.id.mall_eorder_complete_topay);
        right_topay = (TextView) findViewById(R.id.mall_eorder_complete_right_topay);
        // 已付定金
        left_pay_deposit = (TextView) findViewById(R.id.mall_eorder_complete_left_pay_deposit);
        complete_pay_deposit = (ImageView) findViewById(R.id.mall_eorder_complete_pay_deposit);
        right_pay_deposit = (TextView) findViewById(R.id.mall_eorder_complete_right_pay_deposit);
        // 已付款
        left_pay = (TextView) findViewById(R.id.mall_eorder_complete_left_pay);
        complete_pay = (ImageView) findViewById(R.id.mall_eorder_complete_pay);
        right_pay = (TextView) findViewById(R.id.mall_eorder_complete_right_pay);
        // 待确认
        left_confirm = (TextView) findViewById(R.id.mall_eorder_complete_left_confirm);
        complete_confirm = (ImageView) findViewById(R.id.mall_eorder_complete_confirm);
        right_confirm = (TextView) findViewById(R.id.mall_eorder_complete_right);
        // 已完成
        left_clinch_deal = (TextView) findViewById(R.id.mall_eorder_complete_left_clinch_deal);
        complete_clinch_deal = (ImageView) findViewById(R.id.mall_eorder_complete_clinch_deal);

    }

    /**
     * The declaration order follows the stage order in the view. `setType` checks these values in
     * reverse, from `CLINCH_DEAL` down to `TO_PAY`.
     */
    public enum TYPE {
        TO_PAY,
        PAY_DEPOSIT,
        PAY,
        CONFIRM,
        CLINCH_DEAL
    }

}
