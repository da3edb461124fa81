/*
 * Connects the seven TextView fields of MyCarActivity to their layout views and clears them on
 * unbind. The one-argument constructor searches under the activity window's decor view. Each
 * lookup requires the id to exist and to resolve to a TextView. Any of these fields read after
 * unbind is null.
 */
package com.renmedor.me.ui.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmedor.me.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Delegates to the two-argument constructor, with the window's decor view as the root to
    // search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, which appears in the error when the view
    // is missing or has the wrong type.
    target.mElectricity = Utils.findRequiredViewAsType(source, R.id.me_mycar_electricity, "field 'mElectricity'", TextView.class);
    target.mPlate = Utils.findRequiredViewAsType(source, R.id.me_mycar_plate, "field 'mPlate'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.me_mycar_type, "field 'mType'", TextView.class);
    target.mVin = Utils.findRequiredViewAsType(source, R.id.me_mycar_vin, "field 'mVin'", TextView.class);
    target.mBuytime = Utils.findRequiredViewAsType(source, R.id.me_mycar_buytime, "field 'mBuytime'", TextView.class);
    target.mBindtime = Utils.findRequiredViewAsType(source, R.id.me_mycar_bindtime, "field 'mBindtime'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.me_mycar_company, "field 'mCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mElectricity = null;
    target.mPlate = null;
    target.mType = null;
    target.mVin = null;
    target.mBuytime = null;
    target.mBindtime = null;
    target.mCompany = null;
  }
}
