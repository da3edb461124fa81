/*
 * Connects ActivityCommentActivity's recycler, refresh layout and publish button fields to views
 * found by id, and clears them on unbind. The one-argument constructor searches the activity
 * window's whole decor view.
 */
package com.renmedor.fun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.fun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCommentActivity_ViewBinding implements Unbinder {
  private ActivityCommentActivity target;

  @UiThread
  public ActivityCommentActivity_ViewBinding(ActivityCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommentActivity_ViewBinding(ActivityCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout that lacks
    // any of these ids fails here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fun_recycle_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fun_comment_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.btn_publish = Utils.findRequiredViewAsType(source, R.id.fun_publish_btn, "field 'btn_publish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCommentActivity target = this.target;
    // Only the first unbind clears the fields; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.btn_publish = null;
  }
}
