/*
 * Adds twenty-nine routes under "/mall/" to the caller's map: twenty-three activities and six
 * fragments. Their classes come from several subpackages, yet every key is flat, "/mall/" plus the
 * simple class name, so two classes sharing a simple name could not both be registered here,
 * because the second put would replace the first. Only ConfirmOrderActivity declares an extra, and
 * every other entry passes null. All of them share the trailing -1 and Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renmedor.mall.MallFragment;
import com.renmedor.mall.ui.MallLocationActivity;
import com.renmedor.mall.ui.ProductActivity;
import com.renmedor.mall.ui.ProductFragment;
import com.renmedor.mall.ui.ShopCartActivity;
import com.renmedor.mall.ui.e100.InsurancePlanActivity;
import com.renmedor.mall.ui.e100.ReservationActivity;
import com.renmedor.mall.ui.e100.SigningActivity;
import com.renmedor.mall.ui.e100.TestDriveActivity;
import com.renmedor.mall.ui.goodsdeteails.EDetailsActivity;
import com.renmedor.mall.ui.goodsdeteails.GoodsConfigFragment;
import com.renmedor.mall.ui.goodsdeteails.GoodsDetailsActivity;
import com.renmedor.mall.ui.goodsdeteails.GoodsImageDetailsFragment;
import com.renmedor.mall.ui.goodsdeteails.HotGoodsActivity;
import com.renmedor.mall.ui.goodsdeteails.ReceivingInfoActivity;
import com.renmedor.mall.ui.home.ProductListFragment;
import com.renmedor.mall.ui.order.ConfirmOrderActivity;
import com.renmedor.mall.ui.order.ConfirmOrderListActivity;
import com.renmedor.mall.ui.order.EConfirmOrderActivity;
import com.renmedor.mall.ui.order.EOrderDetailActivity;
import com.renmedor.mall.ui.order.EvaluationActivity;
import com.renmedor.mall.ui.order.InsurOrderDetailActivity;
import com.renmedor.mall.ui.order.OrderActivity;
import com.renmedor.mall.ui.order.OrderDetailsActivity;
import com.renmedor.mall.ui.order.OrderListFragment;
import com.renmedor.mall.ui.order.QueryOrderEvaluationActivity;
import com.renmedor.mall.ui.pay.PayActivity;
import com.renmedor.mall.ui.pay.PayResultsActivity;
import com.renmedor.mall.ui.search.SearchResultsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Like the other groups in this package, it implements IRouteGroup, so it exposes the same single
 * loadInto entry point and holds no state of its own.
 */
