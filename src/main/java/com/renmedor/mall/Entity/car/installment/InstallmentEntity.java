/*
 * Holds a head amount as a double together with headStr, a separate string field, plus a list of
 * NumEntity. Setting one of head or headStr does not update the other, so callers must keep them
 * in step.
 */
package com.renmedor.mall.entity.car.installment;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

public class InstallmentEntity extends BaseEntity {
    private double head;
    private String headStr;
    private List<NumEntity> numList;

    public double getHead() {
        return head;
    }

    public void setHead(double head) {
        this.head = head;
    }

    public String getHeadStr() {
        return headStr;
    }

    public void setHeadStr(String headStr) {
        this.headStr = headStr;
    }


    public List<NumEntity> getNumList() {
        return numList;
    }

    public void setNumList(List<NumEntity> numList) {
        this.numList = numList;
    }
}
