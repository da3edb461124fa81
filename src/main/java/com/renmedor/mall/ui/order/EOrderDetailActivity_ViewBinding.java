/*
 * Binds the order-detail activity's twenty-one views to its fields through ButterKnife and routes
 * taps on the cancel and next buttons to the activity's shared onViewClicked. The constructor
 * resolves each id against the given root view and assigns the result to the target. unbind nulls
 * the same fields and detaches both listeners. Between those calls the binder holds the target and
 * the two clickable views, and it can be unbound only once.
 */
package com.renmedor.mall.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.mall.R;
import com.renmedor.mall.widget.MallOrderTypeLayout;

public class EOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there, so a repeated unbind throws.
   */
  private EOrderDetailActivity target;

  /**
   * Kept because unbind nulls target.mCancel before removing its listener.
   */
  private View mCancelView;

  /**
   * Same role as mCancelView, for the next button.
   */
  private View mNextView;

  @UiThread
  public EOrderDetailActivity_ViewBinding(EOrderDetailActivity target) {
    // Resolves views from the decor view, so all ids must be in the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EOrderDetailActivity_ViewBinding(final EOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is not found, and
    // castView below throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.mall_eorder_cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.mall_eorder_cancel, "field 'mCancel'", TextView.class);
    mCancelView = view;
    // Both listeners call the same method, which tells the buttons apart by view id. Debouncing
    // drops a repeated click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused here, so the cancel button stays reachable only through
    // mCancelView.
    view = Utils.findRequiredView(source, R.id.mall_eorder_next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.mall_eorder_next, "field 'mNext'", TextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check, so a wrong widget type in the
    // layout fails here at bind time.
    target.mTypelayout = Utils.findRequiredViewAsType(source, R.id.mall_eorder_details_typelayout, "field 'mTypelayout'", MallOrderTypeLayout.class);
    target.mOrdernumber = Utils.findRequiredViewAsType(source, R.id.mall_eorder_details_ordernumber, "field 'mOrdernumber'", TextView.class);
    target.mOrdertime = Utils.findRequiredViewAsType(source, R.id.mall_eorder_details_ordertime, "field 'mOrdertime'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_car, "field 'mImage'", ImageView.class);
    target.mname = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_carname, "field 'mname'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_hint, "field 'mHint'", TextView.class);
    target.mPaylayout = Utils.findRequiredViewAsType(source, R.id.mall_eorder_paylayout, "field 'mPaylayout'", LinearLayout.class);
    target.mTypetext = Utils.findRequiredViewAsType(source, R.id.mall_eorder_details_typetext, "field 'mTypetext'", TextView.class);
    target.mTypelinearlayout = Utils.findRequiredViewAsType(source, R.id.mall_eorder_details_typelinearlayout, "field 'mTypelinearlayout'", LinearLayout.class);
    target.mRegistration = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_registration, "field 'mRegistration'", TextView.class);
    target.mStorename = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_storename, "field 'mStorename'", TextView.class);
    target.mPaytype = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_paytype, "field 'mPaytype'", TextView.class);
    target.mPaydetail = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_paydetail, "field 'mPaydetail'", LinearLayout.class);
    target.mTotalprice = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_totalprice, "field 'mTotalprice'", TextView.class);
    target.mInsurance = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_insurance, "field 'mInsurance'", TextView.class);
    target.mHavepay = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_havepay, "field 'mHavepay'", TextView.class);
    target.mPaytime = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_paytime, "field 'mPaytime'", TextView.class);
    target.mHavepaylayout = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_havepaylayout, "field 'mHavepaylayout'", LinearLayout.class);
    target.mPaytimelayout = Utils.findRequiredViewAsType(source, R.id.mall_eorder_detail_paytimelayout, "field 'mPaytimelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EOrderDetailActivity target = this.target;
    // Throws on a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.mNext = null;
    target.mTypelayout = null;
    target.mOrdernumber = null;
    target.mOrdertime = null;
    target.mImage = null;
    target.mname = null;
    target.mHint = null;
    target.mPaylayout = null;
    target.mTypetext = null;
    target.mTypelinearlayout = null;
    target.mRegistration = null;
    target.mStorename = null;
    target.mPaytype = null;
    target.mPaydetail = null;
    target.mTotalprice = null;
    target.mInsurance = null;
    target.mHavepay = null;
    target.mPaytime = null;
    target.mHavepaylayout = null;
    target.mPaytimelayout = null;

    // Detaching both listeners drops their references to the activity, which would otherwise stay
    // reachable through the buttons.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
  }
}
