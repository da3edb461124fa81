/*
 * Binds the activity's RecyclerView from a root view and releases it on unbind.
 */
package com.renmedor.car.ui.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.car.R;

public class SearchEquipmentActivity_ViewBinding implements Unbinder {
  private SearchEquipmentActivity target;

  @UiThread
  public SearchEquipmentActivity_ViewBinding(SearchEquipmentActivity target) {
    // With no source view given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchEquipmentActivity_ViewBinding(SearchEquipmentActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_search_qeuipment_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEquipmentActivity target = this.target;
    // A second unbind call throws because the target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
