package com.renmedor.mall.entity.addres;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A receiver of the user (v2.2/receiver/getDefaultReciver): name, phone, province and city
 * (names and ids) and the street address.
 */
public class ShippingAddresEntity extends BaseEntity {

    private String receiverName;
    private String receiverPhone;
    private String province;
    private int provinceId;
    private String city;
    private int cityId;
    private String receiverAddress;

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getProvince() {
        return province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }
}
