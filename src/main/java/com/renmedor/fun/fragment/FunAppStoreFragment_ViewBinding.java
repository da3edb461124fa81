/*
 * Fills FunAppStoreFragment's RecyclerView field from the root view by the fun_recycle_activity id
 * and nulls it on unbind; a missing or wrongly typed view makes binding fail.
 */
package com.renmedor.fun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.fun.R;

public class FunAppStoreFragment_ViewBinding implements Unbinder {
  private FunAppStoreFragment target;

  @UiThread
  public FunAppStoreFragment_ViewBinding(FunAppStoreFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fun_recycle_activity, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunAppStoreFragment target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
