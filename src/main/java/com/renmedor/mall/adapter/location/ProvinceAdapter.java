/*
 * Shows MallProvinceEntity rows in the mall_item_location layout that CityAdapter also uses, and
 * writes the province name into the same text view.
 */
package com.renmedor.mall.adapter.location;

import android.support.annotation.Nullable;

import com.renmedor.mall.R;
import com.renmedor.mall.entity.location.MallProvinceEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<MallProvinceEntity, BaseViewHolder> {

    public ProvinceAdapter(@Nullable List<MallProvinceEntity> data) {
        super(R.layout.mall_item_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallProvinceEntity item) {
        // The province name is the only field bound, so reused rows need no other reset.
        helper.setText(R.id.mall_item_location_name, item.getProvinceName());
    }



}
