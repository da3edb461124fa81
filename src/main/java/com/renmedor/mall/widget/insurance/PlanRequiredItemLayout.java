/*
 * Displays the required insurance item as a name, a price, a hint and a checkbox.
 * InsurancePlanLayout drives the checkbox and keeps it non-clickable, so its state follows the
 * master box.
 */
package com.renmedor.mall.widget.insurance;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;

public class PlanRequiredItemLayout extends LinearLayout {

    private TextView name;
    private TextView hint;
    private TextView price;
    private CheckBox checkBox;

    /**
     * Takes a View visibility constant such as View.VISIBLE and passes it straight through.
     */
    public void setHint(int type) {
        hint.setVisibility(type);
    }

    public void setCheckBox(boolean b) {
        checkBox.setChecked(b);
    }

    /**
     * Changes clickability only; the checked state is set separately through setCheckBox.
     */
    public void setChooseCheckBox(boolean b) {
        checkBox.setClickable(b);
    }

    public void setName(String name) {
        this.name.setText(Verifier.existence(name));
    }

    public void setPrice(String price) {
        this.price.setText(Verifier.existence(price));
    }

    public PlanRequiredItemLayout(Context context) {
        this(context, null);
    }

    public PlanRequiredItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanRequiredItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_planitem_required, this);
        name = findViewById(R.id.mall_planitem_name);
        hint = findViewById(R.id.mall_planitem_hint);
        price = findViewById(R.id.mall_planitem_price);
        checkBox = findViewById(R.id.mall_planitem_checkbox);
    }
}
