/*
 * Wires ErrorEquipmentActivity's six view fields and routes the add and submit taps to its
 * onViewClicked. It keeps those two views so unbind can detach their listeners and drop every
 * reference.
 */
package com.renmedor.car.ui.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.car.R;

public class ErrorEquipmentActivity_ViewBinding implements Unbinder {
  private ErrorEquipmentActivity target;

  private View addClickView;

  private View submitClickView;

  @UiThread
  public ErrorEquipmentActivity_ViewBinding(ErrorEquipmentActivity target) {
    // With no explicit root, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorEquipmentActivity_ViewBinding(final ErrorEquipmentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the layout lacks the id or the view has another type,
    // so binding fails as soon as the layout does not match these fields.
    target.mName = Utils.findRequiredViewAsType(source, R.id.car_error_equipment_name, "field 'mName'", TextView.class);
    target.mAddres = Utils.findRequiredViewAsType(source, R.id.car_error_equipment_addres, "field 'mAddres'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.car_error_equipment_imageone, "field 'img'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.car_error_equipment_phone, "field 'et_phone'", EditText.class);
    target.et_question = Utils.findRequiredViewAsType(source, R.id.car_error_equipment_other_text, "field 'et_question'", EditText.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    // Kept so that unbind can clear this listener later.
    addClickView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a double
    // tap on add or submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_error_equipment_submit, "method 'onViewClicked'");
    submitClickView = view;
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
    ErrorEquipmentActivity target = this.target;
    // Calling unbind a second time throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mAddres = null;
    target.img = null;
    target.et_phone = null;
    target.et_question = null;
    target.ll_type = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the activity
    // through the anonymous classes.
    addClickView.setOnClickListener(null);
    addClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
