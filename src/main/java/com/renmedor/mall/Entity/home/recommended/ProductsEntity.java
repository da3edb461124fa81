package com.renmedor.mall.entity.home.recommended;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A goods of a list: id, name, text, cover image and price.
 */
public class ProductsEntity extends BaseEntity {

    private int id;
    private String name;
    private String content;
    private String cover;
    private double price;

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
}
