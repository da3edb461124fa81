/*
 * Holds one province's id and name and its MallCityEntity list, each city also carrying a
 * provinceId field of its own.
 */
package com.renmedor.mall.entity.location;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * A province and its cities (v2/city/listBySelect).
 */
public class MallProvinceEntity extends BaseEntity {

    private int provinceId;
    private String provinceName;
    /**
     * getCityList hands back this same list object rather than a copy.
     */
    private List<MallCityEntity> cityList;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<MallCityEntity> getCityList() {
        return cityList;
    }
}
