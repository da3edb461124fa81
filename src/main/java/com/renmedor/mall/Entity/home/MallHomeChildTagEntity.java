/*
 * Holds a sub-category's numeric id and name, both read through getters, with no setter on either
 * field.
 */
package com.renmedor.mall.entity.home;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A sub-category of a shop category.
 */
public class MallHomeChildTagEntity extends BaseEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
