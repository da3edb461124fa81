package com.renmedor.me.entity.coupons;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A coupon of the list and the detail. type: 0 discount (value 0.85 = 85折), 1 single-unit, 2
 * event price, 3 spend-threshold; status: 2 usable (countdown shown), 3 used, 4 frozen, 6 expired,
 * 7 invalid. Times are epoch milliseconds.
 */
public class CouponsEntity extends BaseEntity {
    private int couponId;
    private String name;
    private String description;
    private int type;
    private double value;
    private String valueStr;
    private int status;
    private String countdown;
    private long startTime;
    private long endTime;
    private String useRule;
    private String matters;

    public int getCouponId() {
        return couponId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }

    public int getStatus() {
        return status;
    }

    public String getCountdown() {
        return countdown;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getUseRule() {
        return useRule;
    }

    public String getMatters() {
        return matters;
    }
}
