package com.renmedor.mall.entity.home.recommended;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * The category of a recommended goods.
 */
public class CategoryEntity extends BaseEntity {

    private int id;
    private String name;

    public String getName() {
        return name;
    }
}
