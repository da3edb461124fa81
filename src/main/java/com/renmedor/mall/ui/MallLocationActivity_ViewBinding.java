/*
 * Connects MallLocationActivity to its views. It finds the province and city TextViews and the
 * RecyclerView, assigns them to the activity's fields, and sends clicks on both TextViews to the
 * same onViewClicked(View). unbind removes both listeners, clears the activity fields and its own
 * references, and throws if called a second time.
 */
package com.renmedor.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class MallLocationActivity_ViewBinding implements Unbinder {
  private MallLocationActivity target;

  private View mProvinceClickView;

  private View mCityClickView;

  @UiThread
  public MallLocationActivity_ViewBinding(MallLocationActivity target) {
    // The one-argument form searches the window's decor view, so the content layout must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallLocationActivity_ViewBinding(final MallLocationActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. The message names both uses so that
    // a missing id reports each one.
    view = Utils.findRequiredView(source, R.id.mall_location_province, "field 'mProvince' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.mProvince = Utils.castView(view, R.id.mall_location_province, "field 'mProvince'", TextView.class);
    mProvinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked tell the two headers apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_location_city, "field 'mCity' and method 'onViewClicked'");
    // The city header gets the same handler as the province header.
    target.mCity = Utils.castView(view, R.id.mall_location_city, "field 'mCity'", TextView.class);
    mCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup is required, so a layout without this id fails here instead of later.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mall_location_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallLocationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvince = null;
    target.mCity = null;
    target.mRecyclerview = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // reach the activity through the anonymous listeners that captured it.
    mProvinceClickView.setOnClickListener(null);
    mProvinceClickView = null;
    mCityClickView.setOnClickListener(null);
    mCityClickView = null;
  }
}
