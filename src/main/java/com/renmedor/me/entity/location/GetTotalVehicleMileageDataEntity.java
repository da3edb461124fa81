package com.renmedor.me.entity.location;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * One day of the user's trips: its date (epoch milliseconds), mileage in km and subsidy in yuan.
 */
public class GetTotalVehicleMileageDataEntity extends BaseEntity {
    private long allowanceDate;
    private double mileage;
    private double allowance;

    public long getAllowanceDate() {
        return allowanceDate;
    }

    public double getMileage() {
        return mileage;
    }

    public double getAllowance() {
        return allowance;
    }
}
