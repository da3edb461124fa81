/*
 * Route paths for the "/me" group, each the prefix plus a screen name, e.g. ME_WALLET_ACTIVITY is
 * "/me/WalletActivity". Constant names and path strings do not always match word for word, so
 * search by value when tracing a route.
 */
package com.renmedor.router.constants;

public interface MeConstants {
    static final String HOSTS = "/me";
    static final String ME_MAIN_FRAGMENT = HOSTS + "/MeFragment";

    static final String ME_MAIN_ACTIVITY = HOSTS + "/MainActivity";

    static final String ME_USERINFO_ACTIVITY = HOSTS + "/UserInfoActivity";

    static final String ME_RANKING_ACTIVITY = HOSTS + "/RankingActivity";
    static final String ME_CHANGE_PASSWORD_ACTIVITY = HOSTS + "/ChangePasswordActivity";
    static final String ME_MY_CAR_ACTIVITY = HOSTS + "/MyCarActivity";
    static final String ME_MY_SHIPPINGADDRES = HOSTS + "/ShippingAddressActivity";
    static final String ME_ADD_SHIPPING_ADDRES = HOSTS + "/AddShippingAddresActivity";
    static final String ME_MY_COUPONS = HOSTS + "/CouponsActivity";
    static final String ME_MY_COUPONS_DETAILS = HOSTS + "/CouponDetailsActivity";
    /**
     * This path ends in UpdatePhoneActivity, so a search for that screen name finds it under this
     * constant.
     */
    static final String ME_CHANGE_PHONE_ACTIVITY = HOSTS + "/UpdatePhoneActivity";
    static final String ME_RANKING_FRAGMENT = HOSTS + "/RankingFragment";

    static final String ME_MY_QRCODE_ACTIVITY = HOSTS + "/MyQRcodeActivity";
    static final String ME_INTEGRAL_DETAIL_ACTIVITY = HOSTS + "/IntegralDetailActivity";
    static final String ME_WALLET_ACTIVITY = HOSTS + "/WalletActivity";
}
