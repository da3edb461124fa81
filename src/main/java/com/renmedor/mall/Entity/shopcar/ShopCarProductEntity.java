/*
 * Holds one cart line: server values read through getters, plus three values with setters,
 * quantity, check and checkNumber, which let code holding the line change its count and ticked
 * state in place.
 */
package com.renmedor.mall.entity.shopcar;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A line of the cart (v2/shopCar/list), with its ticked state and the count chosen.
 */
public class ShopCarProductEntity extends BaseEntity {

    /**
     * id and productId are two separate ints, so a line's id need not equal its goods' id.
     */
    private int id;
    private int productId;
    private String productName;
    private String imageUrl;
    private String itemStr;
    private double price;
    /**
     * setQuantity stores any int as given, with no bound taken from inventory or allowBuy.
     */
    private int quantity;
    private int inventory;
    private int allowBuy;
    private String pickType;
    private boolean check;
    /**
     * checkNumber is a counter apart from quantity; each changes only through its own setter.
     */
    private int checkNumber;

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemStr() {
        return itemStr;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getInventory() {
        return inventory;
    }

    public int getAllowBuy() {
        return allowBuy;
    }

    public String getPickType() {
        return pickType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(int checkNumber) {
        this.checkNumber = checkNumber;
    }
}
