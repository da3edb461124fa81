/*
 * A CardView that inflates a vehicle summary layout, caches its child views, and lets callers fill
 * in the car label, VIN and mileage through chainable setters. The card handles taps on the
 * container row itself and forwards them to one optional listener. The setters depend on initView
 * having run, and every constructor runs it.
 */
package com.renmedor.me.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renmedor.me.R;

public class MeECarCardView extends CardView implements View.OnClickListener {

    private LinearLayout mToCar;

    private TextView mEcar;

    private TextView mVin;

    private TextView mileage;

    private ProgressBar bar;

    private ImageView mNext;

    /**
     * Single callback slot: a later setOnClickEcarListenter call replaces the earlier listener,
     * and null turns forwarding off.
     */
    public onClickEcarListenter onClickEcarListenter;

    public MeECarCardView setmEcar(String ecar) {
        mEcar.setText(ecar);
        return this;
    }

    public MeECarCardView setmVin(String vin) {
        mVin.setText(vin);
        return this;
    }

    /**
     * The cast truncates toward zero, so 1234.9 shows as 1234 and sets progress to 1234.
     * ProgressBar clamps that value to whatever max the layout gives the bar.
     */
    public MeECarCardView setmileage(double mmileage) {
        int mele = (int) mmileage;
        mileage.setText(mele + "");
        bar.setProgress(mele);
        return this;
    }


    public MeECarCardView(@NonNull Context context) {
        this(context, null);
    }

    public MeECarCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeECarCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.me_view_ecar_cardview, this);
        mToCar = (LinearLayout) findViewById(R.id.me_ecar_tocar);
        mEcar = (TextView) findViewById(R.id.me_ecar_carid);
        mNext = (ImageView) findViewById(R.id.me_ecar_next);
        mVin = (TextView) findViewById(R.id.me_ecar_vin);
        mileage = (TextView) findViewById(R.id.me_ecar_mileage);
        bar = (ProgressBar) findViewById(R.id.me_ecar_mileagepro);
        // Only the container row is registered here, which is why onClick checks for that id
        // alone.
        mToCar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.me_ecar_tocar) {
            // With no listener set, the tap is ignored rather than throwing.
            if (onClickEcarListenter != null) {
                onClickEcarListenter.onClickEcar();
            }
        }
    }

    public void setOnClickEcarListenter(onClickEcarListenter onClickEcarListenter) {
        this.onClickEcarListenter = onClickEcarListenter;
    }


    public interface onClickEcarListenter {
        void onClickEcar();
    }
}
