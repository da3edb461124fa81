/*
 * Looks up the signature editor and the remaining-count text by id, in a given view or the
 * activity window's decor view, and stores them in UpdateSignatureActivity's bound fields. A
 * missing or wrongly typed view fails at once. unbind nulls those fields and its own target, so
 * calling it twice throws IllegalStateException.
 */
package com.renmedor.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.find.R;

public class UpdateSignatureActivity_ViewBinding implements Unbinder {
  private UpdateSignatureActivity target;

  @UiThread
  public UpdateSignatureActivity_ViewBinding(UpdateSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSignatureActivity_ViewBinding(UpdateSignatureActivity target, View source) {
    this.target = target;

    target.edit_signature = Utils.findRequiredViewAsType(source, R.id.find_edit_signature, "field 'edit_signature'", EditText.class);
    target.tx_num = Utils.findRequiredViewAsType(source, R.id.find_edit_num, "field 'tx_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_signature = null;
    target.tx_num = null;
  }
}
