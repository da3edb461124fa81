/*
 * Carries the user's mileage and allowance summary returned by ICarService.get_user_mileage_date:
 * overall totals and yesterday's figures. Each is stored as a double with a plain getter and
 * setter, and nothing is computed here.
 */
package com.renmedor.car.entity;

import com.renmedor.baselib.entity.BaseEntity;

public class UserMileageEntity extends BaseEntity{
    private double totalVehicleAllowance;//总补贴
    private double totalVehicleMileage;//总车辆里程信息
    private double yesterdayMileage;//昨日里程
    private double yesterdayAllowance;//昨日补贴
    /**
     * Held as a double like the other figures, so a whole-number rank such as 3 reads back as 3.0
     * and needs a cast before integer display.
     */
    private double yesterdayRank;//昨日排名
    /**
     * Typed as double, so an unset value reads 0.0.
     */
    private double userName;
    public double getYesterdayAllowance() {
        return yesterdayAllowance;
    }

    public void setYesterdayAllowance(double yesterdayAllowance) {
        this.yesterdayAllowance = yesterdayAllowance;
    }

    public double getYesterdayMileage() {
        return yesterdayMileage;
    }

    public void setYesterdayMileage(double yesterdayMileage) {
        this.yesterdayMileage = yesterdayMileage;
    }

    public double getYesterdayRank() {
        return yesterdayRank;
    }

    public void setYesterdayRank(double yesterdayRank) {
        this.yesterdayRank = yesterdayRank;
    }

    public double getUserName() {
        return userName;
    }

    public void setUserName(double userName) {
        this.userName = userName;
    }

    public double getTotalVehicleAllowance() {
        return totalVehicleAllowance;
    }

    public void setTotalVehicleAllowance(double totalVehicleAllowance) {
        this.totalVehicleAllowance = totalVehicleAllowance;
    }

    public double getTotalVehicleMileage() {
        return totalVehicleMileage;
    }

    public void setTotalVehicleMileage(double totalVehicleMileage) {
        this.totalVehicleMileage = totalVehicleMileage;
    }
}
