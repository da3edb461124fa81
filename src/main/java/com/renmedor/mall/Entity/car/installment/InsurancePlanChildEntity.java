package com.renmedor.mall.entity.car.installment;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * One cover of an insurance plan, with its price.
 */
public class InsurancePlanChildEntity extends BaseEntity {

    private String itemName;
    private double itemPrice;

    public String getItemName() {
        return itemName;
    }

    public double getItemPrice() {
        return itemPrice;
    }
}
