/*
 * Carries vehicle information as plain fields with getters and setters. Every value except type is
 * a String, and no accessor validates or converts its input.
 */
package com.renmedor.me.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * 车辆信息
 */

public class CarInfoEntity extends BaseEntity {

    /**
     * Upper-case fields sit beside camel-case vin, plate, bindTime and boughtTime. The names must
     * stay exactly as they are, since renaming one changes the property name any name-based
     * mapping would use.
     */
    private String GPSWD;
    private String GPSJD;
    private String XHLC;
    private String vin;
    private String plate;
    private String CDZT;
    private String bindTime;
    /**
     * CJSJ is a String here, while RspBodyBean holds cjsj as a long. Values moved between the two
     * classes therefore need converting.
     */
    private String CJSJ;
    private String boughtTime;

    private String LJLC;
    /**
     * type is a primitive int, so it reads 0 when never set rather than null.
     */
    private int type;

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
