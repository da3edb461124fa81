/*
 * Holds a module detail response. The BaseEntity wrapper carries one nested RspBodyBean, which
 * holds a long cjsj and five string values. Every field is read and written through plain getters
 * and setters with no checks or conversion.
 */
package com.renmedor.me.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * 模组详情
 */
public class CarDetailEntity extends BaseEntity {


    /**
     * rspBody stays null until it is set, so callers reading the nested values must check it
     * first.
     */
    private RspBodyBean rspBody;

    public RspBodyBean getRspBody() {
        return rspBody;
    }

    public void setRspBody(RspBodyBean rspBody) {
        this.rspBody = rspBody;
    }

    public static class RspBodyBean extends BaseEntity {

        /**
         * cjsj is the only numeric field here. The other five values are strings, so any
         * arithmetic on them needs parsing by the caller.
         */
        private long cjsj;
        private String ljlc;
        private String xhlc;
        private String sydl;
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
