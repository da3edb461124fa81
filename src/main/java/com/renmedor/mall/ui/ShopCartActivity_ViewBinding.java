/*
 * Connects ShopCartActivity's cart list, select-all check box, total price text and refresh layout
 * to their views in a given root, and routes taps on the settlement view to onViewClicked. The
 * constructor does all lookups and listener setup at once, and unbind reverses them. The target
 * and the settlement view are kept in fields so unbind can clear them. unbind may run only once
 * per binding instance.
 */
package com.renmedor.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  private View view2131493297;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // With no explicit root, lookups run against the activity window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mall_shopcart_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mChecktotal = Utils.findRequiredViewAsType(source, R.id.mall_shopcar_chectotal, "field 'mChecktotal'", CheckBox.class);
    target.mTotalprice = Utils.findRequiredViewAsType(source, R.id.mall_shopcar_totalprice, "field 'mTotalprice'", TextView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.mall_shopcar_refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mall_shopcar_settlement, "method 'onViewClicked'");
    // The settlement view is kept so unbind can detach its listener later.
    view2131493297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartActivity target = this.target;
    // The null target marks a binding already cleared, so a second unbind throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mChecktotal = null;
    target.mTotalprice = null;
    target.mRefreshlayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131493297.setOnClickListener(null);
    view2131493297 = null;
  }
}
