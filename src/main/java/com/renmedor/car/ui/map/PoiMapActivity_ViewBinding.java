/*
 * Connects the POI map screen to its layout: two views are looked up into the activity's fields
 * and one button gets a debounced click listener that calls onViewClicked; unbind reverses both
 * steps and may run only once.
 */
package com.renmedor.car.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renmedor.car.R;

/**
 * Binds the views and click handler that PoiMapActivity declares with annotations (its literal ids
 * 2131492995/6 are car_poi_map and car_poi_map_rootlayout).
 */
public class PoiMapActivity_ViewBinding implements Unbinder {
  private PoiMapActivity target;

  private View viewCarPoiMapLocation;

  @UiThread
  public PoiMapActivity_ViewBinding(PoiMapActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiMapActivity_ViewBinding(final PoiMapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.car_poi_map, "field 'mMapview'", MapView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.car_poi_map_rootlayout, "field 'mRootLayout'", RelativeLayout.class);
    // The location button is kept only here, not in the activity, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.car_poi_map_location, "method 'onViewClicked'");
    viewCarPoiMapLocation = view;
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
    PoiMapActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapview = null;
    target.mRootLayout = null;

    viewCarPoiMapLocation.setOnClickListener(null);
    viewCarPoiMapLocation = null;
  }
}
