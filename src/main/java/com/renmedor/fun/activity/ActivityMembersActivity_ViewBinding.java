/*
 * Binds ActivityMembersActivity's recycler view and refresh layout by resource id from a source
 * view, the window's decor view by default, and clears both on unbind. A missing or wrongly typed
 * view makes binding throw, and a second unbind throws because the target reference is already
 * null.
 */
package com.renmedor.fun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.fun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMembersActivity_ViewBinding implements Unbinder {
  private ActivityMembersActivity target;

  @UiThread
  public ActivityMembersActivity_ViewBinding(ActivityMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMembersActivity_ViewBinding(ActivityMembersActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fun_recycle_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fun_comment_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind detectable.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
