/*
 * Lists vehicle mileage entries with a rank number, the allowance date, the distance in km and the
 * allowance in yuan, all set in one chained call.
 */
package com.renmedor.me.adapter;

import android.support.annotation.Nullable;

import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.baselib.utils.TimeUtils;
import com.renmedor.me.R;
import com.renmedor.me.entity.location.GetTotalVehicleMileageDataEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的里程 适配器
 */

public class MyMileageAdapter extends BaseQuickAdapter<GetTotalVehicleMileageDataEntity, BaseViewHolder> {

    public MyMileageAdapter(@Nullable List<GetTotalVehicleMileageDataEntity> data) {
        super(R.layout.me_item_mymileage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTotalVehicleMileageDataEntity item) {
        // The rank is the row's adapter position plus one, so the first row reads "1". It follows
        // list order, not any field of the entity. Mileage and allowance go through
        // format2Decimals before the unit is appended.
        helper.setText(R.id.me_item_ranking_rank, (helper.getAdapterPosition() + 1) + "").setText(R.id.me_item_ranking_time, TimeUtils.millis2String(item.getAllowanceDate(), TimeUtils.Y_M_D_FORMAT)).setText(R.id.me_item_ranking_m, TextUtils.format2Decimals(item.getMileage()) + "km").setText(R.id.me_item_ranking_a, TextUtils.format2Decimals(item.getAllowance()) + "元");
    }
}
