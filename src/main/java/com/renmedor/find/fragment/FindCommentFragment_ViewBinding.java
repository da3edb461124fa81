/*
 * Binds FindCommentFragment's comment list and refresh layout from the inflated view by id, and
 * clears both fields on unbind. unbind may run only once for each binding.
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

public class FindCommentFragment_ViewBinding implements Unbinder {
  private FindCommentFragment target;

  @UiThread
  public FindCommentFragment_ViewBinding(FindCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_recycle_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_comment_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so calling unbind again throws IllegalStateException.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
