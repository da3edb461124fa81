/*
 * Wraps one nested PayParams object whose seven string fields are read through getters only; the
 * outer class adds nothing beyond getPayParams.
 */
package com.renmedor.mall.entity.pay;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * WeChat pay order info: the parameters of the WeChat PayReq.
 */
public class WeChatPayInfoEntity extends BaseEntity {

    private PayParams payParams;

    /**
     * Every value, timeStamp included, is a String, so a caller reads each as text; nothing here
     * parses or checks them.
     */
    public static class PayParams extends BaseEntity {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        /**
         * sign is held as given; this class neither computes nor verifies it.
         */
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }

    public PayParams getPayParams() {
        return payParams;
    }
}
