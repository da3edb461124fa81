/*
 * Holds a car order's detail as values read through getters only: the product with its image and
 * itemStr, where it is handled by province, city and store, the insurance company name, payment
 * data and discList, a list of DiscListEntity entries.
 */
package com.renmedor.mall.entity.order;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * The detail of a car order (v2/order/getOrderDetail).
 */
public class MallCarOrderDetailEntity extends BaseEntity {

    private String orderNo;
    private int status;
    private String productName;
    private String imageUrl;
    private String itemStr;
    /**
     * createdTime and payTime are long values, unlike the text createTime of GoodsDetailEntity.
     */
    private long createdTime;
    private String provinceName;
    private String cityName;
    private String storeName;
    private String insurCompanyName;
    /**
     * payType is an int here, while MallOrderDetailEntity keeps its payType as a String.
     */
    private int payType;
    /**
     * Three money figures are kept: amount, orderAmount and payPrice; none is computed from the
     * others in this class.
     */
    private double amount;
    private double orderAmount;
    private double payPrice;
    private long payTime;
    private String tag;
    private List<DiscListEntity> discList;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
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

    public long getCreatedTime() {
        return createdTime;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getInsurCompanyName() {
        return insurCompanyName;
    }

    public int getPayType() {
        return payType;
    }

    public double getAmount() {
        return amount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getTag() {
        return tag;
    }

    public List<DiscListEntity> getDiscList() {
        return discList;
    }
}
