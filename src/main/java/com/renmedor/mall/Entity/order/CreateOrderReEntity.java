package com.renmedor.mall.entity.order;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * The order a create call made: its id and amount to pay.
 */
public class CreateOrderReEntity extends BaseEntity {

    private int id;
    private double amount;

    public int getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }
}
