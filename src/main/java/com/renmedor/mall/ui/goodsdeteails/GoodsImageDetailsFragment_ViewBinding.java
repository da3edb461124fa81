/*
 * Binds GoodsImageDetailsFragment's LinearLayout field to the view with id
 * mall_goods_imagedetails_rootlayout in the source view. Utils.findRequiredViewAsType fails if
 * that view is missing or mistyped. unbind clears the field and the target, and calling it twice
 * throws IllegalStateException.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class GoodsImageDetailsFragment_ViewBinding implements Unbinder {
  private GoodsImageDetailsFragment target;

  @UiThread
  public GoodsImageDetailsFragment_ViewBinding(GoodsImageDetailsFragment target, View source) {
    this.target = target;

    target.mRootlayout = Utils.findRequiredViewAsType(source, R.id.mall_goods_imagedetails_rootlayout, "field 'mRootlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsImageDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootlayout = null;
  }
}
