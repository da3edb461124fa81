package com.renmedor.me.entity.integral;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * One line of the E-coin record: type "1" income, "2" spending; its amount, name and time (epoch
 * milliseconds).
 */
public class IntegralEntity extends BaseEntity {
    private String type;
    private String typeName;
    private int currentValue;
    private long createTime;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public long getCreateTime() {
        return createTime;
    }
}
