/*
 * Holds one goods' detail read-only through getters: scalar fields for its text, cover, price,
 * discount and allowBuy, plus two lists, itemList of MallAttributeEntity attributes each with its
 * choices, and productImageList of MallProductImageEntity images.
 */
package com.renmedor.mall.entity.periphery;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * A goods' detail (v2.1/product/getPeripheryDetail).
 */
public class MallPeripheryEntity extends BaseEntity {

    private int id;
    private String name;
    private String content;
    private String cover;
    private double price;
    /**
     * price and discount are stored apart; no discounted price is computed here.
     */
    private double discount;
    /**
     * allowBuy is kept as a plain int; this class gives its values no meaning.
     */
    private int allowBuy;
    private String configure;
    private List<MallAttributeEntity> itemList;
    private List<MallProductImageEntity> productImageList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }

    public int getAllowBuy() {
        return allowBuy;
    }

    public String getConfigure() {
        return configure;
    }

    public List<MallAttributeEntity> getItemList() {
        return itemList;
    }

    public List<MallProductImageEntity> getProductImageList() {
        return productImageList;
    }
}
