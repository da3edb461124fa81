/*
 * Binds FunExchangeActivity's coin balance text and exchange record label by resource id, throwing
 * if either is missing or not a TextView, and nulls both on unbind. Calling unbind twice throws,
 * since the first call clears the target reference.
 */
package com.renmedor.fun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.fun.R;

public class FunExchangeActivity_ViewBinding implements Unbinder {
  private FunExchangeActivity target;

  @UiThread
  public FunExchangeActivity_ViewBinding(FunExchangeActivity target) {
    // Searches the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunExchangeActivity_ViewBinding(FunExchangeActivity target, View source) {
    this.target = target;

    target.mycoin = Utils.findRequiredViewAsType(source, R.id.fun_my_coin, "field 'mycoin'", TextView.class);
    target.tx_record = Utils.findRequiredViewAsType(source, R.id.fun_exchange_record, "field 'tx_record'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycoin = null;
    target.tx_record = null;
  }
}
