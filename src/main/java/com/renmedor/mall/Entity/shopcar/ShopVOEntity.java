package com.renmedor.mall.entity.shopcar;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A goods line of a settlement (v2/order/shopList); the list goes back whole, as JSON, in
 * createOrderList's shopVOList, so the cart line id travels with it.
 */
public class ShopVOEntity extends BaseEntity {

    private int id;
    private String productName;
    private String cover;
    private String itemStr;
    private int quantity;
    private double price;
    private double discount;
    private double littleSum;

    public String getProductName() {
        return productName;
    }

    public String getCover() {
        return cover;
    }

    public String getItemStr() {
        return itemStr;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }

    public double getLittleSum() {
        return littleSum;
    }
}
