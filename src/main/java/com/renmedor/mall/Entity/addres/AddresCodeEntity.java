/*
 * Holds the province and city, as ids and names, that the server resolves from an adcode. It is
 * read-only after deserialization.
 */
package com.renmedor.mall.entity.addres;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * The province and city of an AMap adcode (v2/common/getCityByAdcode).
 */
public class AddresCodeEntity extends BaseEntity {

    /**
     * These ids stay 0 and the names stay null when the reply omits them.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
