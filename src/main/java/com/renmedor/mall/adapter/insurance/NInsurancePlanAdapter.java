/*
 * Lists InsurancePlanEntity rows in the mall_item_ninsurance_plan layout and sets only the plan
 * name.
 */
package com.renmedor.mall.adapter.insurance;

import android.support.annotation.Nullable;

import com.renmedor.mall.R;
import com.renmedor.mall.entity.car.installment.InsurancePlanEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NInsurancePlanAdapter extends BaseQuickAdapter<InsurancePlanEntity, BaseViewHolder> {

    public NInsurancePlanAdapter(@Nullable List<InsurancePlanEntity> data) {
        super(R.layout.mall_item_ninsurance_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsurancePlanEntity item) {
        // The title is the only view changed per bind, so there are no listeners or state for
        // recycled rows to carry over.
        helper.setText(R.id.mall_item_insurance_title, item.getName());
    }

}
