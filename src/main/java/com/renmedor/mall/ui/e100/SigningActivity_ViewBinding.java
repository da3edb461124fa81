/*
 * Connects SigningActivity's annotated fields and click handler to views in its layout, and undoes
 * that in unbind. The constructor looks up the submit text view and the web view by id, stores
 * them in the activity, and routes submit taps through a debouncing listener to onViewClicked.
 * unbind nulls those fields and detaches the listener.
 */
package com.renmedor.mall.ui.e100;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.X5WebView;
import com.renmedor.mall.R;

public class SigningActivity_ViewBinding implements Unbinder {
  private SigningActivity target;

  /**
   * Kept so unbind can remove the click listener from the submit view.
   */
  private View view2131493455;

  @UiThread
  public SigningActivity_ViewBinding(SigningActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigningActivity_ViewBinding(final SigningActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mall_signing_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.mall_signing_submit, "field 'mSubmit'", TextView.class);
    view2131493455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mall_signing_webview, "field 'mWebview'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigningActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;
    target.mWebview = null;

    view2131493455.setOnClickListener(null);
    view2131493455 = null;
  }
}
