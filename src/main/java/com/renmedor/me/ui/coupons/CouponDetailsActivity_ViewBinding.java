/*
 * Connects CouponDetailsActivity's eight view fields and its next-button click to the layout, and
 * undoes both on unbind. The next button is kept in nextView so unbind can detach its listener
 * after the target's fields are cleared. Clicks reach the activity's onViewClicked through a
 * listener that filters repeated taps. The one-argument constructor searches under the window's
 * decor view.
 */
package com.renmedor.me.ui.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.me.R;

public class CouponDetailsActivity_ViewBinding implements Unbinder {
  private CouponDetailsActivity target;

  /**
   * Holds the next button separately from target.mNext, because unbind nulls target's fields but
   * still needs the view to remove its listener.
   */
  private View nextView;

  @UiThread
  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailsActivity_ViewBinding(final CouponDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.me_coupons_detail_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.me_coupons_detail_price, "field 'mPrice'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.me_coupons_detail_time, "field 'mTime'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.me_coupons_detail_type, "field 'mType'", TextView.class);
    target.mUse = Utils.findRequiredViewAsType(source, R.id.me_coupons_detail_use, "field 'mUse'", TextView.class);
    target.mMatters = Utils.findRequiredViewAsType(source, R.id.me_coupons_detail_matters, "field 'mMatters'", TextView.class);
    target.mBtnlayout = Utils.findRequiredViewAsType(source, R.id.me_coupons_detail_btnlayout, "field 'mBtnlayout'", LinearLayout.class);
    // The view is looked up once, then cast for the field. The description names both the field
    // and the method, so the error points to both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.me_coupons_detail_next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.me_coupons_detail_next, "field 'mNext'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls
    // onViewClicked once rather than navigating twice.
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
    CouponDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mPrice = null;
    target.mTime = null;
    target.mType = null;
    target.mUse = null;
    target.mMatters = null;
    target.mBtnlayout = null;
    target.mNext = null;

    // Removing the listener drops the listener's reference to the activity held through the view;
    // nextView is then cleared as well.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
