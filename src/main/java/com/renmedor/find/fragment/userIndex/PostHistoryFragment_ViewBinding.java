/*
 * Binds the fragment's two view fields to the views in its layout, and clears those fields again
 * on unbind.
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

public class PostHistoryFragment_ViewBinding implements Unbinder {
  private PostHistoryFragment target;

  @UiThread
  public PostHistoryFragment_ViewBinding(PostHistoryFragment target, View source) {
    this.target = target;

    // Looks up each view by its R id and checks its type, so a missing view fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_recycle_share, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_share_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostHistoryFragment target = this.target;
    // A second unbind throws an exception, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
