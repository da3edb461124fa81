/*
 * Connects ProductFragment to a source view: the constructor finds the tab strip and the
 * ChildViewPager by id and assigns them to the fragment's fields, and unbind nulls those fields.
 */
package com.renmedor.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.mall.R;
import com.renmedor.mall.widget.ChildViewPager;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  @UiThread
  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw, naming the field in the
    // message.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mall_product_tablyout, "field 'mTablayout'", MaterialTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mall_product_viewpager, "field 'mViewpager'", ChildViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewpager = null;
  }
}
