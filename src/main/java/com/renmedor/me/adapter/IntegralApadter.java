/*
 * Shows one points record per row. The value is signed and coloured from the record type, and the
 * type name and creation date fill the other fields.
 */
package com.renmedor.me.adapter;

import android.support.annotation.Nullable;

import com.renmedor.baselib.utils.TimeUtils;
import com.renmedor.me.R;
import com.renmedor.me.entity.integral.IntegralEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 积分适配器
 */

public class IntegralApadter extends BaseQuickAdapter<IntegralEntity, BaseViewHolder> {

    public IntegralApadter(@Nullable List<IntegralEntity> data) {
        super(R.layout.me_item_integral, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralEntity item) {
        // Type "1" shows the value with "+" in me_color_28cc82, and "2" shows it with "-" in
        // me_color_999999. Any other type leaves the value text and colour untouched, so a reused
        // row keeps what the previous record set.
        if (item.getType().equals("1")){
            helper.setText(R.id.me_item_integral_value,"+"+String.valueOf(item.getCurrentValue()));
            helper.setTextColor(R.id.me_item_integral_value,mContext.getResources().getColor(R.color.me_color_28cc82));
        }else if (item.getType().equals("2")){
            helper.setText(R.id.me_item_integral_value,"-"+String.valueOf(item.getCurrentValue()));
            helper.setTextColor(R.id.me_item_integral_value,mContext.getResources().getColor(R.color.me_color_999999));
        }
        helper.setText(R.id.me_item_integral_name, item.getTypeName());
        // The creation time is given as millis and formatted with Y_M_D_FORMAT.
        helper.setText(R.id.me_item_integral_time, TimeUtils.millis2String(item.getCreateTime(), TimeUtils.Y_M_D_FORMAT));


    }
}
