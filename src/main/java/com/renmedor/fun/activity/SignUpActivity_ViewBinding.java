/*
 * Connects SignUpActivity's view fields to the views in its layout and clears them again.
 * Constructing with only the activity searches its window's decor view. The two-argument
 * constructor looks up each field by id in the given view, and unbind releases them.
 */
package com.renmedor.fun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.fun.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Delegates with the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type raises an exception naming
    // the field from the given description.
    target.buttonSignup = Utils.findRequiredViewAsType(source, R.id.fun_bt_signup, "field 'buttonSignup'", Button.class);
    target.smsSender = Utils.findRequiredViewAsType(source, R.id.fun_signup_SMS, "field 'smsSender'", TextView.class);
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.fun_signup_phonenum, "field 'phonenum'", EditText.class);
    target.identifyCode = Utils.findRequiredViewAsType(source, R.id.fun_identifyCode, "field 'identifyCode'", EditText.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.fun_signup_realname, "field 'realName'", EditText.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.fun_signup_carnum, "field 'carNum'", EditText.class);
    // v_driver is typed as a plain View, so no type check or cast is needed.
    target.v_driver = Utils.findRequiredView(source, R.id.fun_driver_layout, "field 'v_driver'");
    target.gender = Utils.findRequiredViewAsType(source, R.id.fun_signup_gender, "field 'gender'", RadioGroup.class);
    target.man = Utils.findRequiredViewAsType(source, R.id.fun_gender_man, "field 'man'", RadioButton.class);
    target.woman = Utils.findRequiredViewAsType(source, R.id.fun_gender_woman, "field 'woman'", RadioButton.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.fun_signup_remark, "field 'remark'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.fun_signup_spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.buttonSignup = null;
    target.smsSender = null;
    target.phonenum = null;
    target.identifyCode = null;
    target.realName = null;
    target.carNum = null;
    target.v_driver = null;
    target.gender = null;
    target.man = null;
    target.woman = null;
    target.remark = null;
    target.spinner = null;
  }
}
