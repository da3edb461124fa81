/*
 * Wraps one image url that is set at construction. With no setter, the url never changes
 * afterwards.
 */
package com.renmedor.mall.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * An image url shown by ImageAdapter.
 */
public class ImageEntity extends BaseEntity {

    private String image;

    public ImageEntity(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
