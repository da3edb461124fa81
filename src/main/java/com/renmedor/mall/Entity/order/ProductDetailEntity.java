/*
 * Holds one goods line of an order list row, read-only through getters: product id, name, cover,
 * itemStr, price, count and commentsId.
 */
package com.renmedor.mall.entity.order;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A goods line of an order in the order list.
 */
public class ProductDetailEntity extends BaseEntity {

    private int productId;
    private String name;
    private String cover;
    private String itemStr;
    private double price;
    private int num;
    /**
     * commentsId is kept as a String, though CommentReEntity returns a comment id as an int.
     */
    private String commentsId;

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getItemStr() {
        return itemStr;
    }

    public double getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public String getCommentsId() {
        return commentsId;
    }
}
