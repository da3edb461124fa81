/*
 * Binds the confirm-order activity's views to its fields through ButterKnife and routes taps on
 * the next button to the activity's onViewClicked. The constructor looks up thirteen views by id
 * and stores them on the target. unbind later nulls those same fields and detaches the click
 * listener. Each binder instance can therefore be unbound only once, and afterwards the activity's
 * view fields are null.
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

public class EConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which also marks the
   * binder as already unbound.
   */
  private EConfirmOrderActivity target;

  /**
   * Kept separately because unbind nulls target.mNext before detaching the listener, and this
   * reference is then the only way left to reach the button.
   */
  private View mNextView;

  @UiThread
  public EConfirmOrderActivity_ViewBinding(EConfirmOrderActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EConfirmOrderActivity_ViewBinding(final EConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the quoted text names
    // the field and method in that error, so a missing view fails at bind time rather than as a
    // later NullPointerException.
    view = Utils.findRequiredView(source, R.id.mall_order_confirm_next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.mall_order_confirm_next, "field 'mNext'", TextView.class);
    mNextView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_carimg, "field 'mCarImage'", ImageView.class);
    target.maCarname = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_carname, "field 'maCarname'", TextView.class);
    target.mSvn = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_svn, "field 'mSvn'", TextView.class);
    target.mRegistration = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_registration, "field 'mRegistration'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_hint, "field 'mHint'", TextView.class);
    target.mStorename = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_storename, "field 'mStorename'", TextView.class);
    target.mTotalprice = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_totalprice, "field 'mTotalprice'", TextView.class);
    target.mDeposit = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_deposit, "field 'mDeposit'", TextView.class);
    target.mPricelayout = Utils.findRequiredViewAsType(source, R.id.mall_econfirm_pricelayout, "field 'mPricelayout'", LinearLayout.class);
    target.mCompanyname = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_Companyname, "field 'mCompanyname'", TextView.class);
    target.mPaytype = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_paytype, "field 'mPaytype'", TextView.class);
    target.mDepositlayout = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_deposit_linear, "field 'mDepositlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EConfirmOrderActivity target = this.target;
    // A second unbind call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNext = null;
    target.mCarImage = null;
    target.maCarname = null;
    target.mSvn = null;
    target.mRegistration = null;
    target.mHint = null;
    target.mStorename = null;
    target.mTotalprice = null;
    target.mDeposit = null;
    target.mPricelayout = null;
    target.mCompanyname = null;
    target.mPaytype = null;
    target.mDepositlayout = null;

    // Removing the listener breaks the anonymous class's reference to the activity, which would
    // otherwise stay reachable through the button.
    mNextView.setOnClickListener(null);
    mNextView = null;
  }
}
