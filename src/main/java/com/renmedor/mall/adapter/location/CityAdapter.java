/*
 * Shows MallCityEntity rows in the shared mall_item_location layout and sets only the city name.
 * ProvinceAdapter fills the same layout and text view for provinces.
 */
package com.renmedor.mall.adapter.location;

import android.support.annotation.Nullable;

import com.renmedor.mall.R;
import com.renmedor.mall.entity.location.MallCityEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<MallCityEntity, BaseViewHolder> {

    public CityAdapter(@Nullable List<MallCityEntity> data) {
        super(R.layout.mall_item_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCityEntity item) {
        // The city name is the only bound field, so rows need nothing else reset when they are
        // reused.
        helper.setText(R.id.mall_item_location_name, item.getCityName());
    }



}
