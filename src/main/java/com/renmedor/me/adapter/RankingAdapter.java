/*
 * Fills each ranking row with a rank number, a nickname and mileage.
 */
package com.renmedor.me.adapter;

import android.support.annotation.Nullable;

import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.me.R;
import com.renmedor.me.entity.ranking.TopUserEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 排行榜适配器
 */

public class RankingAdapter extends BaseQuickAdapter<TopUserEntity, BaseViewHolder> {

    public RankingAdapter(@Nullable List<TopUserEntity> data) {
        super(R.layout.me_item_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopUserEntity item) {
        // The rank is the adapter position plus one, so the order shown is whatever order the data
        // list already has. The mileage passes through format2Decimals and gets a "km" suffix.
        helper.setText(R.id.me_item_ranking_number, (helper.getAdapterPosition() + 1) + "").setText(R.id.me_item_ranking_username, item.getNickname()).setText(R.id.me_item_ranking_userm, TextUtils.format2Decimals(item.getMileage()) + "km");
    }
}
