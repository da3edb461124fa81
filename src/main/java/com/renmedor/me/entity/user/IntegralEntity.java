/*
 * Holds a user's points summary, which Gson parses from the reply to getIntegral in IMeService.
 * Each field is filled from the JSON key of the same name, and keys that are absent leave the
 * defaults 0, 0L, 0.0 or null. A class with the same simple name in the entity.integral package
 * backs the list items of getIntegralList, so imports must pick the right one.
 */
package com.renmedor.me.entity.user;

import com.renmedor.baselib.entity.BaseEntity;

public class IntegralEntity extends BaseEntity {

    private int id;
    /**
     * userId is a String here, matching getIntegral's String parameter, while UserEntity and
     * addCoin use an int.
     */
    private String userId;
    private String userName;
    private int integralTotal;
    /**
     * A long, so values above 2147483647 still parse; an int field would make Gson fail on them.
     */
    private long integralUpdateTime;
    private String headImg;
    private String vipLevel;
    /**
     * A double keeps fractions such as 12.5, but binary rounding applies (0.1 is not exact), so
     * round the value before display.
     */
    private double wallet;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIntegralTotal() {
        return integralTotal;
    }

    public void setIntegralTotal(int integralTotal) {
        this.integralTotal = integralTotal;
    }

    public long getIntegralUpdateTime() {
        return integralUpdateTime;
    }

    public void setIntegralUpdateTime(long integralUpdateTime) {
        this.integralUpdateTime = integralUpdateTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }
}
