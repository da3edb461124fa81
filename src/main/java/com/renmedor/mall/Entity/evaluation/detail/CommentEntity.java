/*
 * Holds one review for a product's detail page as a plain bean: each private field has a getter
 * and setter that store and return the value unchanged, with no checks and no derived values.
 */
package com.renmedor.mall.entity.evaluation.detail;

/**
 * 类描述：商品详情评价实体
 */
public class CommentEntity {
    /**
     * Stored as a whole number, while starvlaue is kept as a String; nothing here links the two or
     * limits the range, and an unset instance reports 0.
     */
    private int sumStarValue;//综合评分

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public int getSumStarValue() {
        return sumStarValue;
    }

    public void setSumStarValue(int sumStarValue) {
        this.sumStarValue = sumStarValue;
    }

    /**
     * productInfo is declared below its accessors, which Java allows; where a field is declared
     * has no effect on the getters and setters above.
     */
    private String productInfo;//商品详情配置
    private int id;
    private int orderid;
    private String labvalue;
    private String starvlaue;
    private int systemId;
    private String getway;
    private String content;
    /**
     * isDisable is a String rather than a boolean, so callers compare its text; an unset entity
     * returns null here, not false.
     */
    private String isDisable;
    private String iphone;
    /**
     * createTime and modifyTime are raw long values with no unit or conversion applied here; both
     * read 0 until set.
     */
    private long createTime;
    private long modifyTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public String getLabvalue() {
        return labvalue;
    }

    public void setLabvalue(String labvalue) {
        this.labvalue = labvalue;
    }

    public String getStarvlaue() {
        return starvlaue;
    }

    public void setStarvlaue(String starvlaue) {
        this.starvlaue = starvlaue;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public String getGetway() {
        return getway;
    }

    public void setGetway(String getway) {
        this.getway = getway;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsDisable() {
        return isDisable;
    }

    public void setIsDisable(String isDisable) {
        this.isDisable = isDisable;
    }

    public String getIphone() {
        return iphone;
    }

    public void setIphone(String iphone) {
        this.iphone = iphone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
