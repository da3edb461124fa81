package com.renmedor.mall.Entity.location;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * A province with the cities that have stores of the mall (v2/store/getStoreProvinceCity).
 */
public class MallOwnProvinceEntity extends BaseEntity {

    private int provinceId;
    private String provinceName;
    private List<MallOwnCityEntity> cityList;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<MallOwnCityEntity> getCityList() {
        return cityList;
    }
}
