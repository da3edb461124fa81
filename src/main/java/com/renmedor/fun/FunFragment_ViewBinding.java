/*
 * Connects FunFragment's bound fields to views in a given layout and later releases them. The
 * constructor looks up each view by id and casts it, failing if a required view is absent or has
 * another type. unbind nulls the same fields and works only once.
 */
package com.renmedor.fun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.MaterialTabLayout;

public class FunFragment_ViewBinding implements Unbinder {
  private FunFragment target;

  @UiThread
  public FunFragment_ViewBinding(FunFragment target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.fun_home_tablayout, "field 'mTablayout'", MaterialTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fun_fragment_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mallEntry = Utils.findRequiredView(source, R.id.fun_exchange_btn, "field 'mallEntry'");
    target.mycoin = Utils.findRequiredViewAsType(source, R.id.fun_my_coin, "field 'mycoin'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fun_fab_top, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewPager = null;
    target.mallEntry = null;
    target.mycoin = null;
    target.fab = null;
  }
}
