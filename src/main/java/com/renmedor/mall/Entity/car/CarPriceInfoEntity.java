/*
 * Carries an order's product amount, order amount and a list of discount entries as a plain holder
 * with direct getters and setters. The amounts are double, unlike the int amounts in
 * CarPriceEntity, and nothing here sums the discounts into either amount.
 */
package com.renmedor.mall.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

public class CarPriceInfoEntity extends BaseEntity {
    /**
     * productAmount : 88800000
     * orderAmount : 88800001
     * discountList : [{"id":9,"priceName":"厂家补贴","priceValue":10000,"amount":1},{"id":10,"priceName":"国家补贴","priceValue":10000,"amount":1},{"id":11,"priceName":"地方补贴","priceValue":10000,"amount":1},{"id":12,"priceName":"优惠","priceValue":0,"amount":1}]
     */

    private double orderAmount;
    /**
     * Null until set; the getter returns this same list reference, so a caller that changes the
     * list changes this object's contents.
     */
    private List<CarDiscountEntity> discountList;
    private double productAmount;

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public List<CarDiscountEntity> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<CarDiscountEntity> discountList) {
        this.discountList = discountList;
    }

    public double getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(double productAmount) {
        this.productAmount = productAmount;
    }

}
