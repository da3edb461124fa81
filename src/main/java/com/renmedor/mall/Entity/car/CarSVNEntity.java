package com.renmedor.mall.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * The product item a car's chosen series, model and colour resolve to (v2.1/product/getProductIdByLv).
 */
public class CarSVNEntity extends BaseEntity {

    private int productItemId;

    public int getProductItemId() {
        return productItemId;
    }
}
