/*
 * Holds one car's price breakdown as plain fields. Each field is read and written only through its
 * own getter and setter, with no checks or arithmetic. Totals such as totalPrice,
 * totalPriceNotSali, insurSuiteAmount and price are stored as given, not computed from the
 * subsidy, deposit or discount fields. The money fields are int, so they carry no fractional part.
 * parts and the four instalment fields are Object, so their runtime type is whatever the caller
 * stores.
 */
package com.renmedor.mall.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * Fields start at 0 or null until a setter runs, so an unset amount reads the same as a real zero.
 */
public class CarPriceEntity extends BaseEntity {
    /**
     * 原车价, 含装潢
     */
    private int originalPrice;
    /**
     * 国家补贴
     */
    private int guoDisc;
    /**
     * 地方补贴
     */
    private int diDisc;
    /**
     * 厂家补贴
     */
    private int changDisc;
    /**
     * 定金(预约金)
     */
    private int deposit;
    /**
     * 配件码
     */
    private Object parts;
    /**
     * 优惠金额
     */
    private int sali;
    /**
     * 活动
     */
    private int activity;
    /**
     * 最终总价（活动版）
     */
    private int totalPrice;
    /**
     * 最终总价（非活动版）
     */
    private int totalPriceNotSali;
    /**
     * 首付金
     */
    private Object instalmentInitialAmount;
    /**
     * 分期期数
     */
    private Object instalmentStageNum;
    /**
     * 分期租金
     */
    private Object instalmentStageAmount;
    /**
     * 分期尾款
     */
    private Object instalmentLastAmount;

    /***
     * 车+装潢+保险
     */
    private int insurSuiteAmount;

    /**
     * 车+装潢+购置税  最终价格
     */
    private int price;

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getGuoDisc() {
        return guoDisc;
    }

    public void setGuoDisc(int guoDisc) {
        this.guoDisc = guoDisc;
    }

    public int getDiDisc() {
        return diDisc;
    }

    public void setDiDisc(int diDisc) {
        this.diDisc = diDisc;
    }

    public int getChangDisc() {
        return changDisc;
    }

    public void setChangDisc(int changDisc) {
        this.changDisc = changDisc;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    /**
     * Returns an Object, so callers must cast to the type that was actually stored; the value is
     * null if never set.
     */
    public Object getParts() {
        return parts;
    }

    public void setParts(Object parts) {
        this.parts = parts;
    }

    public int getSali() {
        return sali;
    }

    public void setSali(int sali) {
        this.sali = sali;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    /**
     * Setting guoDisc, diDisc, changDisc or sali does not update this total, so whoever changes
     * those fields must also set the totals to keep them consistent.
     */
    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalPriceNotSali() {
        return totalPriceNotSali;
    }

    public void setTotalPriceNotSali(int totalPriceNotSali) {
        this.totalPriceNotSali = totalPriceNotSali;
    }

    /**
     * Like the other instalment getters, this returns the stored Object unchanged, or null if it
     * was never set.
     */
    public Object getInstalmentInitialAmount() {
        return instalmentInitialAmount;
    }

    public void setInstalmentInitialAmount(Object instalmentInitialAmount) {
        this.instalmentInitialAmount = instalmentInitialAmount;
    }

    public Object getInstalmentStageNum() {
        return instalmentStageNum;
    }

    public void setInstalmentStageNum(Object instalmentStageNum) {
        this.instalmentStageNum = instalmentStageNum;
    }

    public Object getInstalmentStageAmount() {
        return instalmentStageAmount;
    }

    public void setInstalmentStageAmount(Object instalmentStageAmount) {
        this.instalmentStageAmount = instalmentStageAmount;
    }

    public Object getInstalmentLastAmount() {
        return instalmentLastAmount;
    }

    public void setInstalmentLastAmount(Object instalmentLastAmount) {
        this.instalmentLastAmount = instalmentLastAmount;
    }

    public int getInsurSuiteAmount() {
        return insurSuiteAmount;
    }

    public void setInsurSuiteAmount(int insurSuiteAmount) {
        this.insurSuiteAmount = insurSuiteAmount;
    }

    /**
     * price is kept separately from originalPrice and insurSuiteAmount; nothing here ties them
     * together.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
