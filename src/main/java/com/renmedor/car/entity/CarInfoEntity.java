/*
 * Describes a vehicle tied to the user, returned by ICarService.get_vehicle_info_by_phone inside
 * CarResultEntity. It holds position, range and mileage figures, identity fields and several
 * times, all as strings except one int. Each field has a plain getter and setter, and nothing is
 * computed or checked.
 */
package com.renmedor.car.entity;

import com.renmedor.baselib.entity.BaseEntity;

public class CarInfoEntity extends BaseEntity {
    /**
     * The Gson converter that CarBaseApi installs matches JSON keys to field names by default, so
     * these upper-case names and the lower-case ones below must match the keys exactly; renaming a
     * field stops it from being filled.
     */
    private String CJSJ;
    private String GPSJD; // 经度
    private String GPSWD; // 纬度
    private String XHLC; // 续航里程
    private String LJLC; // 累计里程
    /**
     * The only primitive field here, so an unset value reads 0 rather than null.
     */
    private int type;
    private String vin;
    private String plate;
    private String CDZT;//充电状态
    private String bindTime;//绑定时间
    private String boughtTime;//购买时间

    public String getLJLC() {
        return LJLC;
    }

    public void setLJLC(String LJLC) {
        this.LJLC = LJLC;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGPSJD() {
        return GPSJD;
    }

    public void setGPSJD(String GPSJD) {
        this.GPSJD = GPSJD;
    }

    public String getXHLC() {
        return XHLC;
    }

    public void setXHLC(String XHLC) {
        this.XHLC = XHLC;
    }


    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCDZT() {
        return CDZT;
    }

    public void setCDZT(String CDZT) {
        this.CDZT = CDZT;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public String getBoughtTime() {
        return boughtTime;
    }

    public void setBoughtTime(String boughtTime) {
        this.boughtTime = boughtTime;
    }

    public String getGPSWD() {
        return GPSWD;
    }

    public void setGPSWD(String GPSWD) {
        this.GPSWD = GPSWD;
    }
}
