/*
 * Binds ReservationActivity's view fields to the views found by id under a root view, routes
 * submit taps to onViewClicked, and clears all of it again on unbind. Binding must happen after
 * the activity's layout is in place, because each lookup requires its view to exist. unbind works
 * once per binder instance.
 */
package com.renmedor.mall.ui.e100;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.mall.R;
import com.renmedor.mall.widget.ImageSelecatLayout;
import com.renmedor.mall.widget.SendVerifyButton;

public class ReservationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks this binder as cleared.
   */
  private ReservationActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View mSubmitView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's window can be found.
   */
  @UiThread
  public ReservationActivity_ViewBinding(ReservationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The description string names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.mall_reservations_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.mall_reservations_submit, "field 'mSubmit'", TextView.class);
    mSubmitView = view;
    // The debouncing listener ignores repeat taps until it re-enables itself, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each remaining field must exist under its id and have the given type, or binding fails with
    // an exception.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mall_reservation_name, "field 'mName'", EditText.class);
    target.mSix = Utils.findRequiredViewAsType(source, R.id.mall_reservation_six, "field 'mSix'", RadioGroup.class);
    target.mMan = Utils.findRequiredViewAsType(source, R.id.mall_reservation_man, "field 'mMan'", RadioButton.class);
    target.mIdcard = Utils.findRequiredViewAsType(source, R.id.mall_reservation_idcard, "field 'mIdcard'", EditText.class);
    target.mIdCardOne = Utils.findRequiredViewAsType(source, R.id.mall_reservation_idcard_one, "field 'mIdCardOne'", ImageSelecatLayout.class);
    target.mIdcardTwo = Utils.findRequiredViewAsType(source, R.id.mall_reservation_idcard_two, "field 'mIdcardTwo'", ImageSelecatLayout.class);
    target.mResidenceOne = Utils.findRequiredViewAsType(source, R.id.mall_reservation_residence_one, "field 'mResidenceOne'", ImageSelecatLayout.class);
    target.mResidenceTwo = Utils.findRequiredViewAsType(source, R.id.mall_reservation_residence_two, "field 'mResidenceTwo'", ImageSelecatLayout.class);
    target.mInvitecode = Utils.findRequiredViewAsType(source, R.id.mall_reservation_invitecode, "field 'mInvitecode'", EditText.class);
    target.mPromoCode = Utils.findRequiredViewAsType(source, R.id.mall_reservation_promocode, "field 'mPromoCode'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mall_reservation_phone, "field 'mPhone'", EditText.class);
    target.mVerifycode = Utils.findRequiredViewAsType(source, R.id.mall_reservation_verifycode, "field 'mVerifycode'", EditText.class);
    target.mSendcode = Utils.findRequiredViewAsType(source, R.id.mall_reservation_sendcode, "field 'mSendcode'", SendVerifyButton.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.mall_reservation_agreement, "field 'mAgreement'", CheckBox.class);
    target.mPrivacy = Utils.findRequiredViewAsType(source, R.id.mall_reservation_privacy, "field 'mPrivacy'", CheckBox.class);
    target.mAuthorization = Utils.findRequiredViewAsType(source, R.id.mall_reservation_authorization, "field 'mAuthorization'", CheckBox.class);
    target.mNamehint = Utils.findRequiredViewAsType(source, R.id.mall_reservation_namehint, "field 'mNamehint'", TextView.class);
    target.mIdcardhint = Utils.findRequiredViewAsType(source, R.id.mall_reservation_idcardhint, "field 'mIdcardhint'", TextView.class);
    target.mIdcardOnehint = Utils.findRequiredViewAsType(source, R.id.mall_reservation_idcard_onehint, "field 'mIdcardOnehint'", TextView.class);
    target.mIdcardTwohint = Utils.findRequiredViewAsType(source, R.id.mall_reservation_idcard_twohint, "field 'mIdcardTwohint'", TextView.class);
    target.mPhonehint = Utils.findRequiredViewAsType(source, R.id.mall_reservation_phonehint, "field 'mPhonehint'", TextView.class);
    target.mVerifycodehint = Utils.findRequiredViewAsType(source, R.id.mall_reservation_verifycodehint, "field 'mVerifycodehint'", TextView.class);
    target.mDisc = Utils.findRequiredViewAsType(source, R.id.mall_reservation_disc, "field 'mDisc'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the activity from keeping views alive after unbind.
    target.mSubmit = null;
    target.mName = null;
    target.mSix = null;
    target.mMan = null;
    target.mIdcard = null;
    target.mIdCardOne = null;
    target.mIdcardTwo = null;
    target.mResidenceOne = null;
    target.mResidenceTwo = null;
    target.mInvitecode = null;
    target.mPromoCode = null;
    target.mPhone = null;
    target.mVerifycode = null;
    target.mSendcode = null;
    target.mAgreement = null;
    target.mPrivacy = null;
    target.mAuthorization = null;
    target.mNamehint = null;
    target.mIdcardhint = null;
    target.mIdcardOnehint = null;
    target.mIdcardTwohint = null;
    target.mPhonehint = null;
    target.mVerifycodehint = null;
    target.mDisc = null;

    // The anonymous listener holds target, so removing it breaks that reference from the view.
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
