/*
 * Carries one coupon's data through getters only, except check, which alone has a setter, so the
 * ticked state is the one value code holding the object can change.
 */
package com.renmedor.mall.entity.coupons;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A coupon of the user: name, description, type (0 discount rate, else amount) and value,
 * validity, status, channel, and whether it is ticked in the list.
 */
public class CouponsEntity extends BaseEntity {

    private int couponId;
    private String name;
    private String description;
    private int type;
    private double value;
    /**
     * Start and end of validity are kept as long values, while countdown is kept as ready text.
     */
    private long startTime;
    private long endTime;
    private int isValid;
    private int status;
    private String channel;
    private String countdown;
    /**
     * False until setCheck is called, as for any boolean field; setCheck changes it on this object
     * only.
     */
    private boolean check;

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

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsValid() {
        return isValid;
    }

    public int getStatus() {
        return status;
    }

    public String getChannel() {
        return channel;
    }

    public String getCountdown() {
        return countdown;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
