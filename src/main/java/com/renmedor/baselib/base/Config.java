package com.renmedor.baselib.base;

/**
 * 公共常量。
 */
public class Config {

    /**
     * 支付业务类型，作为路由参数 "PAY_SERVICE"（Serializable）传给 /mall/PayActivity。
     */
    public enum SERVICE {
        /** 商城商品 */
        MALL,
        /** 商城商品（单品） */
        MALL_PRODUCT,
        /** 商城购车 */
        MALL_CAR,
        /** 保险 */
        INSUR,
        /** 车服务 */
        CAR
    }
}
