/*
 * Wraps the default SPUtils store with one getter and setter pair per setting, each using a fixed
 * key. It also has getters that return fixed H5 addresses, and the product address gets the id
 * appended. The String getters pass an empty default when the key is absent, while the int and
 * boolean getters pass no explicit default.
 */
package com.renmedor.baselib.base;

import com.renmedor.baselib.utils.SPUtils;

/**
 * 用户与应用设置的存取（SPUtils 默认文件，退出登录时 SPUtils.getInstance().clear() 一并清除），
 * 以及几个固定的 H5 地址。
 */
public class ConfigUtil {

    /**
     * These key strings are the stored identifiers. Renaming one loses the values already saved
     * under the old key.
     */
    private static final String USER_ID = "USER_ID";
    private static final String TDC_USER_ID = "TDC_USER_ID";
    private static final String TDC_ACCOUNT_ID = "TDC_ACCOUNT_ID";
    private static final String TDC_TOKEN = "TDC_TOKEN";
    private static final String VIN = "VIN";
    private static final String CAR = "CAR";
    private static final String VERSION_UPDATE = "VERSION_UPDATE";
    private static final String HISTORIC_VERSION = "HISTORIC_VERSION";

    /** 智能客服 */
    private static final String AI_SERVICE_URL = "https://ai.carmaker.example/robot/index.html";
    /** 购车分享页 */
    private static final String CAR_SHARE_URL = "https://app2.carshop.example/share/car.html";
    /** 商品分享页 */
    private static final String PRODUCT_SHARE_URL = "https://app2.carshop.example/share/goods.html?id=";

    /**
     * 用户 id（登录后保存）
     */
    public static void putUserId(int userId) {
        SPUtils.getInstance().put(USER_ID, userId);
    }

    public static int getUserId() {
        // No explicit default is passed here, unlike the String getters, so an absent id yields
        // whatever SPUtils returns by default.
        return SPUtils.getInstance().getInt(USER_ID);
    }

    /**
     * 用户中心（Tdc）用户 id，未登录时为 ""
     */
    public static void putTdcUserId(String tdcUserId) {
        SPUtils.getInstance().put(TDC_USER_ID, tdcUserId);
    }

    public static String getTdcUserId() {
        return SPUtils.getInstance().getString(TDC_USER_ID, "");
    }

    /**
     * 用户中心（Tdc）账号 id
     */
    public static void putTdcAccountidId(String tdcAccountId) {
        SPUtils.getInstance().put(TDC_ACCOUNT_ID, tdcAccountId);
    }

    public static String getTdcAccountidId() {
        return SPUtils.getInstance().getString(TDC_ACCOUNT_ID, "");
    }

    /**
     * 用户中心（Tdc）token
     */
    public static void putTdcToken(String tdcToken) {
        // There is no matching getter in this class, so the token can only be written through it.
        SPUtils.getInstance().put(TDC_TOKEN, tdcToken);
    }

    /**
     * 当前车辆 VIN
     */
    public static void setVin(String vin) {
        SPUtils.getInstance().put(VIN, vin);
    }

    public static String getVin() {
        return SPUtils.getInstance().getString(VIN, "");
    }

    /**
     * 用户是否绑定了车辆（上次查询的结果）
     */
    public static void setCar(boolean hasCar) {
        // Only a cached answer. It changes only when a caller sets it after a new query.
        SPUtils.getInstance().put(CAR, hasCar);
    }

    public static boolean getCar() {
        return SPUtils.getInstance().getBoolean(CAR);
    }

    /**
     * true：用户选了“稍后更新”，不再检查新版本
     */
    public static void setVersionUpdate(boolean versionUpdate) {
        // A true value stays stored until something sets false or the store is cleared.
        SPUtils.getInstance().put(VERSION_UPDATE, versionUpdate);
    }

    public static boolean getVersionUpdate() {
        return SPUtils.getInstance().getBoolean(VERSION_UPDATE);
    }

    /**
     * 最近一次版本检查得到的版本名，未检查过为 ""
     */
    public static void setHistoricVersion(String version) {
        SPUtils.getInstance().put(HISTORIC_VERSION, version);
    }

    public static String getHistoricVersion() {
        return SPUtils.getInstance().getString(HISTORIC_VERSION, "");
    }

    /**
     * 智能客服页面地址
     */
    public static String getAiService() {
        return AI_SERVICE_URL;
    }

    /**
     * 购车分享链接
     */
    public static String getCarUrl() {
        return CAR_SHARE_URL;
    }

    /**
     * 商品分享链接
     */
    public static String getProductUrl(int productId) {
        // Plain concatenation onto an address that ends in an id parameter; for example, id 42
        // gives that address followed by "42".
        return PRODUCT_SHARE_URL + productId;
    }
}
