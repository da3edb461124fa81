/*
 * Shows a static insurance tips popup inflated from its own layout, with no fields or listeners of
 * its own. The base class drives everything: the popup slides in with the default bottom animator.
 * Because getClickToDismissView returns null, no view is named as the tap-to-dismiss target.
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

import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.mall.R;

/**
 * 保险提示弹窗
 */

public class InsuranceTipsPopupWindow extends BasePopupWindow {
    public InsuranceTipsPopupWindow(Activity context) {
        super(context);
    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.mall_view_insurancetips, null);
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
        // On API 11 and above this returns an AnimatorSet. Its tracks, translate 0 to 250 px over
        // 400 ms and fade 1 to 0.4 over 375 ms, are added only when getAnimaView is non-null,
        // which is not the case here. Below API 11 the result is null.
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
        return null;
    }
}
