/*
 * Binds the cancel and pay texts, the pay bar and the product list of an OrderDetailsActivity, and
 * sends clicks on the two texts to onViewClicked. The two clickable views are kept in fields so
 * unbind can remove their listeners as well as clear the target's fields. Butter Knife's lookup
 * helpers throw when a required id is missing or its view has the wrong type.
 */
package com.renmedor.mall.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View orderCancelView;
  private View orderNextView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same view is both stored in a field and given a
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.mall_order_cancel, "field 'mOrderCancel' and method 'onViewClicked'");
    target.mOrderCancel = Utils.castView(view, R.id.mall_order_cancel, "field 'mOrderCancel'", TextView.class);
    orderCancelView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has run a
    // post queued by the first one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_order_next, "field 'mOrderNext' and method 'onViewClicked'");
    target.mOrderNext = Utils.castView(view, R.id.mall_order_next, "field 'mOrderNext'", TextView.class);
    orderNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mOrderPaylayout = Utils.findRequiredViewAsType(source, R.id.mall_order_paylayout, "field 'mOrderPaylayout'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mall_order_details_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderCancel = null;
    target.mOrderNext = null;
    target.mOrderPaylayout = null;
    target.mRecyclerview = null;

    // Removing the listeners stops the views from keeping the cleared activity reachable through
    // the anonymous listeners.
    orderCancelView.setOnClickListener(null);
    orderCancelView = null;
    orderNextView.setOnClickListener(null);
    orderNextView = null;
  }
}
