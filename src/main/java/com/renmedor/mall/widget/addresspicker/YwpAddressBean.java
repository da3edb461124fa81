package com.renmedor.mall.widget.addresspicker;

import java.util.List;

/**
 * Data of the mall's AddressPickerView: baselib's province and city lists plus a third level
 * (district, here the pickup stores), linked to its city by p = the city's i.
 */
public class YwpAddressBean extends com.renmedor.baselib.entity.YwpAddressBean {

    private List<AddressItemBean> district;

    public List<AddressItemBean> getDistrict() {
        return district;
    }

    public void setDistrict(List<AddressItemBean> district) {
        this.district = district;
    }
}
