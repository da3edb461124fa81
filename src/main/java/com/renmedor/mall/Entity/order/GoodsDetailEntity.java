/*
 * Holds a goods order's detail as values read through getters only: header fields such as orderNo,
 * state and the two amounts, contact and delivery fields, and productList, which holds one
 * MallProductOrderDetailEntity per goods line.
 */
package com.renmedor.mall.entity.order;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * The detail of a goods order (v2/order/getOrderDetail).
 */
public class GoodsDetailEntity extends BaseEntity {

    private String orderNo;
    private int state;
    /**
     * amount and orderAmount are two separate figures kept side by side; nothing here derives one
     * from the other.
     */
    private double amount;
    private double orderAmount;
    /**
     * Creation time is kept as text here, whereas MallCarOrderDetailEntity keeps its createdTime
     * as a long.
     */
    private String createTime;
    private String name;
    private String phone;
    private int pickType;
    private String address;
    private String logistics;
    private String trackingNumber;
    private List<MallProductOrderDetailEntity> productList;

    public String getOrderNo() {
        return orderNo;
    }

    public int getState() {
        return state;
    }

    public double getAmount() {
        return amount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getPickType() {
        return pickType;
    }

    public String getAddress() {
        return address;
    }

    public String getLogistics() {
        return logistics;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public List<MallProductOrderDetailEntity> getProductList() {
        return productList;
    }
}
