/*
 * Represents one row of the recommended page's hot-sale list, marked as either a header row or a
 * content row through MultiItemEntity's getItemType.
 */
package com.renmedor.mall.entity.home.recommended;

import com.renmedor.baselib.entity.BaseEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 类描述： 推荐界面 热卖实体类
 */
public class MallHotEntity extends BaseEntity implements MultiItemEntity {

    public static final int HOT_HEAD = 1; // 头分割 type
    public static final int HOT_CONTENT = 2; // 内容分割 type

    private int itemType;

    private CategoryEntity category; // 头分割实体类
    private ProductsEntity products; // 内容分割实体类


    /**
     * The type is fixed here and has no setter; callers pass HOT_HEAD or HOT_CONTENT and then fill
     * category or products to match, since nothing here checks the pairing.
     */
    public MallHotEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CategoryEntity getCategory() {
        return category;
    }

    public void setCategory(CategoryEntity category) {
        this.category = category;
    }

    public ProductsEntity getProducts() {
        return products;
    }

    public void setProducts(ProductsEntity products) {
        this.products = products;
    }
}
