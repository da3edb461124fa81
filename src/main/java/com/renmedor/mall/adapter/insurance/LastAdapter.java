package com.renmedor.mall.adapter.insurance;

import android.content.Context;

import com.renmedor.mall.entity.car.installment.LastEntity;

import java.util.List;

/**
 * Third instalment spinner: one row per final-payment entry, showing its lastStr.
 */
public class LastAdapter extends InstalmentSpinnerAdapter<LastEntity> {

    public LastAdapter(List<LastEntity> lists, Context context) {
        super(lists, context);
    }

    @Override
    protected String textOf(LastEntity item) {
        return item.getLastStr();
    }
}
