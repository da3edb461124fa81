/*
 * Finds the exchange-record list and refresh layout by id in a root view and stores them in the
 * activity's fields, and unbind sets them back to null. The single-argument constructor uses the
 * window's decor view as the root, so the content layout must already be set when it runs.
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

public class FunExchangeRecordActivity_ViewBinding implements Unbinder {
  private FunExchangeRecordActivity target;

  @UiThread
  public FunExchangeRecordActivity_ViewBinding(FunExchangeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunExchangeRecordActivity_ViewBinding(FunExchangeRecordActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fun_recycle_exchange, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fun_exchange_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunExchangeRecordActivity target = this.target;
    // target is nulled just below, so a second unbind on the same binding throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
