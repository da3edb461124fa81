/*
 * Connects ShippingAddressActivity's recycler and refresh-layout fields to their views in the
 * layout, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view. Each lookup requires the view to exist and to have the expected type.
 */
package com.renmedor.me.ui.addres;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  private ShippingAddressActivity target;

  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    // Uses the window's decor view as the root, so both views must already be in the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.me_shipping_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.me_shipping_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAddressActivity target = this.target;
    // unbind works once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
