/*
 * Holds one city as read-only values: its id, its name and provinceId, the id of the province the
 * city belongs to, each with a getter only.
 */
package com.renmedor.mall.entity.location;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A city of a province (v2/city/listBySelect).
 */
public class MallCityEntity extends BaseEntity {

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
