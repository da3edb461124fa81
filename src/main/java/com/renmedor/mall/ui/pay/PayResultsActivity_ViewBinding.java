/*
 * Binds the payment-result screen's image, title, hint and next button to the activity's fields. A
 * tap on the next button calls the activity's no-argument onViewClicked. Unbind clears the fields
 * and the listener, and it works only once.
 */
package com.renmedor.mall.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class PayResultsActivity_ViewBinding implements Unbinder {
  private PayResultsActivity target;

  private View mNextView;

  @UiThread
  public PayResultsActivity_ViewBinding(PayResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultsActivity_ViewBinding(final PayResultsActivity target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mall_pay_results_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mall_pay_results_title, "field 'mTitle'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.mall_pay_results_hint, "field 'mHint'", TextView.class);
    // The next button is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.mall_pay_results_next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.mall_pay_results_next, "field 'mNext'", TextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the target method takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mHint = null;
    target.mNext = null;

    // The listener refers to the activity, so it is detached before the view reference is dropped.
    mNextView.setOnClickListener(null);
    mNextView = null;
  }
}
