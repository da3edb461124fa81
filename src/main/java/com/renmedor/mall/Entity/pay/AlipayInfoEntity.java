package com.renmedor.mall.entity.pay;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * Alipay order info: the signed parameters for the Alipay SDK.
 */
public class AlipayInfoEntity extends BaseEntity {

    private String payParams;

    public String getPayParams() {
        return payParams;
    }
}
