package com.renmedor.baselib.widget.basepopupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * A PopupWindow over the whole activity (or of the given size) whose content comes from
 * getPopupView. Subclasses name the view that animates (getAnimaView), the view whose click
 * dismisses the window (getClickToDismissView) and the show/exit animations; an exit animation
 * plays before the window closes.
 */
public abstract class BasePopupWindow {

    protected Activity mContext;
    protected PopupWindow mPopupWindow;
    /**
     * The content view; built in the constructor, so subclasses can look up their views in theirs.
     */
    protected View mPopupView;

    private OnDismissListener mOnDismissListener;
    private boolean mExiting = false;

    public interface OnDismissListener {
        void onDismiss();
    }

    public BasePopupWindow(Activity context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Activity context, int width, int height) {
        mContext = context;
        mPopupView = getPopupView();
        mPopupWindow = new PopupWindow(mPopupView, width, height);
        // A background lets the window take outside touches and the back key.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mExiting = false;
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        // Set before the subclass constructor runs, so a subclass may give that view a listener of
        // its own instead.
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * The content of the window.
     */
    public abstract View getPopupView();

    /**
     * The view the show and exit animations run on; may be null.
     */
    public abstract View getAnimaView();

    /**
     * View animation started on getAnimaView when the window shows; may be null.
     */
    protected abstract Animation getShowAnimation();

    /**
     * A click on this view dismisses the window; may be null.
     */
    protected abstract View getClickToDismissView();

    /**
     * Animator started when the window shows and getShowAnimation gives none.
     */
    public Animator getShowAnimator() {
        return null;
    }

    /**
     * View animation played on getAnimaView before the window closes.
     */
    public Animation getExitAnimation() {
        return null;
    }

    /**
     * Animator played before the window closes when getExitAnimation gives none.
     */
    public Animator getExitAnimator() {
        return null;
    }

    /**
     * getAnimaView slides up 250 px into place over 400 ms while fading in from 0.4 alpha over
     * 375 ms (the reverse of the exit the subclasses use). Without an anima view the set is empty.
     */
    protected Animator getDefaultSlideFromBottomAnimationSet() {
        AnimatorSet set = new AnimatorSet();
        View animaView = getAnimaView();
        if (animaView != null) {
            set.playTogether(
                    ObjectAnimator.ofFloat(animaView, "translationY", 250, 0).setDuration(400),
                    ObjectAnimator.ofFloat(animaView, "alpha", 0.4f, 1).setDuration(375));
        }
        return set;
    }

    public void showPopupWindow() {
        mExiting = false;
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View animaView = getAnimaView();
        Animation showAnimation = getShowAnimation();
        if (showAnimation != null && animaView != null) {
            animaView.clearAnimation();
            animaView.startAnimation(showAnimation);
        } else {
            Animator showAnimator = getShowAnimator();
            if (showAnimator != null) {
                showAnimator.start();
            }
        }
    }

    /**
     * Plays the exit animation, if any, and closes the window at its end.
     */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mExiting) {
            return;
        }
        View animaView = getAnimaView();
        Animation exitAnimation = getExitAnimation();
        if (exitAnimation != null && animaView != null) {
            mExiting = true;
            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mPopupWindow.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animaView.clearAnimation();
            animaView.startAnimation(exitAnimation);
            return;
        }
        Animator exitAnimator = getExitAnimator();
        if (exitAnimator != null) {
            mExiting = true;
            exitAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mPopupWindow.dismiss();
                }
            });
            exitAnimator.start();
            return;
        }
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * Whether a touch outside the content closes the window.
     */
    public void setWindowOutsideTouchable(boolean touchable) {
        mPopupWindow.setOutsideTouchable(touchable);
    }

    /**
     * Whether the back key closes the window (the window then takes the key focus).
     */
    public void setBackPressEnable(boolean backPressEnable) {
        mPopupWindow.setFocusable(backPressEnable);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }
}
