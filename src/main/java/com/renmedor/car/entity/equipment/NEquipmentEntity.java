/*
 * Read-only record of one station as the server sends it; apart from isOpen every value is a
 * string or a boxed type, and nothing is parsed or range-checked here, so callers convert what
 * they need.
 */
package com.renmedor.car.entity.equipment;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * 停车充电站点（chargeApi）：类型 stationType（1 交流 2 直流 3 充电桩 4 新能源停车 5 公共停车 …）、
 * 是否对外开放 isOpen（1 开放）、坐标（文本）、距离、运营方、时间、费用与车位提醒。
 */
public class NEquipmentEntity extends BaseEntity {
    private Integer id;
    private String stationName;
    /**
     * The type codes are strings, so compare with "4", not 4.
     */
    private String stationType;
    /**
     * A primitive int, so a missing key leaves 0, which reads as not open.
     */
    private int isOpen;
    /**
     * Latitude and longitude are text; parse both with Double.parseDouble before building a
     * coordinate, and expect NumberFormatException on blank or malformed values.
     */
    private String stationLat;
    private String stationLng;
    private String address;
    private String distance;
    private String manufacturerName;
    private String busineHours;
    private String electricityFee;
    private String payment;
    private String parkFree;
    /**
     * Can be null when the station has no reminders.
     */
    private List<EquipmentReminderEntity> reminder;

    public Integer getId() {
        return id;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationType() {
        return stationType;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getStationLat() {
        return stationLat;
    }

    public String getStationLng() {
        return stationLng;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getBusineHours() {
        return busineHours;
    }

    public String getElectricityFee() {
        return electricityFee;
    }

    public String getPayment() {
        return payment;
    }

    public String getParkFree() {
        return parkFree;
    }

    public List<EquipmentReminderEntity> getReminder() {
        return reminder;
    }
}
