package com.renmedor.me.entity.ranking;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * One place of the mileage ranking: the user's nickname, avatar and mileage in km.
 */
public class TopUserEntity extends BaseEntity {
    private String nickname;
    private String icon;
    private double mileage;

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public double getMileage() {
        return mileage;
    }
}
