package com.renmedor.mall.entity.order;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * An order of the order list (v2/order/getAllByStatus): goods or car order (orderType "0" car),
 * its status, amounts, goods and, for an insurance order, that order.
 */
public class MallOrderDetailEntity extends BaseEntity {

    private int orderId;
    private String orderNo;
    private String orderType;
    private int status;
    private String payType;
    private double amount;
    private double orderAmount;
    private List<ProductDetailEntity> productDetail;
    private InsurOrder insurOrder;

    /**
     * The insurance order of a list row: plan or suite name, company, pay status (0 to pay, 1 paid,
     * 2 issued, 3 cancelling, 4 cancelled, 5 closed), price and order number.
     */
    public static class InsurOrder extends BaseEntity {
        private String indemnifySuiteName;
        private String insurSuiteName;
        private String insurCompanyName;
        private int payStatus;
        private double payPrice;
        private String orderNo;

        public String getIndemnifySuiteName() {
            return indemnifySuiteName;
        }

        public String getInsurSuiteName() {
            return insurSuiteName;
        }

        public String getInsurCompanyName() {
            return insurCompanyName;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getStatus() {
        return status;
    }

    public String getPayType() {
        return payType;
    }

    public double getAmount() {
        return amount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public List<ProductDetailEntity> getProductDetail() {
        return productDetail;
    }

    public InsurOrder getInsurOrder() {
        return insurOrder;
    }
}
