/*
 * Binds the order-confirmation views by id and routes clicks on both the receiver block and the
 * next-step button to ConfirmOrderActivity.onViewClicked. Each click goes through
 * DebouncingOnClickListener, which drops clicks arriving right after one it has just accepted. The
 * two clicked views are kept so unbind can detach their listeners; unbind also nulls every bound
 * field and throws if called a second time.
 */
package com.renmedor.mall.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.mall.R;
import com.renmedor.mall.widget.ReceiverLayout;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View receiverView;

  private View nextView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The one-argument form binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_name, "field 'mName'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_hint, "field 'mHint'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_number, "field 'mNumber'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_originalPrice, "field 'mOriginalPrice'", TextView.class);
    target.mPreferential = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_preferential, "field 'mPreferential'", TextView.class);
    target.mTotalprice = Utils.findRequiredViewAsType(source, R.id.mall_order_confirm_totalprice, "field 'mTotalprice'", TextView.class);
    // The receiver view is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.mall_order_confirm_receiver, "field 'mReceiver' and method 'onViewClicked'");
    target.mReceiver = Utils.castView(view, R.id.mall_order_confirm_receiver, "field 'mReceiver'", ReceiverLayout.class);
    receiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next-step button has no field, only the click method, so it is kept only in nextView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.mall_order_confirm_next, "method 'onViewClicked'");
    nextView = view;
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
    ConfirmOrderActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mHint = null;
    target.mNumber = null;
    target.mOriginalPrice = null;
    target.mPreferential = null;
    target.mTotalprice = null;
    target.mReceiver = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    receiverView.setOnClickListener(null);
    receiverView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
