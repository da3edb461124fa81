/*
 * Connects MeFragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required id in the source view and casts it into the matching field.
 * For the nine clickable ids it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked. Those nine views are kept here so that unbind can detach their listeners after it
 * nulls the fragment's fields. unbind may run only once per instance.
 */
package com.renmedor.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.CircleImageView;
import com.renmedor.me.widget.MeECarCardView;
import com.renmedor.me.widget.MeMyBBSCardView;
import com.renmedor.me.widget.MeOrderCardView;
import com.renmedor.me.widget.MeVoucherCardView;
import com.renmedor.me.widget.MeWalletCardView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MeFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View userHeadView;
  private View walletView;
  private View orderView;
  private View voucherView;
  private View signinView;
  private View nameView;
  private View rankingView;
  private View bbsView;
  private View integralmallView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // layout without any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.me_home_head, "field 'mUserHead' and method 'onViewClicked'");
    target.mUserHead = Utils.castView(view, R.id.me_home_head, "field 'mUserHead'", CircleImageView.class);
    userHeadView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_home_wallet, "field 'mWallet' and method 'onViewClicked'");
    target.mWallet = Utils.castView(view, R.id.me_home_wallet, "field 'mWallet'", MeWalletCardView.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_home_order, "field 'mOrder' and method 'onViewClicked'");
    target.mOrder = Utils.castView(view, R.id.me_home_order, "field 'mOrder'", MeOrderCardView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_home_voucher, "field 'mVoucher' and method 'onViewClicked'");
    target.mVoucher = Utils.castView(view, R.id.me_home_voucher, "field 'mVoucher'", MeVoucherCardView.class);
    voucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_home_signin, "field 'mSignin' and method 'onViewClicked'");
    target.mSignin = Utils.castView(view, R.id.me_home_signin, "field 'mSignin'", TextView.class);
    signinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_home_name, "field 'mName' and method 'onViewClicked'");
    target.mName = Utils.castView(view, R.id.me_home_name, "field 'mName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mIntegral gets no click listener, because its taps are handled by the spans set in
    // setTextStyle.
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.me_home_integral, "field 'mIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_home_ranking, "field 'mRanking' and method 'onViewClicked'");
    target.mRanking = Utils.castView(view, R.id.me_home_ranking, "field 'mRanking'", MeECarCardView.class);
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_home_my_bbs, "field 'mBBS' and method 'onViewClicked'");
    target.mBBS = Utils.castView(view, R.id.me_home_my_bbs, "field 'mBBS'", MeMyBBSCardView.class);
    bbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mVscode is bound without a listener, because initViewsAndEvents sets one itself.
    target.mVscode = Utils.findRequiredViewAsType(source, R.id.me_view_home_vscode, "field 'mVscode'", TextView.class);
    // The points-mall entry has no field, only the click forwarding.
    view = Utils.findRequiredView(source, R.id.me_home_integralmall, "method 'onViewClicked'");
    integralmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears everything set in the constructor. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to these views.
    target.mUserHead = null;
    target.mWallet = null;
    target.mOrder = null;
    target.mVoucher = null;
    target.mSignin = null;
    target.mName = null;
    target.mIntegral = null;
    target.mRanking = null;
    target.mBBS = null;
    target.mVscode = null;

    // Each listener is removed before the reference is dropped, so these views stop calling into
    // the fragment.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    voucherView.setOnClickListener(null);
    voucherView = null;
    signinView.setOnClickListener(null);
    signinView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    bbsView.setOnClickListener(null);
    bbsView = null;
    integralmallView.setOnClickListener(null);
    integralmallView = null;
  }
}
