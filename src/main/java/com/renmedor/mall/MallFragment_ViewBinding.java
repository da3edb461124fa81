/*
 * Binds the MallFragment layout. The constructor looks up the seven views in the inflated layout
 * and stores them in the fragment's fields. It routes clicks on the pin, search and car views
 * through a debouncing listener to onViewClicked. unbind clears those fields and listeners and may
 * run only once.
 */
package com.renmedor.mall;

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
import com.renmedor.baselib.widget.marqueeview.MarqueeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private MallFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View pinView;
  private View searchView;
  private View carView;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here, with a message naming the field.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mall_home_tablayout, "field 'mTablayout'", MaterialTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mall_home_viewpager, "field 'mViewpager'", ViewPager.class);
    // Clickable views are found and then cast in two steps because each one is both a field and a
    // click source; the listener hands the clicked view to onViewClicked, which dispatches on its
    // id.
    view = Utils.findRequiredView(source, R.id.mall_home_title_pin, "field 'mTitlePin' and method 'onViewClicked'");
    target.mTitlePin = Utils.castView(view, R.id.mall_home_title_pin, "field 'mTitlePin'", TextView.class);
    pinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_home_title_search, "field 'mTitleSearch' and method 'onViewClicked'");
    target.mTitleSearch = Utils.castView(view, R.id.mall_home_title_search, "field 'mTitleSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_home_title_car, "field 'mTitleCar' and method 'onViewClicked'");
    target.mTitleCar = Utils.castView(view, R.id.mall_home_title_car, "field 'mTitleCar'", ImageView.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMarquee = Utils.findRequiredViewAsType(source, R.id.mall_view_home_marquee, "field 'mMarquee'", MarqueeTextView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.mall_home_refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after teardown.
    target.mTablayout = null;
    target.mViewpager = null;
    target.mTitlePin = null;
    target.mTitleSearch = null;
    target.mTitleCar = null;
    target.mMarquee = null;
    target.mRefreshlayout = null;

    // Removing the listeners stops the views from pointing back at the fragment through the
    // anonymous listeners.
    pinView.setOnClickListener(null);
    pinView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    carView.setOnClickListener(null);
    carView = null;
  }
}
