package com.renmedor.mall.entity.home;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A shop category shown as a tab of the mall home.
 */
public class MallHomeTagEntity extends BaseEntity {

    private int id;
    private String name;
    private int isRecommend;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsRecommend() {
        return isRecommend;
    }
}
