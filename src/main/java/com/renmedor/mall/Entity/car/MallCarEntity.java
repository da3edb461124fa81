package com.renmedor.mall.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A car of the mall (v2/product/listCar): its product id, name, price, deposit, image,
 * series/model, whether it can be bought and is an activity car, and its detail/config pages.
 */
public class MallCarEntity extends BaseEntity {

    private int productId;
    private String productName;
    private double defaultPrice;
    private double deposit;
    private String imageUrl;
    private String subtype;
    private String subtype2;
    private int allowBuy;
    private int tag;
    private String content;
    private String configure;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public double getDeposit() {
        return deposit;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getSubtype2() {
        return subtype2;
    }

    public int getAllowBuy() {
        return allowBuy;
    }

    public int getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    public String getConfigure() {
        return configure;
    }
}
