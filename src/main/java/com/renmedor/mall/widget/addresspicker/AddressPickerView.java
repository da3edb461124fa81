package com.renmedor.mall.widget.addresspicker;

import android.content.Context;

import java.util.List;

/**
 * baselib's picker whose third level (district: the stores of a city) comes from the mall's
 * YwpAddressBean.
 */
public class AddressPickerView extends com.renmedor.baselib.widget.AddressPickerView {

    public AddressPickerView(Context context) {
        super(context);
    }

    @Override
    protected List<YwpAddressBean.AddressItemBean> getDistrict(com.renmedor.baselib.entity.YwpAddressBean data) {
        return ((YwpAddressBean) data).getDistrict();
    }
}
