/*
 * Binds GoodsDetailsActivity's fields and click handling to its layout and clears them in unbind.
 * The constructor looks up eleven required views and stores ten of them as fields. Four views
 * (buy, add-to-cart, cart icon and service) get debouncing listeners that all call onViewClicked
 * with the tapped view; the service view is reachable only through its listener. unbind nulls
 * every field and then removes the four listeners.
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

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  /**
   * Held for unbind: this is the buy view, followed by the add-to-cart, cart icon and service
   * views.
   */
  private View view2131493241;

  private View view2131493240;

  private View view2131493237;

  private View view2131493191;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mall_goodsdetails_banner, "field 'mBanner'", Banner.class);
    target.mPricelayout = Utils.findRequiredViewAsType(source, R.id.mall_goodsdetails_pricelayout, "field 'mPricelayout'", PriceLayout.class);
    target.mSelectview = Utils.findRequiredViewAsType(source, R.id.mall_goodsdetails_selectview, "field 'mSelectview'", MallGoodsAttributeSelectView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mall_goodsdetails_tablayout, "field 'mTablayout'", MaterialTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mall_goodsdetails_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mSheetlayout = Utils.findRequiredViewAsType(source, R.id.mall_goodsdetails_sheetlayout, "field 'mSheetlayout'", BottomSheetLayout.class);
    // Found once and used both as the mBuy field, checked to be a TextView, and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.mall_goodsdetails_buy, "field 'mBuy' and method 'onViewClicked'");
    target.mBuy = Utils.castView(view, R.id.mall_goodsdetails_buy, "field 'mBuy'", TextView.class);
    view2131493241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_goodsdetails_addshopcar, "field 'mAddShopCar' and method 'onViewClicked'");
    target.mAddShopCar = Utils.castView(view, R.id.mall_goodsdetails_addshopcar, "field 'mAddShopCar'", TextView.class);
    view2131493240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_goodsdetails_shopcar, "field 'mShopCar' and method 'onViewClicked'");
    // The cart icon is cast to ImageView, unlike the two text buttons above.
    target.mShopCar = Utils.castView(view, R.id.mall_goodsdetails_shopcar, "field 'mShopCar'", ImageView.class);
    view2131493237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMarquee = Utils.findRequiredViewAsType(source, R.id.mall_goodsdetails_marquee, "field 'mMarquee'", MarqueeTextView.class);
    // The service entry gets a listener only; a missing view still throws even though no field
    // uses it.
    view = Utils.findRequiredView(source, R.id.mall_goodsdetails_aiservice, "method 'onViewClicked'");
    view2131493191 = view;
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
    GoodsDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mPricelayout = null;
    target.mSelectview = null;
    target.mTablayout = null;
    target.mViewpager = null;
    target.mSheetlayout = null;
    target.mBuy = null;
    target.mAddShopCar = null;
    target.mShopCar = null;
    target.mMarquee = null;

    // Removing each listener also drops the reference it holds to the activity.
    view2131493241.setOnClickListener(null);
    view2131493241 = null;
    view2131493240.setOnClickListener(null);
    view2131493240 = null;
    view2131493237.setOnClickListener(null);
    view2131493237 = null;
    view2131493191.setOnClickListener(null);
    view2131493191 = null;
  }
}
