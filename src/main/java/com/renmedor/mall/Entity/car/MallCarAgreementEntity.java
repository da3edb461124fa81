/*
 * Holds one regional discount-deployment record: three subsidy amounts, a price, discount content
 * and terms text, and province and city names with their ids. Every member is a direct getter or
 * setter with no validation or logic across fields. The subsidy names match those in
 * CarPriceEntity, but nothing here copies values between the two classes.
 */
package com.renmedor.mall.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

public class MallCarAgreementEntity extends BaseEntity {
    private int carDiscDeployId;
    private String discContent;
    private int guoDisc;
    private String cityName;
    private int changDisc;
    /**
     * terms and discContent are null until set, so callers that display them must handle null.
     */
    private String terms;
    private int diDisc;
    private int price;
    /**
     * cityId and provinceId default to 0 when never set, so a 0 cannot be told apart from a real
     * id of zero.
     */
    private int cityId;
    private String provinceName;
    private int provinceId;
    /**
     * isUse is an int, not a boolean, and the code gives its values no meaning; it reads 0 until
     * set.
     */
    private int isUse;

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getCarDiscDeployId() {
        return carDiscDeployId;
    }

    public void setCarDiscDeployId(int carDiscDeployId) {
        this.carDiscDeployId = carDiscDeployId;
    }

    public String getDiscContent() {
        return discContent;
    }

    public void setDiscContent(String discContent) {
        this.discContent = discContent;
    }

    public int getGuoDisc() {
        return guoDisc;
    }

    public void setGuoDisc(int guoDisc) {
        this.guoDisc = guoDisc;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getChangDisc() {
        return changDisc;
    }

    public void setChangDisc(int changDisc) {
        this.changDisc = changDisc;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public int getDiDisc() {
        return diDisc;
    }

    public void setDiDisc(int diDisc) {
        this.diDisc = diDisc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }
}
