/*
 * Connects the seven views of the add-address form to the fields of an AddShippingAddresActivity.
 * The address text and the next button also send their clicks to target.onViewClicked. unbind()
 * clears the fields and both listeners and works only once.
 */
package com.renmedor.me.ui.addres;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.bottomsheet.BottomSheetLayout;
import com.renmedor.me.R;

public class AddShippingAddresActivity_ViewBinding implements Unbinder {
  private AddShippingAddresActivity target;

  /**
   * These two fields keep the clickable views so that unbind() can remove their listeners.
   */
  private View view1726;

  private View view1735;

  @UiThread
  public AddShippingAddresActivity_ViewBinding(AddShippingAddresActivity target) {
    // Looks the ids up under the window's decor view. The content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShippingAddresActivity_ViewBinding(final AddShippingAddresActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSheetlayout = Utils.findRequiredViewAsType(source, R.id.me_add_shipping_addres_sheetlayout, "field 'mSheetlayout'", BottomSheetLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.me_add_shipping_addres_name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.me_add_shipping_addres_phone, "field 'mPhone'", EditText.class);
    // The address field is both a display field and a click target. A missing id throws with this
    // description.
    view = Utils.findRequiredView(source, R.id.me_add_shipping_addres_addres, "field 'mAddres' and method 'onViewClicked'");
    target.mAddres = Utils.castView(view, R.id.me_add_shipping_addres_addres, "field 'mAddres'", TextView.class);
    view1726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.me_add_shipping_addres_content, "field 'mContent'", EditText.class);
    // These are plain field bindings. A view of the wrong type throws at lookup.
    target.mDefault = Utils.findRequiredViewAsType(source, R.id.me_add_shipping_addres_default, "field 'mDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.me_add_shipping_addres_next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.me_add_shipping_addres_next, "field 'mNext'", TextView.class);
    view1735 = view;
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
    AddShippingAddresActivity target = this.target;
    // A second unbind() throws here, and this.target is nulled before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSheetlayout = null;
    target.mName = null;
    target.mPhone = null;
    target.mAddres = null;
    target.mContent = null;
    target.mDefault = null;
    target.mNext = null;

    // Removing the listeners drops the anonymous listeners, which reference the activity.
    view1726.setOnClickListener(null);
    view1726 = null;
    view1735.setOnClickListener(null);
    view1735 = null;
  }
}
