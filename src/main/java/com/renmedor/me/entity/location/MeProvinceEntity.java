/*
 * A province's id and name with its nested cities, exposed only through getters that return the
 * stored values unchanged.
 */
package com.renmedor.me.entity.location;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * A province of the region list, with its cities.
 */
public class MeProvinceEntity extends BaseEntity {
    private int provinceId;
    private String provinceName;
    private List<MeCityEntity> cityList;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * May be null when never filled; no empty list is substituted.
     */
    public List<MeCityEntity> getCityList() {
        return cityList;
    }
}
