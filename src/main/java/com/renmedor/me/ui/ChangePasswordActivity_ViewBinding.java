/*
 * Connects ChangePasswordActivity to its layout. The constructor finds the three password fields
 * and the commit button in the source view, assigns them into the activity, and wires the button
 * to onViewClicked through a debouncing listener that drops rapid repeat clicks. unbind reverses
 * this and may run only once.
 */
package com.renmedor.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.me.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131297291;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mOld = Utils.findRequiredViewAsType(source, R.id.updatepwd_old, "field 'mOld'", EditText.class);
    target.mNew = Utils.findRequiredViewAsType(source, R.id.updatepwd_new, "field 'mNew'", EditText.class);
    target.mConfirmpwd = Utils.findRequiredViewAsType(source, R.id.updatepwd_confirmpwd, "field 'mConfirmpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.updatepwd_commit, "method 'onViewClicked'");
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOld = null;
    target.mNew = null;
    target.mConfirmpwd = null;

    // Removing the listener stops a late click from reaching onViewClicked on a released activity.
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
  }
}
