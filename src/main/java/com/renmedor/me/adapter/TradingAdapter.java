/*
 * Row adapter for trading records over plain strings, inflating me_item_trading. convert sets no
 * views from the item, so each row shows the layout as inflated.
 */
package com.renmedor.me.adapter;

import android.support.annotation.Nullable;

import com.renmedor.me.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 交易记录适配器
 */

public class TradingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TradingAdapter(@Nullable List<String> data) {
        super(R.layout.me_item_trading, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
