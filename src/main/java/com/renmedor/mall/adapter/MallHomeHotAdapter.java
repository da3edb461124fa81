/*
 * Fills the home hot-function list: each MallHomeFunEntity supplies an image URL, loaded through
 * ImageLoader, and a title, and its toType picks the title colour.
 */
package com.renmedor.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.home.MallHomeFunEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallHomeHotAdapter extends BaseQuickAdapter<MallHomeFunEntity,BaseViewHolder> {
    public MallHomeHotAdapter(@Nullable List<MallHomeFunEntity> data) {
        super(R.layout.mall_item_home_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallHomeFunEntity item) {
        ImageView imageView=helper.getView(R.id.mall_hot_image);
        ImageLoader.with(mContext)
                .url(item.getImgUrl())
                .into(imageView);
        helper.setText(R.id.mall_hot_name,item.getTitle());
        // toType 0 takes the mall_font_999999 colour and every other value takes
        // mall_main_font_333333. Both branches set a colour, so a recycled row never keeps the
        // previous one.
        if (item.getToType() == 0) {
            helper.setTextColor(R.id.mall_hot_name,mContext.getResources().getColor(R.color.mall_font_999999));
        }else{
            helper.setTextColor(R.id.mall_hot_name,mContext.getResources().getColor(R.color.mall_main_font_333333));
        }
    }

}
