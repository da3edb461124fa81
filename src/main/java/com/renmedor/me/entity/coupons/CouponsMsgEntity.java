package com.renmedor.me.entity.coupons;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * The user's latest coupon as the me page's voucher card shows it: its name and its value text.
 */
public class CouponsMsgEntity extends BaseEntity {
    private String nameStr;
    private String valueStr;

    public String getNameStr() {
        return nameStr;
    }

    public String getValueStr() {
        return valueStr;
    }
}
