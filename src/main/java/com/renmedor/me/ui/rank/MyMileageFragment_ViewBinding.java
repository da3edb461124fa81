/*
 * Binds MyMileageFragment's RecyclerView field to the mileage list view inside the given root
 * view, and clears it on unbind.
 */
package com.renmedor.me.ui.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.me.R;

public class MyMileageFragment_ViewBinding implements Unbinder {
  private MyMileageFragment target;

  @UiThread
  public MyMileageFragment_ViewBinding(MyMileageFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.me_my_mileage_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMileageFragment target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
