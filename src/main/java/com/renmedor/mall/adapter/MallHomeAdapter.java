/*
 * Registers the home banner row layout for a list of strings but binds nothing, so each row shows
 * the layout exactly as inflated.
 */
package com.renmedor.mall.adapter;

import android.support.annotation.Nullable;

import com.renmedor.mall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallHomeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public MallHomeAdapter(@Nullable List<String> data) {
        super(R.layout.mall_item_home_banner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
