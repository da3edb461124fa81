package com.renmedor.me.entity.addres;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A shipping address as queryReceiverList returns it, with the keys addReceiver sends; isDefault
 * is "1" for the default address and "0" otherwise. Passed to the edit screen as a Serializable.
 */
public class ShippingAddresEntity extends BaseEntity {
    private int id;
    private String receiverName;
    private String receiverPhone;
    private String province;
    private int provinceId;
    private String city;
    private int cityId;
    private String receiverAddress;
    private String isDefault;

    public int getId() {
        return id;
    }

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

    public String getIsDefault() {
        return isDefault;
    }
}
