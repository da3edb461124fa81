package com.renmedor.me.entity.location;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A city of the region list and the id of its province.
 */
public class MeCityEntity extends BaseEntity {
    private int cityId;
    private String cityName;
    private int provinceId;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getProvinceId() {
        return provinceId;
    }
}
