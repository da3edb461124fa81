/*
 * Shows ProductDetailEntity product lines with a cover image, name, spec text, price and quantity,
 * and has no listeners of its own.
 */
package com.renmedor.mall.adapter.order;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.order.ProductDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderListViewAdapter extends BaseQuickAdapter<ProductDetailEntity, BaseViewHolder> {

    public OrderListViewAdapter(@Nullable List<ProductDetailEntity> data) {
        super(R.layout.mall_item_orderlistview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity item) {
        ImageView imgView = helper.getView(R.id.mall_orderlistview_image);
        // The cover is loaded through ImageLoader with the adapter's context.
        ImageLoader.with(mContext).url(item.getCover()).into(imgView);
        // The price is formatted to two decimals with no currency sign or unit, unlike the other
        // order adapters. Quantity gets an x prefix.
        helper.setText(R.id.mall_orderlistview_name, item.getName())
                .setText(R.id.mall_orderlistview_hint, item.getItemStr())
                .setText(R.id.mall_orderlistview_price, TextUtils.format2Decimals(item.getPrice()))
        .setText(R.id.mall_orderlistview_number, "x" + item.getNum());
    }

}
