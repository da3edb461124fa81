/*
 * Connects an OrderListFragment to its inflated layout. The constructor looks up the refresh
 * layout and the recycler by id in the given root view and stores them in the fragment's fields,
 * and unbind clears those fields again. Each binding can be unbound only once.
 */
package com.renmedor.mall.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.mall_order_refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mall_order_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshlayout = null;
    target.mRecycler = null;
  }
}
