/*
 * Binds GoodsEvaluationFragment's RecyclerView field to the view with id
 * mall_goodsevaluation_recyclerview in the source view. Utils.findRequiredViewAsType fails if that
 * view is missing or of another type. unbind clears the field and the target, and a second call
 * throws IllegalStateException.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class GoodsEvaluationFragment_ViewBinding implements Unbinder {
  private GoodsEvaluationFragment target;

  @UiThread
  public GoodsEvaluationFragment_ViewBinding(GoodsEvaluationFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mall_goodsevaluation_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
