/*
 * Binds GoodsDetailsFragment's recycler view field to the view with that id inside the root passed
 * in, and unbind nulls the field. There are no click listeners, and calling unbind a second time
 * throws.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class GoodsDetailsFragment_ViewBinding implements Unbinder {
  private GoodsDetailsFragment target;

  @UiThread
  public GoodsDetailsFragment_ViewBinding(GoodsDetailsFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mall_goodsdetails_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
