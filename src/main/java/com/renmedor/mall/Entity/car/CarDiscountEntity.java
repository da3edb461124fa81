package com.renmedor.mall.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * One discount line of a car price (title and amount).
 */
public class CarDiscountEntity extends BaseEntity {

    private String title;
    private double price;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }
}
