/*
 * Connects CarShowFragment to its layout. The constructor finds the RecyclerView and the buy view
 * in source, assigns the RecyclerView field and routes buy clicks to onViewClicked. unbind clears
 * these references and the listener, and it works once per instance.
 */
package com.renmedor.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class CarShowFragment_ViewBinding implements Unbinder {
  private CarShowFragment target;

  private View mBuyView;

  @UiThread
  public CarShowFragment_ViewBinding(final CarShowFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView. The string names the field in
    // that error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mall_carshow_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mall_carshow_buy, "method 'onViewClicked'");
    mBuyView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarShowFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // fragment through the listener.
    mBuyView.setOnClickListener(null);
    mBuyView = null;
  }
}
