/*
 * Route paths for the mall group, each the "/mall" prefix joined to a screen name, so
 * MALL_PAY_ACTIVITY is "/mall/PayActivity". Several groups share suffixes such as "/MainActivity",
 * so only the prefix tells "/mall/MainActivity" apart from "/car/MainActivity".
 */
package com.renmedor.router.constants;

public interface MallConstants {
    static final String HOSTS = "/mall";
    static final String MALL_MAIN_FRAGMENT = HOSTS + "/MallFragment";

    static final String MALL_MAIN_ACTIVITY = HOSTS + "/MainActivity";

    static final String MALL_GOODS_DETAILS_ACTIVITY = HOSTS + "/GoodsDetailsActivity";

    static final String MALL_LOCATION_ACTIVITY = HOSTS + "/MallLocationActivity";

    static final String MALL_PAY_ACTIVITY = HOSTS + "/PayActivity";

    static final String MALL_PAY_RESULTS_ACTIVITY = HOSTS + "/PayResultsActivity";

    static final String MALL_SIGNING_ACTIVITY = HOSTS + "/SigningActivity";

    static final String MALL_PRODUCT_FRAGMENT = HOSTS + "/ProductFragment";

    static final String MALL_PRODUCT_ACTIVITY = HOSTS + "/ProductActivity";

    static final String MALL_PRODUCT_LIST_FRAGMENT = HOSTS + "/ProductListFragment";

    static final String MALL_GOODS_IMAGE_DETAILS_FRAGMENT = HOSTS + "/GoodsImageDetailsFragment";

    static final String MALL_GOODS_CONFIG_FRAGMENT = HOSTS + "/GoodsConfigFragment";

    static final String MALL_SEARCH_RESULTS_ACTIVITY = HOSTS + "/SearchResultsActivity";

    static final String MALL_CONFIRM_ORDER_ACTIVITY = HOSTS + "/ConfirmOrderActivity";

    static final String MALL_CONFIRM_ORDER_LIST_ACTIVITY = HOSTS + "/ConfirmOrderListActivity";

    static final String MALL_RECEIVING_INFO_ACTIVITY = HOSTS + "/ReceivingInfoActivity";

    static final String MALL_SHOPCART_ACTIVITY = HOSTS + "/ShopCartActivity";

    static final String MALL_INSURANCE_PLAN_ACTIVITY = HOSTS + "/InsurancePlanActivity";

    static final String MALL_HOT_GOODS_ACTIVITY = HOSTS + "/HotGoodsActivity";

    /**
     * The order list is a fragment path, while order detail and order screens are activity paths,
     * so each must be opened the way its kind requires.
     */
    static final String MALL_ORDER_LIST_FRAGMENT = HOSTS + "/OrderListFragment";

    static final String MALL_RESERVVATION_ACTIVITY = HOSTS + "/ReservationActivity";

    static final String MALL_TEST_DRIVE_ACTIVITY = HOSTS + "/TestDriveActivity";

    static final String MALL_ORDER_DETAIL_ACTIVITY = HOSTS + "/OrderDetailsActivity";

    static final String MALL_EDETAILS_ACTIVITY = HOSTS + "/EDetailsActivity";

    static final String MALL_ORDER_ACTIVITY = HOSTS + "/OrderActivity";

    static final String MALL_QUERY_ORDER_EVALUATION_ACTIVITY = HOSTS + "/QueryOrderEvaluationActivity";

    static final String MALL_EVALUATION_ACTIVITY = HOSTS + "/EvaluationActivity";

    /**
     * The E-prefixed confirm-order and order-detail paths are separate routes from their plain
     * counterparts, e.g. "/mall/EConfirmOrderActivity" versus "/mall/ConfirmOrderActivity".
     */
    static final String MALL_ECONFIRM_ORDER_ACTIVITY = HOSTS + "/EConfirmOrderActivity";


    /**
     * Paths are plain string concatenations and nothing checks that two constants differ, so a new
     * entry needs a suffix not already used under "/mall".
     */
    static final String MALL_INSUR_ORDER_DETAIL_ACTIVITY = HOSTS + "/InsurOrderDetailActivity";

    static final String MALL_EORDER_DETAIL_ACTIVITY = HOSTS + "/EOrderDetailActivity";


}
