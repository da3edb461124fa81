/*
 * Wires the sign-up screen's views into SignInActivity: five inputs and two buttons are stored in
 * the activity, and three clickable views route taps to the single onViewClicked method, which
 * tells them apart by the view it receives. unbind undoes both, nulling the fields and removing
 * the listeners, and may run only once.
 */
package com.renmedor.newterritory.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.newterritory.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view2131493181;

  private View view2131493185;

  private View view2131493178;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text only
    // names the field in that error.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.signin_phone, "field 'mPhone'", EditText.class);
    target.mNicename = Utils.findRequiredViewAsType(source, R.id.signin_nicename, "field 'mNicename'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.signin_code, "field 'mCode'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.signin_password, "field 'mPassword'", EditText.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.signin_checkbox, "field 'mCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.signin_codebtn, "field 'mCodebtn' and method 'onViewClicked'");
    target.mCodebtn = Utils.castView(view, R.id.signin_codebtn, "field 'mCodebtn'", TextView.class);
    view2131493181 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a message it
    // posts to the view runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_login, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.signin_login, "field 'mCommit'", TextView.class);
    view2131493185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.signin_close, "method 'onViewClicked'");
    view2131493178 = view;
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
    SignInActivity target = this.target;
    // A second unbind fails here instead of running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mNicename = null;
    target.mCode = null;
    target.mPassword = null;
    target.mCheckbox = null;
    target.mCodebtn = null;
    target.mCommit = null;

    view2131493181.setOnClickListener(null);
    view2131493181 = null;
    view2131493185.setOnClickListener(null);
    view2131493185 = null;
    view2131493178.setOnClickListener(null);
    view2131493178 = null;
  }
}
