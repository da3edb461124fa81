/*
 * Shows a bottom sheet with a title, a block of scrollable text and one button that closes it. The
 * caller sets the title and content, both passed through Verifier.existence. The caller may also
 * fix the content height with setMaxHeight, so that long text scrolls inside that height.
 */
package com.renmedor.car.widget.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.car.R;

import q.rorbin.badgeview.DisplayUtil;

public class TextPromptsPopupwindow extends BasePopupWindow implements View.OnClickListener {
    private TextView title;
    private TextView content;
    private TextView next;

    /**
     * Sets the content view's layout height, which is a fixed height rather than a cap. The given
     * dp value is converted to pixels with DisplayUtil.dp2px before it is applied. Must be called
     * after construction, since content is looked up there.
     */
    public void setMaxHeight(int height) {
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        layoutParams.height = DisplayUtil.dp2px(mContext, height);
        content.setLayoutParams(layoutParams);
    }

    public void setTitle(String s) {
        this.title.setText(Verifier.existence(s));
    }

    public void setContent(String s) {
        this.content.setText(Verifier.existence(s));
    }

    public TextPromptsPopupwindow(Activity activity) {
        super(activity);
        title = (TextView) mPopupView.findViewById(R.id.title);
        content = (TextView) mPopupView.findViewById(R.id.content);
        // Lets the content scroll when its text is taller than the view.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        next = (TextView) mPopupView.findViewById(R.id.next);
        next.setOnClickListener(this);
    }

    @Override
    protected View getClickToDismissView() {
        // The next button is both the click-to-dismiss view and wired to onClick, which also calls
        // dismiss.
        return mPopupView.findViewById(R.id.next);
    }


    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.car_view_textprompts, null);
    }

    @Override
    public View getAnimaView() {
        return mPopupView.findViewById(R.id.root_layout);
    }

    @Override
    public Animator getShowAnimator() {
        return getDefaultSlideFromBottomAnimationSet();
    }


    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    /**
     * Slides the root layout down 250 px over 400 ms while fading alpha from 1 to 0.4 over 375 ms.
     * Returns null below Honeycomb.
     */
    @Override
    public Animator getExitAnimator() {
        AnimatorSet set = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            set = new AnimatorSet();
            if (getAnimaView() != null) {
                set.playTogether(ObjectAnimator.ofFloat(getAnimaView(), "translationY", new float[]{0.0F, 250.0F}).setDuration(400L), ObjectAnimator.ofFloat(getAnimaView(), "alpha", new float[]{1.0F, 0.4F}).setDuration(375));
            }
        }
        return set;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next) {
            dismiss();
        }
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

}
