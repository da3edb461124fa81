package com.renmedor.mall.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * An image of a goods' configuration page.
 */
public class GoodImageEntity extends BaseEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
