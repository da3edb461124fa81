/*
 * Renders a mixed list where each MallHotEntity is either a category head showing the category
 * name, or a product card with cover, name, content, price and an add-to-cart button. The view
 * type registered in the constructor decides which layout is inflated and which branch of convert
 * runs.
 */
package com.renmedor.mall.adapter;

import android.widget.ImageView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.home.recommended.MallHotEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallHotAdapter extends BaseMultiItemQuickAdapter<MallHotEntity, BaseViewHolder> {

    public MallHotAdapter(List<MallHotEntity> data) {
        super(data);
        // 1: category head, 2: product content
        addItemType(1, R.layout.mall_item_home_hot_head);
        addItemType(2, R.layout.mall_item_home_hot_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallHotEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Head rows read only getCategory() and content rows read only getProducts(), so
                // each entity needs just the part its type uses.
                helper.setText(R.id.mall_item_hot_title, item.getCategory().getName());
                break;
            case 2:
                ImageView imageView = helper.getView(R.id.mall_item_hot_image);
                ImageLoader.with(mContext)
                        .url(item.getProducts().getCover())
                        .placeHolder(R.mipmap.mall_ic_buycar_def)
                        .into(imageView);
                helper.setText(R.id.mall_item_hot_name, item.getProducts().getName());
                helper.setText(R.id.mall_item_hot_hint, item.getProducts().getContent());
                helper.setText(R.id.mall_item_hot_price, "¥" + TextUtils.format2Decimals(item.getProducts().getPrice()));
                // Registers the add-to-cart button as a child view whose clicks reach the
                // adapter's item child click listener instead of the row click.
                helper.addOnClickListener(R.id.mall_item_hot_addshop);
                break;
        }
    }
}
