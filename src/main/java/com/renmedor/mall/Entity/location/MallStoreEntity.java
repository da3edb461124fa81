package com.renmedor.mall.entity.location;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A store of the mall in a city (v2/store/listStoreMall).
 */
public class MallStoreEntity extends BaseEntity {

    private int storeId;
    private String storeName;
    private int cityId;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getCityId() {
        return cityId;
    }
}
