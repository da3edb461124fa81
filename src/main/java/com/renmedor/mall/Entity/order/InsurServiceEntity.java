package com.renmedor.mall.Entity.order;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * One item (service or cover) of an insurance order, with its price.
 */
public class InsurServiceEntity extends BaseEntity {

    private String name;
    private String price;

    public InsurServiceEntity(String price, String name) {
        this.price = price;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
