/*
 * Binds a flat list of ProductsEntity into the same content layout used by MallHotAdapter's
 * product rows. It sets the cover image with a placeholder, the name, the content, and a
 * ¥-prefixed price from TextUtils.format2Decimals.
 */
package com.renmedor.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.home.recommended.ProductsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductsEntity, BaseViewHolder> {

    public ProductAdapter(@Nullable List<ProductsEntity> data) {
        super(R.layout.mall_item_home_hot_content,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsEntity item) {
        ImageView imageView = helper.getView(R.id.mall_item_hot_image);
        ImageLoader.with(mContext)
                .url(item.getCover())
                .placeHolder(R.mipmap.mall_ic_buycar_def)
                .into(imageView);
        helper.setText(R.id.mall_item_hot_name, item.getName());
        helper.setText(R.id.mall_item_hot_hint, item.getContent());
        helper.setText(R.id.mall_item_hot_price, "¥" + TextUtils.format2Decimals(item.getPrice()));
        // Clicks on the add-to-cart button go to the adapter's item child click listener, which
        // lets the host tell them apart from a tap on the whole card.
        helper.addOnClickListener(R.id.mall_item_hot_addshop);
    }
}
