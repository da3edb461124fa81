/*
 * Holds the car's reported position, the report time and a query count, as returned by
 * ICarService.get_vehicle_location_data. The coordinates and time are strings, so callers must
 * parse them before doing any arithmetic or date handling.
 */
package com.renmedor.car.entity.equipment;

import com.renmedor.baselib.entity.BaseEntity;

public class GetVehicleLocationDataEntity extends BaseEntity {
    private String CJSJ; // 车辆传过来的信息时间
    private String GPSJD; // 经度
    private String GPSWD; // 纬度
    /**
     * An int, so an absent value reads 0.
     */
    private int QUERYCOUNT; // 查询次数

    public String getGPSJD() {
        return GPSJD;
    }

    public void setGPSJD(String GPSJD) {
        this.GPSJD = GPSJD;
    }

    public int getQUERYCOUNT() {
        return QUERYCOUNT;
    }

    public void setQUERYCOUNT(int QUERYCOUNT) {
        this.QUERYCOUNT = QUERYCOUNT;
    }

    public String getGPSWD() {
        return GPSWD;
    }

    public void setGPSWD(String GPSWD) {
        this.GPSWD = GPSWD;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }
}
