/*
 * Connects InsurOrderDetailActivity's nine view fields and its cancel and next buttons to a
 * layout, and releases them on unbind. Both buttons route to the same onViewClicked, which
 * receives the clicked view and tells the buttons apart by ID.
 */
package com.renmedor.mall.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class InsurOrderDetailActivity_ViewBinding implements Unbinder {
  private InsurOrderDetailActivity target;

  /**
   * Both button views are kept so that unbind can detach their listeners.
   */
  private View view2131493236;

  private View view2131493244;

  @UiThread
  public InsurOrderDetailActivity_ViewBinding(InsurOrderDetailActivity target) {
    // With no root view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsurOrderDetailActivity_ViewBinding(final InsurOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking one of these IDs fails here instead of leaving
    // a null field.
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mall_insur_rder_details_ordernumber, "field 'mOrderNumber'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.mall_insur_order_details_ordertime, "field 'mOrderTime'", TextView.class);
    target.mall_insur_order_details_purchase = Utils.findRequiredViewAsType(source, R.id.mall_insur_order_details_purchase, "field 'mall_insur_order_details_purchase'", TextView.class);
    target.mInsurName = Utils.findRequiredViewAsType(source, R.id.mall_insur_order_details_name, "field 'mInsurName'", TextView.class);
    target.mDescribeLayout = Utils.findRequiredViewAsType(source, R.id.mall_insur_order_details_describelayout, "field 'mDescribeLayout'", LinearLayout.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.mall_insur_order_details_CompanyName, "field 'mCompanyName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mall_insur_order_details_price, "field 'mPrice'", TextView.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.mall_insur_order_details_pricelayout, "field 'mPriceLayout'", LinearLayout.class);
    target.mPayLayout = Utils.findRequiredViewAsType(source, R.id.mall_insur_order_paylayout, "field 'mPayLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mall_insur_order_cancel, "method 'onViewClicked'");
    view2131493236 = view;
    // The debouncing listener ignores further clicks until the current one has been handled. p0 is
    // the clicked button, passed through so onViewClicked can compare its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_insur_order_next, "method 'onViewClicked'");
    view2131493244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsurOrderDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views.
    target.mOrderNumber = null;
    target.mOrderTime = null;
    target.mall_insur_order_details_purchase = null;
    target.mInsurName = null;
    target.mDescribeLayout = null;
    target.mCompanyName = null;
    target.mPrice = null;
    target.mPriceLayout = null;
    target.mPayLayout = null;

    // Removing both listeners drops the views' references back to the activity through the click
    // handlers.
    view2131493236.setOnClickListener(null);
    view2131493236 = null;
    view2131493244.setOnClickListener(null);
    view2131493244 = null;
  }
}
