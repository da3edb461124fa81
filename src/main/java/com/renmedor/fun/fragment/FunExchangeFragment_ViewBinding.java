/*
 * Fills FunExchangeFragment's RecyclerView and SmartRefreshLayout fields from the root view by id
 * and nulls both on unbind; a missing or wrongly typed view makes binding fail.
 */
package com.renmedor.fun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.fun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FunExchangeFragment_ViewBinding implements Unbinder {
  private FunExchangeFragment target;

  @UiThread
  public FunExchangeFragment_ViewBinding(FunExchangeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fun_recycle_exchange, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fun_exchange_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunExchangeFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
