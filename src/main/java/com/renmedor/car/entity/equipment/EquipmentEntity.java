/*
 * Read-only record of one equipment point: there are only getters, so the fields are filled
 * directly by whatever parses the response and are never changed here.
 */
package com.renmedor.car.entity.equipment;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * py 网关的设备点位（get_equipment / get_equipment_by_lb）：类型、支付方式、电价、车位数与停车价。
 * 价格为 0 时显示对应的文字说明（*_str）。
 */
public class EquipmentEntity extends BaseEntity {
    /**
     * All numeric fields are boxed, so each is null when the response leaves it out; null-check
     * before unboxing or doing arithmetic.
     */
    private Integer equipment_type;
    private String pay;
    private Float price;
    private String price_str;
    private Integer equip_count;
    private Float park_price;
    private String park_price_str;

    public Integer getEquipment_type() {
        return equipment_type;
    }

    public String getPay() {
        return pay;
    }

    public Float getPrice() {
        return price;
    }

    public String getPrice_str() {
        return price_str;
    }

    public Integer getEquip_count() {
        return equip_count;
    }

    public Float getPark_price() {
        return park_price;
    }

    public String getPark_price_str() {
        return park_price_str;
    }
}
