package com.renmedor.me.entity.integral;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * The daily sign-in's reward: how many E-coins it added.
 */
public class AddCoinEntity extends BaseEntity {
    private int count;

    public int getCount() {
        return count;
    }
}
