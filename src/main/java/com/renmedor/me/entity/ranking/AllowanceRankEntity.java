package com.renmedor.me.entity.ranking;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * One place of the subsidy ranking: the user's name and value.
 */
public class AllowanceRankEntity extends BaseEntity {
    private String name;
    private double value;

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}
