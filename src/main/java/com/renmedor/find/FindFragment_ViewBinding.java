/*
 * Binds the views of FindFragment by id: the constructor looks up each id in the given root view
 * and stores the view in the matching fragment field, and unbind sets those fields back to null. A
 * binding can be cleared once only.
 */
package com.renmedor.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.MaterialTabLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the named class;
    // the string names the field in that error.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.find_home_tablayout, "field 'mTablayout'", MaterialTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.find_fragment_viewpager, "field 'mViewPager'", ViewPager.class);
    target.imageView = Utils.findRequiredView(source, R.id.find_deliver_share, "field 'imageView'");
    target.tx_search = Utils.findRequiredViewAsType(source, R.id.find_home_title_search, "field 'tx_search'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.find_fab_top, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewPager = null;
    target.imageView = null;
    target.tx_search = null;
    target.fab = null;
  }
}
