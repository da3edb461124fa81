/*
 * Draws each ShopVOEntity of an order under confirmation as a row with its cover image, product
 * name, spec text, quantity and three money figures. Every figure is shown as delivered, not
 * computed here.
 */
package com.renmedor.mall.adapter.order;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.shopcar.ShopVOEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ShopVOEntity, BaseViewHolder> {

    public ConfirmOrderAdapter(@Nullable List<ShopVOEntity> data) {
        super(R.layout.mall_item_confirmorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopVOEntity item) {
        ImageView imgView = helper.getView(R.id.mall_order_confirmlist_image);
        // The cover is loaded through the base library's ImageLoader with the adapter's context,
        // into the row's ImageView.
        ImageLoader.with(mContext).url(item.getCover()).into(imgView);
        // Quantity gets an x prefix, so 2 is shown as x2.
        helper.setText(R.id.mall_order_confirmlist_name, item.getProductName())
                .setText(R.id.mall_order_confirmlist_hint, item.getItemStr())
                .setText(R.id.mall_order_confirm_number, "x" + item.getQuantity());

        // Price, discount and line total are each run through TextUtils.format2Decimals and
        // followed by 元. There is no ¥ sign, unlike OrderDetailAdapter.
        helper.setText(R.id.mall_order_confirmlist_originalPrice, TextUtils.format2Decimals(item.getPrice()) + "元")
                .setText(R.id.mall_order_confirmlist_preferential, TextUtils.format2Decimals(item.getDiscount()) + "元")
                .setText(R.id.mall_order_confirmlist_totalprice, TextUtils.format2Decimals(item.getLittleSum()) + "元");
    }

}
