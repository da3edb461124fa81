package com.renmedor.mall.Entity.location;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A city that has stores of the mall (v2/store/getStoreProvinceCity).
 */
public class MallOwnCityEntity extends BaseEntity {

    private int cityId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