public class ARouter$$Group$$mall implements IRouteGroup {
    /**
     * loadInto neither clears nor reads the map; it only puts, so entries already in the map stay
     * unless a key here matches one exactly.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // "entity" is coded 10, a code used by no other route in these groups, and the name is
        // case-sensitive like every other parameter name.
        atlas.put("/mall/ConfirmOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/mall/confirmorderactivity", "mall", new HashMap<String, Integer>() {{put("entity", 10); }}, -1, Integer.MIN_VALUE));
        atlas.put("/mall/ConfirmOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderListActivity.class, "/mall/confirmorderlistactivity", "mall", null, -1, Integer.MIN_VALUE));
        // Keys are ordered by character code, so the E names fall between ConfirmOrderListActivity
        // and GoodsConfigFragment, and "EConfirm" precedes "EDetails" because 'C' comes before
        // 'D'.
        atlas.put("/mall/EConfirmOrderActivity", RouteMeta.build(RouteType.ACTIVITY, EConfirmOrderActivity.class, "/mall/econfirmorderactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/EDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, EDetailsActivity.class, "/mall/edetailsactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/EOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EOrderDetailActivity.class, "/mall/eorderdetailactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/EvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluationActivity.class, "/mall/evaluationactivity", "mall", null, -1, Integer.MIN_VALUE));
        // This is the first of six FRAGMENT entries; the others are GoodsImageDetailsFragment,
        // MallFragment, OrderListFragment, ProductFragment and ProductListFragment.
        atlas.put("/mall/GoodsConfigFragment", RouteMeta.build(RouteType.FRAGMENT, GoodsConfigFragment.class, "/mall/goodsconfigfragment", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/GoodsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailsActivity.class, "/mall/goodsdetailsactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/GoodsImageDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, GoodsImageDetailsFragment.class, "/mall/goodsimagedetailsfragment", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/HotGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, HotGoodsActivity.class, "/mall/hotgoodsactivity", "mall", null, -1, Integer.MIN_VALUE));
        // Character-code order places "InsurOrderDetailActivity" before "InsurancePlanActivity":
        // both start with "Insur", and then 'O' (79) precedes 'a' (97). Since the keys differ,
        // this order does not affect the map.
        atlas.put("/mall/InsurOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InsurOrderDetailActivity.class, "/mall/insurorderdetailactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/InsurancePlanActivity", RouteMeta.build(RouteType.ACTIVITY, InsurancePlanActivity.class, "/mall/insuranceplanactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/MallFragment", RouteMeta.build(RouteType.FRAGMENT, MallFragment.class, "/mall/mallfragment", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/MallLocationActivity", RouteMeta.build(RouteType.ACTIVITY, MallLocationActivity.class, "/mall/malllocationactivity", "mall", null, -1, Integer.MIN_VALUE));
        // OrderActivity, OrderDetailsActivity and OrderListFragment share a prefix but are
        // separate keys, and a Map lookup matches the whole string, not a prefix.
        atlas.put("/mall/OrderActivity", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/mall/orderactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/OrderDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity.class, "/mall/orderdetailsactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/OrderListFragment", RouteMeta.build(RouteType.FRAGMENT, OrderListFragment.class, "/mall/orderlistfragment", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/PayActivity", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/mall/payactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/PayResultsActivity", RouteMeta.build(RouteType.ACTIVITY, PayResultsActivity.class, "/mall/payresultsactivity", "mall", null, -1, Integer.MIN_VALUE));
        // ProductActivity and ProductFragment are destinations of different route types whose keys
        // differ only after "Product", so each needs its own exact key.
        atlas.put("/mall/ProductActivity", RouteMeta.build(RouteType.ACTIVITY, ProductActivity.class, "/mall/productactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/ProductFragment", RouteMeta.build(RouteType.FRAGMENT, ProductFragment.class, "/mall/productfragment", "mall", null, -1, Integer.MIN_VALUE));
        // ProductListFragment comes from a different subpackage than ProductFragment, yet the two
        // keys sit side by side because only the simple name enters the key.
        atlas.put("/mall/ProductListFragment", RouteMeta.build(RouteType.FRAGMENT, ProductListFragment.class, "/mall/productlistfragment", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/QueryOrderEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, QueryOrderEvaluationActivity.class, "/mall/queryorderevaluationactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/ReceivingInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ReceivingInfoActivity.class, "/mall/receivinginfoactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/ReservationActivity", RouteMeta.build(RouteType.ACTIVITY, ReservationActivity.class, "/mall/reservationactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/SearchResultsActivity", RouteMeta.build(RouteType.ACTIVITY, SearchResultsActivity.class, "/mall/searchresultsactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/ShopCartActivity", RouteMeta.build(RouteType.ACTIVITY, ShopCartActivity.class, "/mall/shopcartactivity", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/SigningActivity", RouteMeta.build(RouteType.ACTIVITY, SigningActivity.class, "/mall/signingactivity", "mall", null, -1, Integer.MIN_VALUE));
        // This is the last entry; with twenty-nine distinct keys, one call to loadInto grows the
        // caller's map by twenty-nine entries unless some of those keys were already present.
        atlas.put("/mall/TestDriveActivity", RouteMeta.build(RouteType.ACTIVITY, TestDriveActivity.class, "/mall/testdriveactivity", "mall", null, -1, Integer.MIN_VALUE));
    }
}
