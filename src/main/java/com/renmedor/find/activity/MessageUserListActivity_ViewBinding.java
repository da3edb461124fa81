/*
 * Binds the RecyclerView and SmartRefreshLayout of a MessageUserListActivity into its fields by
 * resource id. It searches the window's decor view unless another root is passed. unbind nulls
 * both fields and the stored target, so it can run once; a second call throws
 * IllegalStateException.
 */
package com.renmedor.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.find.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageUserListActivity_ViewBinding implements Unbinder {
  private MessageUserListActivity target;

  @UiThread
  public MessageUserListActivity_ViewBinding(MessageUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageUserListActivity_ViewBinding(MessageUserListActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, and the
    // string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
