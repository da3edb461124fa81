/*
 * Binds each exchange record to a text-only row with the product and count, the E-coins spent and
 * the time.
 */
package com.renmedor.fun.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.fun.R;
import com.renmedor.fun.entity.ExchangeRecordEntity;

import java.util.List;

/**
 * The user's exchanges: product, count, E-coins paid and when.
 */
public class FunExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordEntity, BaseViewHolder> {
    public FunExchangeRecordAdapter(int layoutResId, @Nullable List<ExchangeRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordEntity item) {
        // For productName "Cup", exchangeNum 2 and ecoin 30, the row shows "Cup x2" and "-30E币".
        // The exchange time string is shown exactly as the server sent it, without any formatting.
        helper.setText(R.id.fun_good_name, item.getProductName() + " x" + item.getExchangeNum())
                .setText(R.id.fun_good_price, "-" + item.getEcoin() + "E币")
                .setText(R.id.fun_time, item.getExchangeTime());
    }
}
