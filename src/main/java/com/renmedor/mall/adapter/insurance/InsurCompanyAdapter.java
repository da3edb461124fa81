/*
 * Lists InsurCompanyEntity rows in the mall_item_insurcompany layout, and binding sets only the
 * name text.
 */
package com.renmedor.mall.adapter.insurance;

import android.support.annotation.Nullable;

import com.renmedor.mall.R;
import com.renmedor.mall.entity.car.installment.InsurCompanyEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InsurCompanyAdapter extends BaseQuickAdapter<InsurCompanyEntity, BaseViewHolder> {

    public InsurCompanyAdapter(@Nullable List<InsurCompanyEntity> data) {
        super(R.layout.mall_item_insurcompany, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsurCompanyEntity item) {
        // The name is the only per-row state, so a recycled view needs no other reset.
        helper.setText(R.id.mall_insurcompany_name, item.getName());
    }

}
