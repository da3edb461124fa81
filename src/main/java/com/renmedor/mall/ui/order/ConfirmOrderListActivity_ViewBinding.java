/*
 * Connects ConfirmOrderListActivity to its layout by finding the RecyclerView with id
 * mall_order_confirm_recyclerview under a root view and assigning it to mRecyclerview; the
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.renmedor.mall.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class ConfirmOrderListActivity_ViewBinding implements Unbinder {
  private ConfirmOrderListActivity target;

  @UiThread
  public ConfirmOrderListActivity_ViewBinding(ConfirmOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderListActivity_ViewBinding(ConfirmOrderListActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderListActivity target = this.target;
    // unbind works once: it clears the target reference and the field, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
