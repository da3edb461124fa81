/*
 * Shows a confirmation popup with a title and two TextView buttons on top of BasePopupWindow. The
 * constructor finds the three text views in the inflated layout. After that, the chainable setters
 * fill in their text and listeners, so they belong on a constructed instance, usually as one
 * chained expression before showing. It enters with the base class's default slide-from-bottom
 * animator. The cancel view is handed to the base class as its click-to-dismiss view.
 */
package com.renmedor.mall.widget.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.mall.R;

/**
 * 确认弹窗
 */

public class ConfirmPopupWindow extends BasePopupWindow {

    /**
     * Looked up once in the constructor, and every setter below writes straight into them.
     */
    private TextView title, next, cancel;

    public ConfirmPopupWindow setTitle(String str) {
        this.title.setText(Verifier.existence(str));
        return this;
    }

    /**
     * Only the confirm view gets a listener here; passing null leaves it with no click listener.
     */
    public ConfirmPopupWindow setNext(String str, View.OnClickListener listener) {
        this.next.setText(Verifier.existence(str));
        this.next.setOnClickListener(listener);
        return this;
    }

    /**
     * Changes only the label, so whatever listener the cancel view already has stays in place.
     */
    public ConfirmPopupWindow setCancel(String str) {
        this.cancel.setText(Verifier.existence(str));
        return this;
    }

    /**
     * Replaces whatever click listener the cancel view had, unlike the one-argument overload
     * above.
     */
    public ConfirmPopupWindow setCancel(String str, View.OnClickListener listener) {
        this.cancel.setText(Verifier.existence(str));
        this.cancel.setOnClickListener(listener);
        return this;
    }

    public ConfirmPopupWindow(Activity context) {
        super(context);
        // These lookups read mPopupView, so they rely on the base constructor having already
        // inflated the layout from getPopupView.
        title = (TextView) mPopupView.findViewById(R.id.mall_confirm_title);
        next = (TextView) mPopupView.findViewById(R.id.mall_confirm_confirm);
        cancel = (TextView) mPopupView.findViewById(R.id.mall_confirm_cancel);
    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.mall_view_confirm, null);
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
        // On API 11 and above this returns an AnimatorSet. Its slide-down and fade tracks are
        // added only when getAnimaView is non-null, which in this class it is not, so the set
        // stays empty. Below API 11 the result is null.
        Animator set = null;
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            set = new AnimatorSet();
            if (null != getAnimaView())
                ((AnimatorSet) set).playTogether(ObjectAnimator.ofFloat(getAnimaView(), "translationY", new float[]{0, 250f}).setDuration(400),
                        ObjectAnimator.ofFloat(getAnimaView(), "alpha", new float[]{1f, .4f}).setDuration(Long.decode("375")));
        }
        return set;
    }

    @Override
    protected View getClickToDismissView() {
        return mPopupView.findViewById(R.id.mall_confirm_cancel);
    }
}
