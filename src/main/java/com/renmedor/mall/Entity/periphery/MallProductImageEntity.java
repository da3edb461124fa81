package com.renmedor.mall.entity.periphery;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * An image of a product's detail pages.
 */
public class MallProductImageEntity extends BaseEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
