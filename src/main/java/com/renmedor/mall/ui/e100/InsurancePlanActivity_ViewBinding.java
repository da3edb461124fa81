/*
 * Connects InsurancePlanActivity's plan list, next button and consent check box to their views in
 * a given root, and routes taps on the next button to onViewClicked. All lookups and the listener
 * happen in the constructor; unbind clears the fields and the listener and may run only once.
 */
package com.renmedor.mall.ui.e100;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.mall.R;

public class InsurancePlanActivity_ViewBinding implements Unbinder {
  private InsurancePlanActivity target;

  private View view2131493249;

  @UiThread
  public InsurancePlanActivity_ViewBinding(InsurancePlanActivity target) {
    // The decor view is the lookup root here, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsurancePlanActivity_ViewBinding(final InsurancePlanActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mall_insurance_plan_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The next button is fetched once and used both as the mNext field and as the click target,
    // with the error text naming both uses.
    view = Utils.findRequiredView(source, R.id.mall_insurance_plan_next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.mall_insurance_plan_next, "field 'mNext'", TextView.class);
    view2131493249 = view;
    // The debouncing listener collapses rapid repeated taps so onViewClicked is not fired twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.mall_insurance_plan_check, "field 'mCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsurancePlanActivity target = this.target;
    // A cleared target means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mNext = null;
    target.mCheck = null;

    // Detaching the listener releases the activity it captured.
    view2131493249.setOnClickListener(null);
    view2131493249 = null;
  }
}
