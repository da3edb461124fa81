/*
 * Holds two strings, countStr and leisure, with plain getters and setters and no parsing, so any
 * count stays text rather than a number.
 */
package com.renmedor.car.entity.equipment;

import com.renmedor.baselib.entity.BaseEntity;

public class EquipmentReminderEntity extends BaseEntity {
    private String countStr;
    private String leisure;

    public String getCountStr() {
        return countStr;
    }

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }

    public String getLeisure() {
        return leisure;
    }

    public void setLeisure(String leisure) {
        this.leisure = leisure;
    }
}
