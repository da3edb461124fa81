/*
 * Lets one search result list hold both equipment entries and map points of interest. getItemType
 * tells a multi-item list adapter which layout to use, and the field that matches that type
 * carries the data.
 */
package com.renmedor.car.entity.equipment;

import com.amap.api.services.core.PoiItem;
import com.renmedor.baselib.entity.BaseEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchPoiEntity extends BaseEntity implements MultiItemEntity {

    /**
     * Left unset it reads 0, which is neither EQUIPMENT nor POI, so it should be set together with
     * the matching data field.
     */
    private int itemType;
    public static final int EQUIPMENT = 1;
    public static final int POI = 2;
    NEquipmentEntity equipment;
    PoiItem poiItem;

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public NEquipmentEntity getEquipment() {
        return equipment;
    }

    public void setEquipment(NEquipmentEntity equipment) {
        this.equipment = equipment;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
