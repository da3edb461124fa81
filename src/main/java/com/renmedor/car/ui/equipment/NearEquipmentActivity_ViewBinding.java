/*
 * Assigns NearEquipmentActivity's refresh layout and list fields from their views and clears them
 * again on unbind.
 */
package com.renmedor.car.ui.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearEquipmentActivity_ViewBinding implements Unbinder {
  private NearEquipmentActivity target;

  @UiThread
  public NearEquipmentActivity_ViewBinding(NearEquipmentActivity target) {
    // With no explicit root, the lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearEquipmentActivity_ViewBinding(NearEquipmentActivity target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view has a different type, so a mismatched
    // layout fails while binding.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_near_equipment_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_near_equipment_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearEquipmentActivity target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on these views.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
