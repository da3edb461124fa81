/*
 * Binds HotGoodsActivity's RecyclerView and SmartRefreshLayout fields to the views with ids
 * mall_hotgoods_recycler and mall_hotgoods_refreshlayout. Utils.findRequiredViewAsType fails when
 * either view is missing or of another type. unbind nulls both fields and the target, and calling
 * it twice throws IllegalStateException.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotGoodsActivity_ViewBinding implements Unbinder {
  private HotGoodsActivity target;

  @UiThread
  public HotGoodsActivity_ViewBinding(HotGoodsActivity target) {
    // Uses the window's decor view as the source, so both ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotGoodsActivity_ViewBinding(HotGoodsActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mall_hotgoods_recycler, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.mall_hotgoods_refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshlayout = null;
  }
}
