/*
 * Binds EDetailsActivity's view fields and click handling to its layout and releases them in
 * unbind. The constructor resolves sixteen required views by id into the activity's fields:
 * marquee, banner, tabs, pager, price and sheet layouts, seven attribute selectors, and the buy
 * image, price and button. It then attaches debouncing listeners to three views (buy, service and
 * buy-car), all forwarding to the one onViewClicked method, which receives the tapped view so it
 * can tell them apart. unbind clears the fields and then the listeners.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.baselib.widget.bottomsheet.BottomSheetLayout;
import com.renmedor.baselib.widget.marqueeview.MarqueeTextView;
import com.renmedor.mall.R;
import com.renmedor.mall.widget.MallGoodsAttributeSelectView;
import com.renmedor.mall.widget.PriceLayout;
import com.youth.banner.Banner;

public class EDetailsActivity_ViewBinding implements Unbinder {
  private EDetailsActivity target;

  /**
   * Buy view, kept so unbind can detach its listener; the next two fields hold the service and
   * buy-car views for the same reason.
   */
  private View view2131493050;

  private View view2131493028;

  private View view2131493230;

  @UiThread
  public EDetailsActivity_ViewBinding(EDetailsActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDetailsActivity_ViewBinding(final EDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain every one of these views.
    target.mMarquee = Utils.findRequiredViewAsType(source, R.id.mall_edetails_marquee, "field 'mMarquee'", MarqueeTextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mall_edetails_banner, "field 'mBanner'", Banner.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mall_edetails_tablayout, "field 'mTablayout'", MaterialTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mall_edetails_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mPricelayout = Utils.findRequiredViewAsType(source, R.id.mall_edetails_pricelayout, "field 'mPricelayout'", PriceLayout.class);
    target.mSheetlayout = Utils.findRequiredViewAsType(source, R.id.mall_edetails_sheetlayout, "field 'mSheetlayout'", BottomSheetLayout.class);
    target.mAttribute = Utils.findRequiredViewAsType(source, R.id.mall_edetails_attribute, "field 'mAttribute'", MallGoodsAttributeSelectView.class);
    target.mRegistration = Utils.findRequiredViewAsType(source, R.id.mall_edetails_registration, "field 'mRegistration'", MallGoodsAttributeSelectView.class);
    target.mStores = Utils.findRequiredViewAsType(source, R.id.mall_edetails_stores, "field 'mStores'", MallGoodsAttributeSelectView.class);
    target.mInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.mall_edetails_insurance_company, "field 'mInsuranceCompany'", MallGoodsAttributeSelectView.class);
    target.mInsurancePlan = Utils.findRequiredViewAsType(source, R.id.mall_edetails_insurance_plan, "field 'mInsurancePlan'", MallGoodsAttributeSelectView.class);
    target.mPay = Utils.findRequiredViewAsType(source, R.id.mall_edetails_pay, "field 'mPay'", MallGoodsAttributeSelectView.class);
    target.mCoupons = Utils.findRequiredViewAsType(source, R.id.mall_edetails_coupons, "field 'mCoupons'", MallGoodsAttributeSelectView.class);
    target.mBuyimage = Utils.findRequiredViewAsType(source, R.id.mall_edetails_buyimage, "field 'mBuyimage'", ImageView.class);
    target.mBuyprice = Utils.findRequiredViewAsType(source, R.id.mall_edetails_buyprice, "field 'mBuyprice'", TextView.class);
    // One lookup serves both roles: the view is cast to TextView for mBuy and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.mall_edetails_buy, "field 'mBuy' and method 'onViewClicked'");
    target.mBuy = Utils.castView(view, R.id.mall_edetails_buy, "field 'mBuy'", TextView.class);
    view2131493050 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The service and buy-car views get listeners only; no field on the activity keeps them.
    view = Utils.findRequiredView(source, R.id.mall_edetails_service, "method 'onViewClicked'");
    view2131493028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_edetails_buycar, "method 'onViewClicked'");
    view2131493230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarquee = null;
    target.mBanner = null;
    target.mTablayout = null;
    target.mViewpager = null;
    target.mPricelayout = null;
    target.mSheetlayout = null;
    target.mAttribute = null;
    target.mRegistration = null;
    target.mStores = null;
    target.mInsuranceCompany = null;
    target.mInsurancePlan = null;
    target.mPay = null;
    target.mCoupons = null;
    target.mBuyimage = null;
    target.mBuyprice = null;
    target.mBuy = null;

    // Each anonymous listener captures the activity, so removing the listeners drops those
    // references along with the fields above.
    view2131493050.setOnClickListener(null);
    view2131493050 = null;
    view2131493028.setOnClickListener(null);
    view2131493028 = null;
    view2131493230.setOnClickListener(null);
    view2131493230 = null;
  }
}
