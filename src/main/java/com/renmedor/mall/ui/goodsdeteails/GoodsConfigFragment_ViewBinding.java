/*
 * Binds GoodsConfigFragment's recycler view field to the view with that id inside the root passed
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

public class GoodsConfigFragment_ViewBinding implements Unbinder {
  private GoodsConfigFragment target;

  @UiThread
  public GoodsConfigFragment_ViewBinding(GoodsConfigFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mall_goodsconfig_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
