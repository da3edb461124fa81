/*
 * Connects CouponsActivity's recycler and refresh-layout fields to their views, and nulls them on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup requires the
 * id to exist with the expected type. A second unbind throws, because target is cleared on the
 * first one.
 */
package com.renmedor.me.ui.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.me_coupons_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.me_coupons_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
