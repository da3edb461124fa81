/*
 * Binds FunExchangeDetailActivity's nine views by resource id from a source view, the window's
 * decor view by default, and routes clicks on the address label to onViewClicked. The label is
 * looked up once and serves both as the tx_address field and as the click target, and it is kept
 * so unbind can remove its listener. unbind nulls every field, detaches that listener, and throws
 * if it is called a second time.
 */
package com.renmedor.fun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.bottomsheet.BottomSheetLayout;
import com.renmedor.fun.R;

public class FunExchangeDetailActivity_ViewBinding implements Unbinder {
  private FunExchangeDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View addressView;

  @UiThread
  public FunExchangeDetailActivity_ViewBinding(FunExchangeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunExchangeDetailActivity_ViewBinding(final FunExchangeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both uses, since this one lookup serves the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.fun_receiving_addres, "field 'tx_address' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.tx_address = Utils.castView(view, R.id.fun_receiving_addres, "field 'tx_address'", TextView.class);
    addressView = view;
    // DebouncingOnClickListener drops a second click posted before the first is handled, so a
    // double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sheetLayout = Utils.findRequiredViewAsType(source, R.id.fun_receiving_sheetlayout, "field 'sheetLayout'", BottomSheetLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fun_good_img, "field 'imageView'", ImageView.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.fun_good_name, "field 'tx_name'", TextView.class);
    target.tx_detail = Utils.findRequiredViewAsType(source, R.id.fun_good_detail, "field 'tx_detail'", TextView.class);
    target.tx_exchange = Utils.findRequiredViewAsType(source, R.id.fun_exchange_btn, "field 'tx_exchange'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.fun_edit_name, "field 'ed_name'", EditText.class);
    target.ed_tel = Utils.findRequiredViewAsType(source, R.id.fun_edit_tel, "field 'ed_tel'", EditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.fun_edit_address, "field 'ed_address'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunExchangeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_address = null;
    target.sheetLayout = null;
    target.imageView = null;
    target.tx_name = null;
    target.tx_detail = null;
    target.tx_exchange = null;
    target.ed_name = null;
    target.ed_tel = null;
    target.ed_address = null;

    // Removing the listener ends its hold on the activity through the captured target.
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
