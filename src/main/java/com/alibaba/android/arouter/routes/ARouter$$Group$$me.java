/*
 * Registers the "me" route group: loadInto fills the caller's map with fourteen path-to-RouteMeta
 * entries, twelve activity screens and two fragments, so a router can resolve each path string to
 * the class it should open. The caller owns and supplies the map, and this code only adds entries
 * to it, overwriting any equal keys already there.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renmedor.me.MeFragment;
import com.renmedor.me.ui.ChangePasswordActivity;
import com.renmedor.me.ui.MyQRcodeActivity;
import com.renmedor.me.ui.RankingActivity;
import com.renmedor.me.ui.UpdatePhoneActivity;
import com.renmedor.me.ui.UserInfoActivity;
import com.renmedor.me.ui.WalletActivity;
import com.renmedor.me.ui.addres.AddShippingAddresActivity;
import com.renmedor.me.ui.addres.ShippingAddressActivity;
import com.renmedor.me.ui.car.MyCarActivity;
import com.renmedor.me.ui.coupons.CouponDetailsActivity;
import com.renmedor.me.ui.coupons.CouponsActivity;
import com.renmedor.me.ui.integralmall.IntegralDetailActivity;
import com.renmedor.me.ui.rank.RankingFragment;

import java.util.Map;

/**
 * Holds no state, so calling loadInto twice just puts the same fourteen keys again with equal
 * content.
 */
public class ARouter$$Group$$me implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map keys keep the class-name casing while the path stored inside RouteMeta is lowercased, so
    // a lookup in this map must use the exact mixed-case key; "/me/mefragment", for example, is
    // not a key here. Every entry passes group "me", a null parameter map and the same -1 and
    // Integer.MIN_VALUE trailing values.
    atlas.put("/me/AddShippingAddresActivity", RouteMeta.build(RouteType.ACTIVITY, AddShippingAddresActivity.class, "/me/addshippingaddresactivity", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/ChangePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/me/changepasswordactivity", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/CouponDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CouponDetailsActivity.class, "/me/coupondetailsactivity", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/CouponsActivity", RouteMeta.build(RouteType.ACTIVITY, CouponsActivity.class, "/me/couponsactivity", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/IntegralDetailActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralDetailActivity.class, "/me/integraldetailactivity", "me", null, -1, Integer.MIN_VALUE));
    // One of only two FRAGMENT entries, the other being RankingFragment, so code resolving this
    // path gets a fragment type rather than an activity.
    atlas.put("/me/MeFragment", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/me/mefragment", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/MyCarActivity", RouteMeta.build(RouteType.ACTIVITY, MyCarActivity.class, "/me/mycaractivity", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/MyQRcodeActivity", RouteMeta.build(RouteType.ACTIVITY, MyQRcodeActivity.class, "/me/myqrcodeactivity", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/RankingActivity", RouteMeta.build(RouteType.ACTIVITY, RankingActivity.class, "/me/rankingactivity", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/RankingFragment", RouteMeta.build(RouteType.FRAGMENT, RankingFragment.class, "/me/rankingfragment", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/ShippingAddressActivity", RouteMeta.build(RouteType.ACTIVITY, ShippingAddressActivity.class, "/me/shippingaddressactivity", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/UpdatePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneActivity.class, "/me/updatephoneactivity", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/me/userinfoactivity", "me", null, -1, Integer.MIN_VALUE));
    // Last of fourteen puts; all keys differ, so no entry replaces another within one call.
    atlas.put("/me/WalletActivity", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/me/walletactivity", "me", null, -1, Integer.MIN_VALUE));
  }
}
