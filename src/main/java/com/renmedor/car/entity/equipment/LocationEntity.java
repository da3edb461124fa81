/*
 * Holds one pair of coordinates as the strings GPSJD and GPSWD, the same field names CarInfoEntity
 * uses, with no parsing or range checks.
 */
package com.renmedor.car.entity.equipment;

import com.renmedor.baselib.entity.BaseEntity;

public class LocationEntity extends BaseEntity{
    private String GPSJD;
    private String GPSWD;

    public String getGPSJD() {
        return GPSJD;
    }

    public void setGPSJD(String GPSJD) {
        this.GPSJD = GPSJD;
    }

    public String getGPSWD() {
        return GPSWD;
    }

    public void setGPSWD(String GPSWD) {
        this.GPSWD = GPSWD;
    }
}
