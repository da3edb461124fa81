/*
 * Binds the views of the car home screen layout onto a CarFragment and routes its clickable views
 * to the fragment's onViewClicked handler. The constructor looks up each view by id in the given
 * source view and stores ten of them in the fragment's fields. It also keeps every view that gets
 * a click listener in this object, so unbind can detach those listeners later. unbind may be
 * called only once, and it sets the fragment's view fields back to null.
 */
package com.renmedor.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CarFragment target;

  /**
   * Views that carry a click listener are held here, not only in the fragment, so unbind can clear
   * each listener; six of the seven have no fragment field at all.
   */
  private View mMoreView;
  private View mChargingView;
  private View mMoveCarView;
  private View mServiceView;
  private View mChargingLayoutView;
  private View mRankingView;
  private View mMaintainView;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the description string when the id is absent
    // from source, so binding fails on a layout missing any of these ids. This one view is both
    // cast into mMore and given a click listener.
    view = Utils.findRequiredView(source, R.id.car_home_more, "field 'mMore' and method 'onViewClicked'");
    target.mMore = Utils.castView(view, R.id.car_home_more, "field 'mMore'", TextView.class);
    mMoreView = view;
    // Every click listener here forwards to the same target.onViewClicked with the clicked view,
    // so the fragment must tell the buttons apart from that view. The debouncing base class drops
    // further clicks that arrive before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These nine views are only stored in the fragment and get no listener. findRequiredViewAsType
    // also checks each view's class, e.g. mSubsidiesPro must be a ProgressBar.
    target.mElectricity = Utils.findRequiredViewAsType(source, R.id.car_home_electricity, "field 'mElectricity'", TextView.class);
    target.mElectricitytwo = Utils.findRequiredViewAsType(source, R.id.car_home_electricitytwo, "field 'mElectricitytwo'", TextView.class);
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.car_home_mileage, "field 'mMileage'", TextView.class);
    target.mSubsidies = Utils.findRequiredViewAsType(source, R.id.car_home_subsidies, "field 'mSubsidies'", TextView.class);
    target.mElectricityPro = Utils.findRequiredViewAsType(source, R.id.car_home_electricity_pro, "field 'mElectricityPro'", ImageView.class);
    target.mSubsidiesPro = Utils.findRequiredViewAsType(source, R.id.car_home_subsidies_pro, "field 'mSubsidiesPro'", ProgressBar.class);
    target.mMileagePro = Utils.findRequiredViewAsType(source, R.id.car_home_mileage_pro, "field 'mMileagePro'", ProgressBar.class);
    target.mHomeHint = Utils.findRequiredViewAsType(source, R.id.car_home_hint, "field 'mHomeHint'", TextView.class);
    target.mElectricityS = Utils.findRequiredViewAsType(source, R.id.car_home_electricity_s, "field 'mElectricityS'", TextView.class);
    // From here on, views are bound only for clicks; the local view variable is reused for each
    // lookup before it is saved in its own field.
    view = Utils.findRequiredView(source, R.id.car_home_chargeing, "method 'onViewClicked'");
    mChargingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_home_movecar, "method 'onViewClicked'");
    mMoveCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_home_service, "method 'onViewClicked'");
    mServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_home_chargeinglayout, "method 'onViewClicked'");
    mChargingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_home_ranking, "method 'onViewClicked'");
    mRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_home_maintain, "method 'onViewClicked'");
    mMaintainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before clearing makes any later unbind
    // call throw instead of clearing twice.
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
    target.mElectricity = null;
    target.mElectricitytwo = null;
    target.mMileage = null;
    target.mSubsidies = null;
    target.mElectricityPro = null;
    target.mSubsidiesPro = null;
    target.mMileagePro = null;
    target.mHomeHint = null;
    target.mElectricityS = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // listeners that capture target.
    mMoreView.setOnClickListener(null);
    mMoreView = null;
    mChargingView.setOnClickListener(null);
    mChargingView = null;
    mMoveCarView.setOnClickListener(null);
    mMoveCarView = null;
    mServiceView.setOnClickListener(null);
    mServiceView = null;
    mChargingLayoutView.setOnClickListener(null);
    mChargingLayoutView = null;
    mRankingView.setOnClickListener(null);
    mRankingView = null;
    mMaintainView.setOnClickListener(null);
    mMaintainView = null;
  }
}
