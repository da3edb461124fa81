package com.renmedor.mall.adapter.insurance;

import android.content.Context;

import com.renmedor.mall.entity.car.installment.InstallmentEntity;

import java.util.List;

/**
 * First instalment spinner: one row per down-payment entry, showing its headStr.
 */
public class MallSpinnerAdapter extends InstalmentSpinnerAdapter<InstallmentEntity> {

    public MallSpinnerAdapter(List<InstallmentEntity> lists, Context context) {
        super(lists, context);
    }

    @Override
    protected String textOf(InstallmentEntity item) {
        return item.getHeadStr();
    }
}
