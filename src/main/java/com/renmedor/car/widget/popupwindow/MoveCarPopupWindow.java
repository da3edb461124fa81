/*
 * Shows a bottom sheet for entering a vehicle VIN. The caller may prefill the VIN with setVin, the
 * scan button hands off to onQRcode, and the next button passes the trimmed VIN to onNextMoveCar.
 * Both buttons dismiss the window after notifying the listener. The exception is a blank VIN,
 * which shows a toast and keeps the window open. A separate close view is handed to the base class
 * as the click-to-dismiss view.
 */
package com.renmedor.car.widget.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.car.R;

public class MoveCarPopupWindow extends BasePopupWindow implements View.OnClickListener{
    private EditText vin;
    private TextView qrcode;
    private TextView next;

    /**
     * The value goes through Verifier.existence before it is shown in the field.
     */
    public void setVin(String value) {
        vin.setText(Verifier.existence(value));
    }

    public MoveCarPopupWindow(Activity activity) {
        super(activity);
        vin = (EditText) mPopupView.findViewById(R.id.movecar_vin);
        qrcode = (TextView) mPopupView.findViewById(R.id.movecar_qrcode);
        next = (TextView) mPopupView.findViewById(R.id.movecar_next);
        next.setOnClickListener(this);
        qrcode.setOnClickListener(this);
    }

    @Override
    protected View getClickToDismissView() {
        // The close view has no listener of its own here; it is only returned as the
        // click-to-dismiss view.
        return mPopupView.findViewById(R.id.movecar_close);
    }


    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.view_movecar, null);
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
    protected Animation getShowAnimation() {
        return null;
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
        int id = view.getId();
        // The window is dismissed after this branch whether or not a listener is set.
        if (id == R.id.movecar_qrcode) {
            if (moveCarListener != null)
                moveCarListener.onQRcode();
            dismiss();
        } else if (id == R.id.movecar_next) {
            // Whitespace-only input counts as empty, so "   " shows the toast and keeps the window
            // open, while "  ABC " is sent as "ABC".
            if (TextUtils.isEmpty(vin.getText().toString().trim())) {
                ToastUtils.showShort("请输入VIN码");
            } else {
                if (moveCarListener != null)
                    moveCarListener.onNextMoveCar(vin.getText().toString().trim());
                dismiss();
            }
        }
    }

    /**
     * Optional. When it is null, both buttons still dismiss but no callback fires.
     */
    public MoveCarListener moveCarListener;

    public void setMoveCarListener(MoveCarListener moveCarListener) {
        this.moveCarListener = moveCarListener;
    }

    public interface MoveCarListener {
        void onNextMoveCar(String vin);

        void onQRcode();
    }
}
