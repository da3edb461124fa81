/*
 * Connects ProductActivity to its layout: the constructor looks up the tab strip and the ViewPager
 * in a source view and stores them in the activity's fields, and unbind clears those fields again.
 * The single-argument constructor uses the activity window's decor view as that source.
 */
package com.renmedor.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.mall.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mall_product_tablayout, "field 'mTablayout'", MaterialTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mall_product_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // Clearing target first makes unbind one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewpager = null;
  }
}
