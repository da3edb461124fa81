/*
 * Holds one user's mileage totals, allowance totals and rank, which Gson parses from the reply to
 * get_user_mileage_date in IMeService. Every field is a String, so numbers arrive as text: a JSON
 * number 12.5 is stored as "12.5" and must be parsed before any arithmetic or comparison.
 */
package com.renmedor.me.entity.ranking;

import com.renmedor.baselib.entity.BaseEntity;

public class UserMileageEntity extends BaseEntity {
    private String totalAllowance;
    private String nickname;
    /**
     * As text, "10" sorts before "2", so parse the rank with Integer.parseInt before comparing;
     * that call throws on null or non-numeric text.
     */
    private String rank;
    private String allowance;
    private String totalMileage;
    private String mileage;

    public String getTotalAllowance() {
        return totalAllowance;
    }

    public void setTotalAllowance(String totalAllowance) {
        this.totalAllowance = totalAllowance;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAllowance() {
        return allowance;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
}
