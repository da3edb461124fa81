/*
 * Looks up the list and refresh views by id, either in a given view or in the activity window's
 * decor view, and stores them in SearchUserListActivity's bound fields. A missing or wrongly typed
 * view fails at once. unbind nulls those fields and clears its own target, so a second call throws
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

public class SearchUserListActivity_ViewBinding implements Unbinder {
  private SearchUserListActivity target;

  @UiThread
  public SearchUserListActivity_ViewBinding(SearchUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUserListActivity_ViewBinding(SearchUserListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
