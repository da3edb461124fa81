/*
 * Carries one insurance order's detail record as plain mutable fields: buyer identity and contact,
 * product and suite names, prices, payment source and status, order numbers, contract type, and
 * two lists of InsurServiceEntity items. Every getter returns its field as stored and every setter
 * assigns it directly, with no validation or conversion. Until a setter runs, the int fields hold
 * 0, payPrice holds 0.0, and the strings and lists hold null.
 */
package com.renmedor.mall.Entity.order;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

public class InsurOrderDetailEntity extends BaseEntity {

    /**
     * Numeric key of the record; it stays 0 until setId is called.
     */
    private int id;
    private String buyerName;
    private String buyerIdCard;
    private String buyerMobile;
    private String productName;
    /**
     * indemnifyPrice is held as a String while payPrice below is a double, so the two cannot be
     * compared or summed without first parsing indemnifyPrice.
     */
    private String indemnifyPrice;
    /**
     * Stored exactly as given, with no rounding or currency scale applied by this class.
     */
    private double payPrice;
    private String paySource;
    /**
     * Kept as a String exactly as set, so this class does no date parsing or time-zone handling.
     */
    private String createTime;
    private String insurSuiteName;
    private String insurCompanyName;
    private String indemnifySuiteName;
    /**
     * payStatusDesc is stored separately from payStatus, and nothing here keeps the two in step;
     * setting one leaves the other unchanged.
     */
    private String payStatusDesc;
    private int insurCompanyId;
    private int indemnifySuiteId;
    private String payStatus;
    /**
     * orderNo and orderNum are independent fields with their own accessors; neither is derived
     * from the other.
     */
    private String orderNo;
    private String orderNum;
    private String contractType;
    /**
     * Both lists are held by reference: the setters store the caller's list itself, so later
     * changes to that list show through the getters, and each getter returns null until its setter
     * runs.
     */
    private List<InsurServiceEntity> listUindemnifyService;
    private List<InsurServiceEntity> listUinsurSuiteReal;

    public List<InsurServiceEntity> getListUinsurSuiteReal() {
        return listUinsurSuiteReal;
    }

    public void setListUinsurSuiteReal(List<InsurServiceEntity> listUinsurSuiteReal) {
        this.listUinsurSuiteReal = listUinsurSuiteReal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInsurSuiteName() {
        return insurSuiteName;
    }

    public void setInsurSuiteName(String insurSuiteName) {
        this.insurSuiteName = insurSuiteName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getInsurCompanyId() {
        return insurCompanyId;
    }

    public void setInsurCompanyId(int insurCompanyId) {
        this.insurCompanyId = insurCompanyId;
    }

    public String getPayStatusDesc() {
        return payStatusDesc;
    }

    public void setPayStatusDesc(String payStatusDesc) {
        this.payStatusDesc = payStatusDesc;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getInsurCompanyName() {
        return insurCompanyName;
    }

    public void setInsurCompanyName(String insurCompanyName) {
        this.insurCompanyName = insurCompanyName;
    }

    public int getIndemnifySuiteId() {
        return indemnifySuiteId;
    }

    public void setIndemnifySuiteId(int indemnifySuiteId) {
        this.indemnifySuiteId = indemnifySuiteId;
    }

    public String getPaySource() {
        return paySource;
    }

    public void setPaySource(String paySource) {
        this.paySource = paySource;
    }

    public String getIndemnifyPrice() {
        return indemnifyPrice;
    }

    public void setIndemnifyPrice(String indemnifyPrice) {
        this.indemnifyPrice = indemnifyPrice;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIndemnifySuiteName() {
        return indemnifySuiteName;
    }

    public void setIndemnifySuiteName(String indemnifySuiteName) {
        this.indemnifySuiteName = indemnifySuiteName;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public String getBuyerIdCard() {
        return buyerIdCard;
    }

    public void setBuyerIdCard(String buyerIdCard) {
        this.buyerIdCard = buyerIdCard;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }


    public List<InsurServiceEntity> getListUindemnifyService() {
        return listUindemnifyService;
    }

    public void setListUindemnifyService(List<InsurServiceEntity> listUindemnifyService) {
        this.listUindemnifyService = listUindemnifyService;
    }
}
