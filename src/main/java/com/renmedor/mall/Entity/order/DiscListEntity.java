/*
 * Holds one discount entry as a name and a double amount; an unset priceValue reads 0.0, the same
 * as the sample value in the doc comment.
 */
package com.renmedor.mall.entity.order;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * 类描述： 优惠链表
 */
public class DiscListEntity extends BaseEntity {

    /**
     * priceValue : 0.0
     */

    private double priceValue;
    private String priceName;

    public double getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(double priceValue) {
        this.priceValue = priceValue;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }
}
