package com.renmedor.mall.entity;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * A page of a list reply (v2/order/getAllByStatus): its items.
 */
public class MallResultList<T> extends BaseEntity {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
