package com.renmedor.mall.adapter.insurance;

import android.content.Context;

import com.renmedor.mall.entity.car.installment.NumEntity;

import java.util.List;

/**
 * Second instalment spinner: one row per term-count entry, showing its numStr.
 */
public class NumAdapter extends InstalmentSpinnerAdapter<NumEntity> {

    public NumAdapter(List<NumEntity> lists, Context context) {
        super(lists, context);
    }

    @Override
    protected String textOf(NumEntity item) {
        return item.getNumStr();
    }
}
