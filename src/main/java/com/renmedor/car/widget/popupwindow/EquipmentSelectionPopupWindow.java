/*
 * Presents a bottom-sliding filter panel of eight switches and turns the checked ones into a list
 * of facility codes for a listener. Two of the switches are groups, for charging and parking, and
 * the rest are their sub-options. onCheckedChanged keeps each group consistent: turning a group
 * off turns its sub-options off, and turning a sub-option on turns its group on. All switches
 * start checked, and the clear button restores that state. The next button builds the code list
 * and rejects a selection that contains only the open-pile code.
 */
package com.renmedor.car.widget.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.car.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设施筛选
 */

public class EquipmentSelectionPopupWindow extends BasePopupWindow implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Group switch for the four charging sub-options; it only drives the cascade and adds no code
     * of its own in onSelection.
     */
    private Switch mCharging;
    private Switch mChargingSocket;
    private Switch mACChargingSocket;
    private Switch mDCChargingSocket;
    private Switch mOpenChargingSocket;
    /**
     * Group switch for the two parking sub-options; like mCharging, it adds no code in
     * onSelection.
     */
    private Switch mParking;
    private Switch mNewParking;
    private Switch mPublicParking;
    private TextView mClear;
    private TextView mNext;
    /**
     * May be null, in which case onSelection builds the list but delivers it nowhere.
     */
    public onSelectionEquipmentListenter onSelectionEquipmentListenter;

    public EquipmentSelectionPopupWindow(Activity context) {
        super(context);
        mCharging = mPopupView.findViewById(R.id.car_view_equipment_charging);
        mChargingSocket = mPopupView.findViewById(R.id.car_view_equipment_charging_socket);
        mACChargingSocket = mPopupView.findViewById(R.id.car_view_ac_charging_pile);
        mDCChargingSocket = mPopupView.findViewById(R.id.car_view_dc_charging_pile);
        mOpenChargingSocket = mPopupView.findViewById(R.id.car_view_open_charging_pile);
        mParking = mPopupView.findViewById(R.id.car_view_parking);
        mNewParking = mPopupView.findViewById(R.id.car_view_parking_new);
        mPublicParking = mPopupView.findViewById(R.id.car_view_parking_public);
        mClear = mPopupView.findViewById(R.id.car_view_equipment_selection_clear);
        mNext = mPopupView.findViewById(R.id.car_view_equipment_selection_next);
        // Listeners are attached before the initial setChecked calls below, so those calls already
        // run through onCheckedChanged. Turning switches on only ever turns a group on, so the
        // start state stays all checked.
        mCharging.setOnCheckedChangeListener(this);
        mChargingSocket.setOnCheckedChangeListener(this);
        mACChargingSocket.setOnCheckedChangeListener(this);
        mDCChargingSocket.setOnCheckedChangeListener(this);
        mOpenChargingSocket.setOnCheckedChangeListener(this);
        mParking.setOnCheckedChangeListener(this);
        mNewParking.setOnCheckedChangeListener(this);
        mPublicParking.setOnCheckedChangeListener(this);
        mClear.setOnClickListener(this);
        mNext.setOnClickListener(this);

        mCharging.setChecked(true);
        mChargingSocket.setChecked(true);
        mACChargingSocket.setChecked(true);
        mDCChargingSocket.setChecked(true);
        mOpenChargingSocket.setChecked(true);
        mParking.setChecked(true);
        mNewParking.setChecked(true);
        mPublicParking.setChecked(true);
    }

    @Override
    protected View getClickToDismissView() {
        return null;
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.car_view_equipment_selection, null);
    }

    @Override
    public View getAnimaView() {
        // Looks the root view up by id on every call, so getExitAnimator repeats this lookup up to
        // three times.
        return mPopupView.findViewById(R.id.car_view_equipment_selection_rootlayout);
    }

    @Override
    public Animator getShowAnimator() {
        return getDefaultSlideFromBottomAnimationSet();
    }

    @Override
    public Animator getExitAnimator() {

        // On API 11 and above, the panel slides 250 px down over 400 ms while its alpha fades from
        // 1 to 0.4 over 375 ms. If no anima view is found, an empty set is returned; below API 11
        // the result is null.
        if (Build.VERSION.SDK_INT >= 11) {

            AnimatorSet dismissAnimatorSet = new AnimatorSet();
            if (getAnimaView() != null) {
                ObjectAnimator anim20 = ObjectAnimator.ofFloat(getAnimaView(), "translationY", 0, 250)
                        .setDuration(400);

                ObjectAnimator anim21 = ObjectAnimator.ofFloat(getAnimaView(), "alpha", 1, 0.4F)
                        .setDuration(375);

                dismissAnimatorSet.playTogether(anim20, anim21);
            }

            return dismissAnimatorSet;
        }
        return null;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int id = compoundButton.getId();
        if (id == R.id.car_view_equipment_charging) {
            //充电设施
            if (!b) {
                mChargingSocket.setChecked(b);
                mACChargingSocket.setChecked(b);
                mDCChargingSocket.setChecked(b);
                mOpenChargingSocket.setChecked(b);
            }
        } else if (id == R.id.car_view_parking) {
            //停车场
            if (!b) {
                mNewParking.setChecked(b);
                mPublicParking.setChecked(b);
            }
        } else if (id == R.id.car_view_equipment_charging_socket) {
            //充电桩
            if (b) {
                mCharging.setChecked(b);
            }
        } else if (id == R.id.car_view_ac_charging_pile) {
            //交流充电桩
            if (b) {
                mCharging.setChecked(b);
            }
        } else if (id == R.id.car_view_dc_charging_pile) {
            //直流充电桩
            if (b) {
                mCharging.setChecked(b);
            }
        } else if (id == R.id.car_view_open_charging_pile) {
            //开放充电桩
            if (b) {
                mCharging.setChecked(b);
            }
        } else if (id == R.id.car_view_parking_new) {
            //新能源停车位
            if (b) {
                mParking.setChecked(b);
            }
        } else if (id == R.id.car_view_parking_public) {
            //公共停车位
            if (b) {
                mParking.setChecked(b);
            }
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Despite its name, this resets every switch to checked, matching the constructor's start
        // state.
        if (id == R.id.car_view_equipment_selection_clear) {
            mCharging.setChecked(true);
            mChargingSocket.setChecked(true);
            mACChargingSocket.setChecked(true);
            mDCChargingSocket.setChecked(true);
            mOpenChargingSocket.setChecked(true);
            mParking.setChecked(true);
            mNewParking.setChecked(true);
            mPublicParking.setChecked(true);
        } else if (id == R.id.car_view_equipment_selection_next) {
            onSelection();
        }
    }

    /**
     * Collects codes in the fixed order 1, 2, 3, 6, 4, 5, so all checked gives
     * ["1","2","3","6","4","5"]. If only the open pile is checked, the result is ["6"], which is
     * refused with a toast and no callback. With nothing checked, an empty list is still
     * delivered.
     */
    private void onSelection() {
        //1.电充（交流），2.电充（直流） 3 .充电桩 4.新能源停车 5.公共停车 6.充电桩（对外）
        List<String> mSelections = new ArrayList<>();
        if (mACChargingSocket.isChecked()) {
            mSelections.add("1");
        }
        if (mDCChargingSocket.isChecked()) {
            mSelections.add("2");
        }
        if (mChargingSocket.isChecked()) {
            mSelections.add("3");
        }
        if (mOpenChargingSocket.isChecked()) {
            mSelections.add("6");
        }
        if (mNewParking.isChecked()) {
            mSelections.add("4");
        }
        if (mPublicParking.isChecked()) {
            mSelections.add("5");
        }

        if (mSelections != null && mSelections.size() == 1 && mSelections.get(0).equals("6")) {
            ToastUtils.showShort("至少选择一种充电资源");
            return;
        }
        if (onSelectionEquipmentListenter != null) {
            onSelectionEquipmentListenter.onSelection(mSelections);
        }
    }

    public void setOnSelectionEquipmentListenter(onSelectionEquipmentListenter onSelectionEquipmentListenter){
        this.onSelectionEquipmentListenter=onSelectionEquipmentListenter;
    }
    /**
     * Receives the selected facility codes, possibly an empty list, each time the next button
     * passes the open-pile check.
     */
    public interface onSelectionEquipmentListenter {
        void onSelection(List<String> mSelections);
    }
}
