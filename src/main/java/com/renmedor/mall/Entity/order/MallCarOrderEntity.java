/*
 * Carries the data of a placed order as a flat bean: each key in the doc comment below has a field
 * of the same name, and each field has a getter and setter that pass the value through unchanged.
 * Keys whose sample value is null are mostly typed Object, so they accept any value and give back
 * whatever was stored. No method computes, checks or links fields; totals, status codes and ids
 * are kept exactly as set.
 */
package com.renmedor.mall.entity.order;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * 类描述： 下单实体类
 */
public class MallCarOrderEntity extends BaseEntity {
    /**
     * orderAmount : 133225.0
     * orderId : 887
     * orderNo : E18052200000019110
     * status : 1
     * buyerId : 208743
     * provinceId : 0
     * cityId : 0
     * createdTime : 1526956391000
     * deliveryType : null
     * shippingAddress : null
     * shippingNo : null
     * fetchAddress : null
     * data : null
     * organization : null
     * gender : 0
     * confirmTime : null
     * storeId : 1878
     * isVsnMatch : null
     * isVinMatch : null
     * salesId : null
     * source : 0
     * payPrice : 133225.0
     * payType : null
     * insure : null
     * orderType : null
     * buyerType : null
     * buyerAddress : null
     * empNo : null
     * zipCode : null
     * riskPrice : null
     * cashierId : null
     * confirmStatus : null
     * confirmId : null
     * confirmMsg : null
     * confirmDate : null
     * otherDisc : null
     * isUseGuo : null
     * isUseDi : null
     * isUseChang : null
     * instalmentId : null
     * instalmentResult : null
     * deriveDate : null
     * otherDiscReson : null
     * instalmentInitialAmount : null
     * couponValue : null
     * orderProductId : 0
     * type : 0
     * quantity : 0
     * amount : 0.0
     * promotionId : null
     * promotionDiscount : null
     */

    private double orderAmount;
    /**
     * orderId and orderNo are held independently; setting one never updates the other.
     */
    private int orderId;
    private String orderNo;
    /**
     * These four primitives sit next to the order-level fields; when never set they read 0 or 0.0
     * rather than null, so a caller cannot tell an absent value from a real zero.
     */
    private int orderProductId;
    private int type;
    private int quantity;
    private double amount;
    /**
     * promotionId and promotionDiscount are Object, so a caller must check for null and the
     * runtime type before casting; a wrong cast throws ClassCastException.
     */
    private Object promotionId;
    private Object promotionDiscount;
    /**
     * status is a bare int code; this class defines no constants for its values and does no checks
     * on them.
     */
    private int status;
    private int buyerId;
    /**
     * buyerName, buyerIdCard and buyerMobile are Strings that have no entry in the key list above;
     * when unset they read null.
     */
    private String buyerName;
    private String buyerIdCard;
    private String buyerMobile;
    /**
     * provinceId and cityId default to 0 when unset, the same value shown for them in the sample
     * list.
     */
    private int provinceId;
    private int cityId;
    /**
     * createdTime is a long with no unit or conversion applied here.
     */
    private long createdTime;
    /**
     * deliveryType through organization are Object fields whose sample values are all null; their
     * getters give back the stored reference, so callers cast at the point of use.
     */
    private Object deliveryType;
    private Object shippingAddress;
    private Object shippingNo;
    private Object fetchAddress;
    private Object data;
    private Object organization;
    /**
     * gender is an int with 0 as both its default and its sample value, so an unset gender cannot
     * be told apart from one set to 0.
     */
    private int gender;
    private Object confirmTime;
    /**
     * storeId is a primitive int, so unlike salesId or cashierId it can never be null.
     */
    private int storeId;
    private Object isVsnMatch;
    private Object isVinMatch;
    private Object salesId;
    /**
     * source is an int code like status; nothing here names its values.
     */
    private int source;
    /**
     * payPrice is a double kept apart from orderAmount; in the sample list both carry the same
     * figure, but no code here copies one into the other or compares them.
     */
    private double payPrice;
    /**
     * payType is a primitive int, so it reads 0 until set and cannot hold null.
     */
    private int payType;
    /**
     * Every field from insure to couponValue is Object; any value, including boxed numbers or
     * Strings, can be stored and is handed back unchanged.
     */
    private Object insure;
    private Object orderType;
    private Object buyerType;
    private Object buyerAddress;
    private Object empNo;
    private Object zipCode;
    private Object riskPrice;
    private Object cashierId;
    private Object confirmStatus;
    private Object confirmId;
    private Object confirmMsg;
    private Object confirmDate;
    /**
     * otherDisc and otherDiscReson are stored separately; setting one leaves the other as it was.
     */
    private Object otherDisc;
    /**
     * isUseGuo, isUseDi and isUseChang are Object rather than boolean, so a caller must test for
     * null and for the actual type before using them in a condition.
     */
    private Object isUseGuo;
    private Object isUseDi;
    private Object isUseChang;
    /**
     * instalmentId, instalmentResult and instalmentInitialAmount are plain holders; nothing here
     * checks that they are set together.
     */
    private Object instalmentId;
    private Object instalmentResult;
    private Object deriveDate;
    private Object otherDiscReson;
    private Object instalmentInitialAmount;
    /**
     * couponValue is Object, so a numeric value must be cast or parsed before it can enter any
     * price arithmetic.
     */
    private Object couponValue;

