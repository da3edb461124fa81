/*
 * Holds one car record as an outer wrapper whose only content is a nested RspBodyBean;
 * ICarService.onQueryCar returns it inside CarResultEntity, so readers reach the values through
 * getRspBody(). The nested type carries string fields and one long, with nothing but getters and
 * setters.
 */
package com.renmedor.car.entity;

import com.renmedor.baselib.entity.BaseEntity;

public class CarDetailEntity extends BaseEntity{
    /**
     * Null until set, so callers should check it before reading the nested values.
     */
    private RspBodyBean rspBody;


    public RspBodyBean getRspBody() {
        return rspBody;
    }

    public void setRspBody(RspBodyBean rspBody) {
        this.rspBody = rspBody;
    }

    public static class RspBodyBean extends BaseEntity{

        private String ljlc;
        private String xhlc;
        private String sydl;
        /**
         * A primitive long, so when never set it reads 0 rather than null, unlike the string
         * fields around it.
         */
        private long cjsj;
        private String gpsjd;
        private String gpswd;

        public long getCjsj() {
            return cjsj;
        }

        public void setCjsj(long cjsj) {
            this.cjsj = cjsj;
        }

        public String getLjlc() {
            return ljlc;
        }

        public void setLjlc(String ljlc) {
            this.ljlc = ljlc;
        }

        public String getXhlc() {
            return xhlc;
        }

        public void setXhlc(String xhlc) {
            this.xhlc = xhlc;
        }

        public String getSydl() {
            return sydl;
        }

        public void setSydl(String sydl) {
            this.sydl = sydl;
        }

        public String getGpsjd() {
            return gpsjd;
        }

        public void setGpsjd(String gpsjd) {
            this.gpsjd = gpsjd;
        }

        public String getGpswd() {
            return gpswd;
        }

        public void setGpswd(String gpswd) {
            this.gpswd = gpswd;
        }
    }
}
