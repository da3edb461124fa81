/*
 * Finds the activity-history fragment's RecyclerView and SmartRefreshLayout by id in the inflated
 * layout, assigns them to its fields, and clears them again on unbind.
 */
package com.renmedor.find.fragment.userIndex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.find.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityHistoryFragment_ViewBinding implements Unbinder {
  private ActivityHistoryFragment target;

  @UiThread
  public ActivityHistoryFragment_ViewBinding(ActivityHistoryFragment target, View source) {
    this.target = target;

    // Fails if either view is missing or of another type, so the layout must hold both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_recycle_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_activity_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHistoryFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
