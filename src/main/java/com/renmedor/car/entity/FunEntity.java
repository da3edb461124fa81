/*
 * Pairs a display name with an int resource id. Both are fixed by the constructor and only read
 * afterwards.
 */
package com.renmedor.car.entity;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * 更多服务的一格：名称与图标资源。
 */
public class FunEntity extends BaseEntity {
    private String name;
    private int mipmap;

    public FunEntity(String name, int mipmap) {
        this.name = name;
        this.mipmap = mipmap;
    }

    public String getName() {
        return name;
    }

    public int getMipmap() {
        return mipmap;
    }
}
