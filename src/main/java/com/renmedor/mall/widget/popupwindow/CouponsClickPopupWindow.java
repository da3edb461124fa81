/*
 * Shows a coupon popup from its own layout, where tapping the "next" view simply closes it. The
 * constructor finds that view in mPopupView and wires its click to dismiss. A second view is
 * returned to the base class as the click-to-dismiss target. It enters with the base class's
 * default slide-from-bottom animator, and the exit animator set stays empty because no animation
 * view is supplied.
 */
package com.renmedor.mall.widget.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.mall.R;

/**
 * 优惠券弹窗
 */

public class CouponsClickPopupWindow extends BasePopupWindow {

    private TextView mNext;

    /**
     * Would overwrite the dismiss listener set in the constructor; being private, only code inside
     * this class can call it.
     */
    private void onClickNextListenter(View.OnClickListener listener) {
        this.mNext.setOnClickListener(listener);
    }

    public CouponsClickPopupWindow(Activity context) {
        super(context);
        // Lookup depends on mPopupView having been inflated by the base constructor before this
        // body runs.
        mNext = (TextView) mPopupView.findViewById(R.id.mall_view_coupons_click_n);
        // Anonymous listener that closes the popup on tap; this is the view's only behaviour
        // unless the listener is replaced.
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.mall_view_couponsclick, null);
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public Animator getShowAnimator() {
        return getDefaultSlideFromBottomAnimationSet();
    }

    @Override
    public Animator getExitAnimator() {
        // API 11 and above gets an AnimatorSet, which is empty here because getAnimaView returns
        // null; older APIs get null.
        Animator set = null;
        if (Build.VERSION.SDK_INT >= 11) {
            set = new AnimatorSet();
            if (null != getAnimaView())
                ((AnimatorSet) set).playTogether(ObjectAnimator.ofFloat(getAnimaView(), "translationY", new float[]{0, 250f}).setDuration(400),
                        ObjectAnimator.ofFloat(getAnimaView(), "alpha", new float[]{1f, .4f}).setDuration(Long.decode("375")));
        }
        return set;
    }

    @Override
    protected View getClickToDismissView() {
        return mPopupView.findViewById(R.id.mall_view_coupons_click_c);
    }
}
