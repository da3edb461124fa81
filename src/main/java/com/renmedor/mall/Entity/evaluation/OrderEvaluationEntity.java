/*
 * Holds one order's evaluation: ids, a content text, a raw label value string, a star total,
 * creation and modification times, and two StarEntity lists for labels and stars. Every accessor
 * is direct. labValue and the lists are stored independently, so nothing here parses labValue into
 * commentLableList or starList.
 */
package com.renmedor.mall.entity.evaluation;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

public class OrderEvaluationEntity extends BaseEntity {
    /**
     * id : 219
     * labValue : 19,22,26,31;2,6
     * systemId : 2
     * getway : 2
     * content : 非常满意
     * isDisable : 1
     * iphone : null
     * storeId : null
     * sumStarName :
     * sumStarValue : 0
     * createTime : 1553157710333
     * modifyTime : 1553157710333
     */

    private int id;
    private String orderid;
    /**
     * Kept as one raw string; the sample's commas within groups and semicolon between groups are
     * not split here, so callers parse it themselves.
     */
    private String labValue;
    private int systemId;
    private String getway;
    private String content;
    /**
     * isDisable and getway are Strings even though the sample shows numeric values, so comparisons
     * need string equality such as "1".equals(value), not ==.
     */
    private String isDisable;
    /**
     * iphone and storeId are Object, matching the null sample values; their runtime type is
     * whatever gets stored.
     */
    private Object iphone;
    private Object storeId;
    private String sumStarName;
    /**
     * Defaults to 0, matching the sample where sumStarName is empty and the value is 0.
     */
    private int sumStarValue;
    /**
     * createTime and modifyTime are long because values like the 13-digit sample exceed the int
     * range.
     */
    private long createTime;
    private long modifyTime;
    private List<StarEntity> commentLableList;
    private List<StarEntity> starList;

    public List<StarEntity> getCommentLableList() {
        return commentLableList;
    }

    public void setCommentLableList(List<StarEntity> commentLableList) {
        this.commentLableList = commentLableList;
    }

    public List<StarEntity> getStarList() {
        return starList;
    }

    public void setStarList(List<StarEntity> starList) {
        this.starList = starList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getLabValue() {
        return labValue;
    }

    public void setLabValue(String labValue) {
        this.labValue = labValue;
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

    public Object getIphone() {
        return iphone;
    }

    public void setIphone(Object iphone) {
        this.iphone = iphone;
    }

    public Object getStoreId() {
        return storeId;
    }

    public void setStoreId(Object storeId) {
        this.storeId = storeId;
    }

    public String getSumStarName() {
        return sumStarName;
    }

    public void setSumStarName(String sumStarName) {
        this.sumStarName = sumStarName;
    }

    public int getSumStarValue() {
        return sumStarValue;
    }

    public void setSumStarValue(int sumStarValue) {
        this.sumStarValue = sumStarValue;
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
