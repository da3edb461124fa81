/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout by id in the inflated layout and
 * assigns them to its fields, then clears those fields on unbind.
 */
package com.renmedor.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.find.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindShareFragment_ViewBinding implements Unbinder {
  private FindShareFragment target;

  @UiThread
  public FindShareFragment_ViewBinding(FindShareFragment target, View source) {
    this.target = target;

    // Fails if either view is missing or of another type, so the layout must contain both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_share_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindShareFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
