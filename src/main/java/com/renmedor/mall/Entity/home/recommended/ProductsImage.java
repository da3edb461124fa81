package com.renmedor.mall.entity.home.recommended;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * An image of a goods' banner.
 */
public class ProductsImage extends BaseEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
