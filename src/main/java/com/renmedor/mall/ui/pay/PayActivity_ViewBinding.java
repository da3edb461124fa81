/*
 * Connects PayActivity to its layout. The pay button, the three payment radio buttons and the
 * price text are assigned to the activity's fields. Clicks on the pay button, the later-pay view
 * and the three payment-method row layouts all go to the single onViewClicked(View) method, which
 * tells them apart by the view it receives. The clickable views are also kept in this binding's
 * own fields, so unbind can remove their listeners after it nulls the activity's fields.
 */
package com.renmedor.mall.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * The clickable views are held here as well as in the activity. The later-pay view and the
   * layout rows have no activity field, but their listeners still have to be cleared in unbind.
   */
  private View mPayView;

  private View mLaterPayView;

  private View mWechatLayoutView;

  private View mUnionpayLayoutView;

  private View mAlipayLayoutView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.mall_pay_topay, "field 'mPay' and method 'onViewClicked'");
    target.mPay = Utils.castView(view, R.id.mall_pay_topay, "field 'mPay'", TextView.class);
    mPayView = view;
    // A DebouncingOnClickListener ignores clicks on any debounced view until the current event has
    // been handled. A quick double tap on pay therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.mall_pay_wechat, "field 'mWechat'", RadioButton.class);
    target.mUnionpay = Utils.findRequiredViewAsType(source, R.id.mall_pay_unionpay, "field 'mUnionpay'", RadioButton.class);
    target.mAlipay = Utils.findRequiredViewAsType(source, R.id.mall_pay_alipay, "field 'mAlipay'", RadioButton.class);
    target.mPayPrice = Utils.findRequiredViewAsType(source, R.id.mall_pay_price, "field 'mPayPrice'", TextView.class);
    // The later-pay view is bound only for its click, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.mall_pay_laterpay, "method 'onViewClicked'");
    mLaterPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_pay_wechatlayout, "method 'onViewClicked'");
    mWechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_pay_unionpaylayout, "method 'onViewClicked'");
    mUnionpayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_pay_alipaylayout, "method 'onViewClicked'");
    mAlipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPay = null;
    target.mWechat = null;
    target.mUnionpay = null;
    target.mAlipay = null;
    target.mPayPrice = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks that point back to the activity.
    mPayView.setOnClickListener(null);
    mPayView = null;
    mLaterPayView.setOnClickListener(null);
    mLaterPayView = null;
    mWechatLayoutView.setOnClickListener(null);
    mWechatLayoutView = null;
    mUnionpayLayoutView.setOnClickListener(null);
    mUnionpayLayoutView = null;
    mAlipayLayoutView.setOnClickListener(null);
    mAlipayLayoutView = null;
  }
}
