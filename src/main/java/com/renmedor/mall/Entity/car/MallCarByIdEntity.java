/*
 * Pairs one MallCarEntity product with its list of CarColorEntity colors as a plain holder; both
 * fields are null until their setters run.
 */
package com.renmedor.mall.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

public class MallCarByIdEntity extends BaseEntity {
    private MallCarEntity product;
    private List<CarColorEntity> carColorList;

    public MallCarEntity getProduct() {
        return product;
    }

    public void setProduct(MallCarEntity product) {
        this.product = product;
    }

    public List<CarColorEntity> getCarColorList() {
        return carColorList;
    }

    public void setCarColorList(List<CarColorEntity> carColorList) {
        this.carColorList = carColorList;
    }
}
