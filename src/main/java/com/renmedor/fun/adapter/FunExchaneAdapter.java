/*
 * Binds each E-coin shop product to a cell with its name, its price and a picture loaded from
 * imgUrl.
 */
package com.renmedor.fun.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.fun.R;
import com.renmedor.fun.entity.ExchangeEntity;
import com.renmedor.fun.utils.FunPicassoLoader;

import java.util.List;

/**
 * The E-coin shop's products: picture, name and price in E-coins.
 */
public class FunExchaneAdapter extends BaseQuickAdapter<ExchangeEntity, BaseViewHolder> {
    public FunExchaneAdapter(int layoutResId, @Nullable List<ExchangeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeEntity item) {
        helper.setText(R.id.fun_good_name, item.getProductName())
                .setText(R.id.fun_good_price, item.getPrice() + "E币");
        FunPicassoLoader.load(item.getImgUrl(), helper.getView(R.id.fun_good_img));
    }
}
