/*
 * Connects the user-info screen's views to the fields of a UserInfoActivity and sends clicks on
 * its rows to that activity. The constructor looks up each id under a root view and assigns the
 * view to the matching field. Twelve rows get a click listener, and every one calls the same
 * target.onViewClicked(View), so the activity tells the rows apart by the clicked view's id.
 * unbind() undoes this: it clears the fields, removes the listeners and drops the target. After
 * unbind() the object cannot be used again.
 */
package com.renmedor.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.CircleImageView;
import com.renmedor.baselib.widget.bottomsheet.BottomSheetLayout;
import com.renmedor.me.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(). A null value means the bindings are already
   * cleared, so a second unbind() throws.
   */
  private UserInfoActivity target;

  /**
   * Each viewNNNN field keeps one click-bound view so that unbind() can remove its listener later.
   * There is one field for each of the twelve clickable rows.
   */
  private View view1642;

  private View view1632;

  private View view1640;

  private View view1638;

  private View view1627;

  private View view1629;

  private View view1634;

  private View view1636;

  private View view1620;

  private View view1622;

  private View view1624;

  private View view1625;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the whole window's decor view for the ids. The layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException with this description if the id
    // is missing. castView then checks that the view is a LinearLayout before it is assigned.
    view = Utils.findRequiredView(source, R.id.me_userinfo_qrcode, "field 'mQrcode' and method 'onViewClicked'");
    target.mQrcode = Utils.castView(view, R.id.me_userinfo_qrcode, "field 'mQrcode'", LinearLayout.class);
    view1642 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it. A fast double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_userinfo_upupassword, "field 'mUpPassword' and method 'onViewClicked'");
    target.mUpPassword = Utils.castView(view, R.id.me_userinfo_upupassword, "field 'mUpPassword'", LinearLayout.class);
    view1632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_userinfo_loginout, "field 'mOut' and method 'onViewClicked'");
    target.mOut = Utils.castView(view, R.id.me_userinfo_loginout, "field 'mOut'", TextView.class);
    view1640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image itself gets no listener. Taps on it reach the activity only through the enclosing
    // mImagelayout row, which is bound next.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.me_userinfo_image, "field 'mImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.me_userinfo_imagelayout, "field 'mImagelayout' and method 'onViewClicked'");
    target.mImagelayout = Utils.castView(view, R.id.me_userinfo_imagelayout, "field 'mImagelayout'", LinearLayout.class);
    view1638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two EditText fields and mSix are bound for reading and writing only. Clicks for mSix go
    // through mSixlayout.
    target.mRealname = Utils.findRequiredViewAsType(source, R.id.me_userinfo_realname, "field 'mRealname'", EditText.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.me_userinfo_nickname, "field 'mNickname'", EditText.class);
    target.mSix = Utils.findRequiredViewAsType(source, R.id.me_userinfo_six, "field 'mSix'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_userinfo_sixlayout, "field 'mSixlayout' and method 'onViewClicked'");
    target.mSixlayout = Utils.castView(view, R.id.me_userinfo_sixlayout, "field 'mSixlayout'", LinearLayout.class);
    view1627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each display field below is paired with a clickable layout row. The field shows the value
    // and the row receives the click.
    target.mAddres = Utils.findRequiredViewAsType(source, R.id.me_userinfo_addres, "field 'mAddres'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_userinfo_addreslayout, "field 'mAddreslayout' and method 'onViewClicked'");
    target.mAddreslayout = Utils.castView(view, R.id.me_userinfo_addreslayout, "field 'mAddreslayout'", LinearLayout.class);
    view1629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.me_userinfo_phone, "field 'mPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_userinfo_phonelayout, "field 'mPhonelayout' and method 'onViewClicked'");
    target.mPhonelayout = Utils.castView(view, R.id.me_userinfo_phonelayout, "field 'mPhonelayout'", LinearLayout.class);
    view1634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBuylayout is the only clickable row with no display field bound alongside it.
    view = Utils.findRequiredView(source, R.id.me_userinfo_buyaddreslayout, "field 'mBuylayout' and method 'onViewClicked'");
    target.mBuylayout = Utils.castView(view, R.id.me_userinfo_buyaddreslayout, "field 'mBuylayout'", LinearLayout.class);
    view1636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.me_userinfo_email, "field 'mEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_userinfo_emaillayout, "field 'mEmaillayout' and method 'onViewClicked'");
    target.mEmaillayout = Utils.castView(view, R.id.me_userinfo_emaillayout, "field 'mEmaillayout'", LinearLayout.class);
    view1620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.me_userinfo_wechat, "field 'mWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_userinfo_wechatlayout, "field 'mWechatlayout' and method 'onViewClicked'");
    target.mWechatlayout = Utils.castView(view, R.id.me_userinfo_wechatlayout, "field 'mWechatlayout'", LinearLayout.class);
    view1622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSina = Utils.findRequiredViewAsType(source, R.id.me_userinfo_sina, "field 'mSina'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_userinfo_sinalayout, "field 'mSinalayout' and method 'onViewClicked'");
    target.mSinalayout = Utils.castView(view, R.id.me_userinfo_sinalayout, "field 'mSinalayout'", LinearLayout.class);
    view1624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQq = Utils.findRequiredViewAsType(source, R.id.me_userinfo_qq, "field 'mQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_userinfo_qqlayout, "field 'mQqlayout' and method 'onViewClicked'");
    target.mQqlayout = Utils.castView(view, R.id.me_userinfo_qqlayout, "field 'mQqlayout'", LinearLayout.class);
    view1625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom-sheet container is bound last and gets no click listener.
    target.mSheetlayout = Utils.findRequiredViewAsType(source, R.id.me_userinfo_sheetlayout, "field 'mSheetlayout'", BottomSheetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so that this.target can be nulled before its fields
    // are cleared.
    UserInfoActivity target = this.target;
    // Calling unbind() twice fails here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the old view hierarchy.
    target.mQrcode = null;
    target.mUpPassword = null;
    target.mOut = null;
    target.mImage = null;
    target.mImagelayout = null;
    target.mRealname = null;
    target.mNickname = null;
    target.mSix = null;
    target.mSixlayout = null;
    target.mAddres = null;
    target.mAddreslayout = null;
    target.mPhone = null;
    target.mPhonelayout = null;
    target.mBuylayout = null;
    target.mEmail = null;
    target.mEmaillayout = null;
    target.mWechat = null;
    target.mWechatlayout = null;
    target.mSina = null;
    target.mSinalayout = null;
    target.mQq = null;
    target.mQqlayout = null;
    target.mSheetlayout = null;

    // Setting each listener to null drops the anonymous listeners, which capture target. Nulling
    // the view field afterwards releases the view as well.
    view1642.setOnClickListener(null);
    view1642 = null;
    view1632.setOnClickListener(null);
    view1632 = null;
    view1640.setOnClickListener(null);
    view1640 = null;
    view1638.setOnClickListener(null);
    view1638 = null;
    view1627.setOnClickListener(null);
    view1627 = null;
    view1629.setOnClickListener(null);
    view1629 = null;
    view1634.setOnClickListener(null);
    view1634 = null;
    view1636.setOnClickListener(null);
    view1636 = null;
    view1620.setOnClickListener(null);
    view1620 = null;
    view1622.setOnClickListener(null);
    view1622 = null;
    view1624.setOnClickListener(null);
    view1624 = null;
    view1625.setOnClickListener(null);
    view1625 = null;
  }
}
