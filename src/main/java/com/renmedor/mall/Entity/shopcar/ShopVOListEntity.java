/*
 * Plain data holder pairing a list of ShopVOEntity items with a double bigSum value, read and
 * written through getters and setters on top of BaseEntity.
 */
package com.renmedor.mall.entity.shopcar;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

public class ShopVOListEntity  extends BaseEntity {

    private double bigSum;
    private List<ShopVOEntity> shopVOList;

    public double getBigSum() {
        return bigSum;
    }

    public void setBigSum(double bigSum) {
        this.bigSum = bigSum;
    }

    public List<ShopVOEntity> getShopVOList() {
        return shopVOList;
    }

    /**
     * Stores the given list reference as is, so the caller and this entity share the same list.
     */
    public void setShopVOList(List<ShopVOEntity> shopVOList) {
        this.shopVOList = shopVOList;
    }
}
