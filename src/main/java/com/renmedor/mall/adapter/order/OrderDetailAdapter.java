/*
 * Draws each MallProductOrderDetailEntity of an order detail page as a row with its cover image,
 * product name, content text, purchase count and three amounts taken from the entity.
 */
package com.renmedor.mall.adapter.order;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.order.MallProductOrderDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<MallProductOrderDetailEntity, BaseViewHolder> {

    public OrderDetailAdapter(@Nullable List<MallProductOrderDetailEntity> data) {
        super(R.layout.mall_item_product_orderdetail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallProductOrderDetailEntity item) {
        ImageView imgView = helper.getView(R.id.mall_order_detail_image);
        // The cover is loaded through ImageLoader with the adapter's context into the row's
        // ImageView.
        ImageLoader.with(mContext).url(item.getCover()).into(imgView);
        // The purchase count gets an x prefix, so 3 is shown as x3.
        helper.setText(R.id.mall_order_detail_name, item.getProductName())
                .setText(R.id.mall_order_detail_hint, item.getContent())
                .setText(R.id.mall_order_detail_number, "x" + item.getPurchaseCount());
        // Sub-order price, product price and discount are formatted by format2Decimals, with ¥
        // before and 元 after. ConfirmOrderAdapter only appends 元.
        helper.setText(R.id.mall_order_detail_price, "¥" + TextUtils.format2Decimals(item.getSubOrderPrice()) + "元")
                .setText(R.id.mall_order_detail_originalprice, "¥" + TextUtils.format2Decimals(item.getProductPrice()) + "元")
                .setText(R.id.mall_order_detail_preferential, "¥" + TextUtils.format2Decimals(item.getDiscount()) + "元");
    }

}
