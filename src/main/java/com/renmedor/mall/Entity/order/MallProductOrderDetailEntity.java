/*
 * Holds one goods line of an order detail: product name, cover, content, how many were bought and
 * its prices, all read-only through getters.
 */
package com.renmedor.mall.entity.order;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A goods line of a goods order's detail.
 */
public class MallProductOrderDetailEntity extends BaseEntity {

    private String productName;
    private String cover;
    private String content;
    private int purchaseCount;
    /**
     * productPrice, discount and subOrderPrice are stored as given; this class does no arithmetic
     * on them or on purchaseCount.
     */
    private double productPrice;
    private double discount;
    private double subOrderPrice;

    public String getProductName() {
        return productName;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public double getSubOrderPrice() {
        return subOrderPrice;
    }
}