    /**
     * Returns the stored orderAmount as is; an unset value reads 0.0.
     */
    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(int orderProductId) {
        this.orderProductId = orderProductId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Object getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Object promotionId) {
        this.promotionId = promotionId;
    }

    public Object getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(Object promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, including negatives; no range is enforced on status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerIdCard() {
        return buyerIdCard;
    }

    public void setBuyerIdCard(String buyerIdCard) {
        this.buyerIdCard = buyerIdCard;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Stores createdTime unchanged; no check ties it to confirmTime or confirmDate.
     */
    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public Object getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Object deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Object getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(Object shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public Object getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(Object shippingNo) {
        this.shippingNo = shippingNo;
    }

    public Object getFetchAddress() {
        return fetchAddress;
    }

    public void setFetchAddress(Object fetchAddress) {
        this.fetchAddress = fetchAddress;
    }

    /**
     * data is an Object with a generic name; its getter and setter pass the reference through
     * without copying, so a mutable object stored here is shared with the caller.
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getOrganization() {
        return organization;
    }

    public void setOrganization(Object organization) {
        this.organization = organization;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Object getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(Object confirmTime) {
        this.confirmTime = confirmTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public Object getIsVsnMatch() {
        return isVsnMatch;
    }

    public void setIsVsnMatch(Object isVsnMatch) {
        this.isVsnMatch = isVsnMatch;
    }

    public Object getIsVinMatch() {
        return isVinMatch;
    }

    public void setIsVinMatch(Object isVinMatch) {
        this.isVinMatch = isVinMatch;
    }

    public Object getSalesId() {
        return salesId;
    }

    public void setSalesId(Object salesId) {
        this.salesId = salesId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public double getPayPrice() {
        return payPrice;
    }

    /**
     * Stores payPrice exactly as given; it is not rounded or checked against orderAmount.
     */
    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public Object getInsure() {
        return insure;
    }

    public void setInsure(Object insure) {
        this.insure = insure;
    }

    public Object getOrderType() {
        return orderType;
    }

    public void setOrderType(Object orderType) {
        this.orderType = orderType;
    }

    public Object getBuyerType() {
        return buyerType;
    }

    public void setBuyerType(Object buyerType) {
        this.buyerType = buyerType;
    }

    public Object getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(Object buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public Object getEmpNo() {
        return empNo;
    }

    public void setEmpNo(Object empNo) {
        this.empNo = empNo;
    }

    public Object getZipCode() {
        return zipCode;
    }

    public void setZipCode(Object zipCode) {
        this.zipCode = zipCode;
    }

    public Object getRiskPrice() {
        return riskPrice;
    }

    public void setRiskPrice(Object riskPrice) {
        this.riskPrice = riskPrice;
    }

    public Object getCashierId() {
        return cashierId;
    }

    public void setCashierId(Object cashierId) {
        this.cashierId = cashierId;
    }

    public Object getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Object confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public Object getConfirmId() {
        return confirmId;
    }

    public void setConfirmId(Object confirmId) {
        this.confirmId = confirmId;
    }

    public Object getConfirmMsg() {
        return confirmMsg;
    }

    public void setConfirmMsg(Object confirmMsg) {
        this.confirmMsg = confirmMsg;
    }

    public Object getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(Object confirmDate) {
        this.confirmDate = confirmDate;
    }

    public Object getOtherDisc() {
        return otherDisc;
    }

    public void setOtherDisc(Object otherDisc) {
        this.otherDisc = otherDisc;
    }

    public Object getIsUseGuo() {
        return isUseGuo;
    }

    public void setIsUseGuo(Object isUseGuo) {
        this.isUseGuo = isUseGuo;
    }

    public Object getIsUseDi() {
        return isUseDi;
    }

    public void setIsUseDi(Object isUseDi) {
        this.isUseDi = isUseDi;
    }

    public Object getIsUseChang() {
        return isUseChang;
    }

    public void setIsUseChang(Object isUseChang) {
        this.isUseChang = isUseChang;
    }

    public Object getInstalmentId() {
        return instalmentId;
    }

    public void setInstalmentId(Object instalmentId) {
        this.instalmentId = instalmentId;
    }

    public Object getInstalmentResult() {
        return instalmentResult;
    }

    public void setInstalmentResult(Object instalmentResult) {
        this.instalmentResult = instalmentResult;
    }

    public Object getDeriveDate() {
        return deriveDate;
    }

    public void setDeriveDate(Object deriveDate) {
        this.deriveDate = deriveDate;
    }

    public Object getOtherDiscReson() {
        return otherDiscReson;
    }

    public void setOtherDiscReson(Object otherDiscReson) {
        this.otherDiscReson = otherDiscReson;
    }

    public Object getInstalmentInitialAmount() {
        return instalmentInitialAmount;
    }

    public void setInstalmentInitialAmount(Object instalmentInitialAmount) {
        this.instalmentInitialAmount = instalmentInitialAmount;
    }

    public Object getCouponValue() {
        return couponValue;
    }

    /**
     * Last accessor pair; like all the others it stores and returns the reference with no null
     * check or conversion.
     */
    public void setCouponValue(Object couponValue) {
        this.couponValue = couponValue;
    }
}
