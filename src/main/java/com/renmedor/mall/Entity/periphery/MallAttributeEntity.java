package com.renmedor.mall.entity.periphery;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * An attribute of a goods (e.g. colour) and its choices.
 */
public class MallAttributeEntity extends BaseEntity {

    private String itemName;
    private List<String> select;

    public String getItemName() {
        return itemName;
    }

    public List<String> getSelect() {
        return select;
    }
}
