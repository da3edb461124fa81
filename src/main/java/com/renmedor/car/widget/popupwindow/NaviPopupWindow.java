/*
 * Shows a bottom sheet with a point's title, address, price rows and buttons for navigation and
 * error reporting. setBean fills the price rows from an EquipmentEntity according to its equipment
 * type, and setError decides whether the error button is shown. Clicks go to the onDaviconfirm
 * listener: the navigation button calls onResult, the error button calls onError, and a tap on the
 * root layout dismisses. Every dismiss, from any caller, first calls onDismiss on the listener.
 */
package com.renmedor.car.widget.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.car.R;
import com.renmedor.car.entity.equipment.EquipmentEntity;

public class NaviPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private LinearLayout rootlayout;
    private TextView title;
    private TextView details;
    private LinearLayout paylayout;
    private TextView pay;
    private LinearLayout cplayout;
    private TextView cp;
    private LinearLayout pslayout;
    private TextView ps;
    private LinearLayout pflayout;
    private TextView pf;
    private TextView navi;
    private TextView error;

    public NaviPopupWindow(Activity activity) {
        super(activity);
        rootlayout = (LinearLayout) mPopupView.findViewById(R.id.navi_rootdislayout);
        rootlayout.setOnClickListener(this);
        navi = (TextView) mPopupView.findViewById(R.id.navi_navigation);
        navi.setOnClickListener(this);
        error = (TextView) mPopupView.findViewById(R.id.navi_error);
        error.setOnClickListener(this);
        title = (TextView) mPopupView.findViewById(R.id.navi_titles);
        details = (TextView) mPopupView.findViewById(R.id.navi_address);
        paylayout = (LinearLayout) mPopupView.findViewById(R.id.navi_paylayout);
        pay = (TextView) mPopupView.findViewById(R.id.navi_pay);
        cplayout = (LinearLayout) mPopupView.findViewById(R.id.navi_cplayout);
        cp = (TextView) mPopupView.findViewById(R.id.navi_cp);
        pslayout = (LinearLayout) mPopupView.findViewById(R.id.navi_pslayout);
        ps = (TextView) mPopupView.findViewById(R.id.navi_ps);
        pflayout = (LinearLayout) mPopupView.findViewById(R.id.navi_pflayout);
        pf = (TextView) mPopupView.findViewById(R.id.navi_pf);
    }


    /**
     * Only 1 shows the error button; 0 or any other value hides it.
     */
    public void setError(int value) {
        if (value == 1)
            error.setVisibility(View.VISIBLE);
        else
            error.setVisibility(View.GONE);
    }

    public void setTitle(String value) {
        title.setText(value);
    }

    public void setDetails(String value) {
        details.setText(value);
    }

    /**
     * Types 1 and 3 show the pay row and fill pay and the cp price. Types 2 and 4 hide the pay row
     * and leave cp as it was. Any other type changes neither. For cp, a price of 0 shows
     * getPrice_str as is, while a nonzero price shows the highlighted number followed by a unit
     * suffix.
     */
    public void setBean(EquipmentEntity bean) {
        switch (Verifier.existence(bean.getEquipment_type())) {
            case 1:
            case 3:
                paylayout.setVisibility(View.VISIBLE);
                pay.setText(bean.getPay());
                if (bean.getPrice() == 0.0F)
                    cp.setText(Verifier.existence(bean.getPrice_str()));
                else
                    cp.setText(Html.fromHtml("<font color='#51d2a4'>" + Verifier.existence(bean.getPrice()) + "</font>元/度"));
                break;
            case 2:
            case 4:
                paylayout.setVisibility(View.GONE);
                break;
        }
        // The count row and the park price row are filled for every equipment type.
        ps.setText(Html.fromHtml("共<font color='#51d2a4'>" + Verifier.existence(bean.getEquip_count()) + "</font>个"));
        // A park price of 0 falls back to the plain getPark_price_str text; otherwise the
        // highlighted number is shown with a per-hour suffix.
        if (bean.getPark_price() == 0.0F)
            pf.setText(Verifier.existence(bean.getPark_price_str()));
        else
            pf.setText(Html.fromHtml("<font color='#51d2a4'>" + Verifier.existence(bean.getPark_price()) + "</font>元/小时"));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.navi_rootdislayout) {
            // Goes through the overridden dismiss, so the listener also receives onDismiss.
            dismiss();
        } else if (id == R.id.navi_navigation) {
            if (daviconfirm != null)
                daviconfirm.onResult();
        } else if (id == R.id.navi_error) {
            if (daviconfirm != null)
                daviconfirm.onError();
        }
    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.car_layout_navi_popupwindow, null);
    }

    @Override
    public View getAnimaView() {
        return mPopupView.findViewById(R.id.navi_rootlayout);
    }

    @Override
    public Animator getShowAnimator() {
        return getDefaultSlideFromBottomAnimationSet();
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();

    }


    @Override
    protected View getClickToDismissView() {
        return null;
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

    /**
     * Notifies onDismiss before the base dismiss runs. This happens on every dismiss call,
     * including the root layout tap.
     */
    @Override
    public void dismiss() {
        if (daviconfirm != null)
            daviconfirm.onDismiss();
        super.dismiss();
    }

    private onDaviconfirm daviconfirm;

    public void setDaviconfirm(onDaviconfirm daviconfirm) {
        this.daviconfirm = daviconfirm;
    }

    /**
     * onError fires only from the error button, which setError can hide.
     */
    public interface onDaviconfirm {
        void onResult();//导航

        void onDismiss();

        void onError();
    }
}
