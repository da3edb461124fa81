/*
 * Pairs one CategoryEntity with the list of ProductsEntity goods shown under it; both fields are
 * only read back through getters, with no setter.
 */
package com.renmedor.mall.entity.home.recommended;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * A recommended category and its goods.
 */
public class RecommendedEntity extends BaseEntity {

    private CategoryEntity category;
    private List<ProductsEntity> products;

    public CategoryEntity getCategory() {
        return category;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }
}
