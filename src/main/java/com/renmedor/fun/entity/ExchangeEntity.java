package com.renmedor.fun.entity;

/**
 * A product of the E-coin shop and its price in E-coins.
 */
public class ExchangeEntity {
    private int id;
    private String productName;
    private String introduction;
    private String imgUrl;
    private int price;

    public int getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPrice() {
        return price;
    }
}
