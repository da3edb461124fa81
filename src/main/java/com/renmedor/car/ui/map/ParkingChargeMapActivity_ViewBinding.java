/*
 * Connects the map screen to its layout: the constructor looks up five views into the activity's
 * fields and gives seven views a debounced click listener, each calling the same onViewClicked,
 * which therefore has to tell them apart by id. The clickable views are also kept in this object
 * so unbind can detach their listeners; unbind may run only once.
 */
package com.renmedor.car.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renmedor.car.R;

/**
 * Binds the views and click handlers that ParkingChargeMapActivity declares with annotations.
 */
public class ParkingChargeMapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  private ParkingChargeMapActivity target;
  private View viewCarParkingChargeLocation;
  private View viewCarParkingChargeCarlocation;
  private View viewCarParkingChargeMapBack;
  private View viewCarParkingChargeMapContent;
  private View viewCarParkingChargeMapList;
  private View viewCarParkingChargeScreening;
  private View viewCarParkingChargeMapCity;

  @UiThread
  public ParkingChargeMapActivity_ViewBinding(ParkingChargeMapActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingChargeMapActivity_ViewBinding(final ParkingChargeMapActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout, naming the field or method in the
    // message, so a layout change fails here rather than later as a null view.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.car_parking_charge_map_title, "field 'mTitle'", LinearLayout.class);
    // This view is both a field and a click target: it is found once as a View for the listener,
    // then cast to ImageView for the field, which throws if the layout holds another view type.
    view = Utils.findRequiredView(source, R.id.car_parking_charge_location, "field 'mCarlocation' and method 'onViewClicked'");
    target.mCarlocation = Utils.castView(view, R.id.car_parking_charge_location, "field 'mCarlocation'", ImageView.class);
    viewCarParkingChargeLocation = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.car_parking_charge_map, "field 'mMapview'", MapView.class);
    target.mRootlayout = Utils.findRequiredViewAsType(source, R.id.car_parking_charge_map_rootlayout, "field 'mRootlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_parking_charge_map_city, "field 'mTitleCity' and method 'onViewClicked'");
    target.mTitleCity = Utils.castView(view, R.id.car_parking_charge_map_city, "field 'mTitleCity'", TextView.class);
    viewCarParkingChargeMapCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are not activity fields; they are found only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.car_parking_charge_carlocation, "method 'onViewClicked'");
    viewCarParkingChargeCarlocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_parking_charge_map_back, "method 'onViewClicked'");
    viewCarParkingChargeMapBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_parking_charge_map_content, "method 'onViewClicked'");
    viewCarParkingChargeMapContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_parking_charge_map_list, "method 'onViewClicked'");
    viewCarParkingChargeMapList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_parking_charge_screening, "method 'onViewClicked'");
    viewCarParkingChargeScreening = view;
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
    ParkingChargeMapActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, so code running after unbind sees null instead of views
    // from the old layout.
    target.mTitle = null;
    target.mCarlocation = null;
    target.mMapview = null;
    target.mRootlayout = null;
    target.mTitleCity = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // otherwise the views would keep the activity reachable.
    viewCarParkingChargeLocation.setOnClickListener(null);
    viewCarParkingChargeLocation = null;
    viewCarParkingChargeCarlocation.setOnClickListener(null);
    viewCarParkingChargeCarlocation = null;
    viewCarParkingChargeMapBack.setOnClickListener(null);
    viewCarParkingChargeMapBack = null;
    viewCarParkingChargeMapContent.setOnClickListener(null);
    viewCarParkingChargeMapContent = null;
    viewCarParkingChargeMapList.setOnClickListener(null);
    viewCarParkingChargeMapList = null;
    viewCarParkingChargeScreening.setOnClickListener(null);
    viewCarParkingChargeScreening = null;
    viewCarParkingChargeMapCity.setOnClickListener(null);
    viewCarParkingChargeMapCity = null;
  }
}
