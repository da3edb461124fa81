/*
 * Binds three views of a MessageDialogActivity into its fields by resource id, and later clears
 * them. The one-argument constructor searches the window's decor view, while the two-argument form
 * searches whatever root it is given. The target is nulled before the fields are cleared, so
 * unbind can run once and a second call throws IllegalStateException.
 */
package com.renmedor.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.find.R;

public class MessageDialogActivity_ViewBinding implements Unbinder {
  private MessageDialogActivity target;

  @UiThread
  public MessageDialogActivity_ViewBinding(MessageDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialogActivity_ViewBinding(MessageDialogActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.find_btn_send_message, "field 'btn_send'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.find_edit_signature, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btn_send = null;
    target.editText = null;
  }
}
