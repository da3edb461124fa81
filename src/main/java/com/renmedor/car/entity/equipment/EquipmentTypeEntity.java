/*
 * Describes one equipment category in the list that ICarService.get_equipment_type returns,
 * pairing its own type and id with a parent type code and a parent name.
 */
package com.renmedor.car.entity.equipment;

import com.renmedor.baselib.entity.BaseEntity;

public class EquipmentTypeEntity extends BaseEntity{
    private int type;
    /**
     * The parent is kept both as a code here and as a name in father_typeName, and nothing in this
     * class keeps the two in step.
     */
    private int father_type;
    private int id;
    /**
     * An int, so an unset value reads 0.
     */
    private int using;
    private String equipment_name;
    private String father_typeName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFather_type() {
        return father_type;
    }

    public void setFather_type(int father_type) {
        this.father_type = father_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUsing() {
        return using;
    }

    public void setUsing(int using) {
        this.using = using;
    }

    public String getEquipment_name() {
        return equipment_name;
    }

    public void setEquipment_name(String equipment_name) {
        this.equipment_name = equipment_name;
    }

    public String getFather_typeName() {
        return father_typeName;
    }

    public void setFather_typeName(String father_typeName) {
        this.father_typeName = father_typeName;
    }
}
