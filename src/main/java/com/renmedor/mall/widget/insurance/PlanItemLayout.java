/*
 * Renders one insurance plan as a row with a title, a recommended badge, a checkbox, a list of
 * item names and a total price line. The owner fills it through setData and the setters, then
 * wires the two click listeners. The checkbox starts non-clickable and is only read or written
 * through the methods here.
 */
package com.renmedor.mall.widget.insurance;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.Dashedline;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.car.installment.InsurancePlanChildEntity;

import java.util.List;

public class PlanItemLayout extends LinearLayout {

    private TextView title;
    private ImageView mRecommended;
    private CheckBox box;
    private LinearLayout contentLayout;
    private LinearLayout priceLayout;
    private RelativeLayout mRootLayout;

    /**
     * Plan id kept in its own field. getId and setId are overridden, so getId returns whatever
     * setId last stored, 0 by default, and not the framework view id.
     */
    private int id;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Only the value 1 shows the badge. INVISIBLE keeps the badge's space in the layout.
     */
    public void setIsRecommended(int isRecommended) {
        mRecommended.setVisibility(isRecommended == 1 ? VISIBLE : INVISIBLE);
    }

    public PlanItemLayout setTitle(String title) {
        this.title.setText(Verifier.existence(title));
        return this;
    }

    /**
     * Disabling also unchecks the box, so a disabled plan never reads as chosen. Enabling leaves
     * the current state as it was.
     */
    public PlanItemLayout setCheckBoxClickable(boolean isChoose) {
        box.setClickable(isChoose);
        box.setEnabled(isChoose);
        if (!isChoose) {
            box.setChecked(isChoose);
        }
        return this;
    }

    public PlanItemLayout setCheckBox(boolean isChoose) {
        box.setChecked(isChoose);
        return this;
    }

    /**
     * Only clears the box: passing true does nothing, unlike setCheckBox.
     */
    public PlanItemLayout setCheckbox(boolean b) {
        if (!b) {
            box.setChecked(b);
        }
        return this;
    }

    public boolean getChecoBox() {
        return box.isChecked();
    }

    /**
     * Attaches to the root layout, so it fires on taps on the row area. onCheckedChangeListeners
     * attaches to the checkbox instead.
     */
    public PlanItemLayout onCheckedChangeListener(OnClickListener listener) {
        mRootLayout.setOnClickListener(listener);
        return this;
    }

    public PlanItemLayout onCheckedChangeListeners(OnClickListener listener) {
        box.setOnClickListener(listener);
        return this;
    }

    public PlanItemLayout(Context context) {
        this(context, null);
    }

    public PlanItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_planitem, this);
        mRootLayout = findViewById(R.id.mall_planitem_rootlayout);
        title = findViewById(R.id.mall_planitem_title);
        mRecommended = findViewById(R.id.mall_planitem_recommended);
        box = findViewById(R.id.mall_planitem_checkbox);
        contentLayout = findViewById(R.id.mall_planitem_content);
        priceLayout = findViewById(R.id.mall_planitem_price);
        // Starts non-clickable; InsurancePlanLayout switches it on together with the enabled
        // state.
        box.setClickable(false);
    }

    /**
     * Adds one name row per child item to contentLayout, then one total line to priceLayout. For
     * example, two children give two name rows and one total line.
     */
    public PlanItemLayout setData(List<InsurancePlanChildEntity> list, double total) {
        for (InsurancePlanChildEntity entity : list) {
            onCreateView(entity.getItemName(), String.format("%s元", TextUtils.format2Decimals(entity.getItemPrice())));
        }
        onPriceView("合计", String.format("%s元", TextUtils.format2Decimals(total)), R.color.mall_main_font_28cc82);
        return this;
    }

    public void onCreateView(String title, String price) {
        // Inflated with a null parent, so its layout params come from contentLayout when addView
        // runs.
        View v = View.inflate(getContext(), R.layout.mall_view_planitem_text, null);
        TextView mTitle = v.findViewById(R.id.mall_planitem_name);
        mTitle.setText(Verifier.existence(title));
        TextView mPrice = v.findViewById(R.id.mall_planitem_price);
        mPrice.setText(Verifier.existence(price));
        // Child rows show only the name: the price and the dashed line are hidden, although the
        // price text is still set.
        mPrice.setVisibility(View.INVISIBLE);
        Dashedline dashedline = v.findViewById(R.id.mall_planitem_line);
        dashedline.setVisibility(View.INVISIBLE);
        contentLayout.addView(v);
    }

    public void onPriceView(String title, String price, @ColorRes int color) {
        View v = View.inflate(getContext(), R.layout.mall_view_planitem_text, null);
        TextView mTitle = v.findViewById(R.id.mall_planitem_name);
        // getColor resolves the color resource id into an actual color before it is applied to the
        // text.
        mTitle.setTextColor(getResources().getColor(color));
        mTitle.setText(Verifier.existence(title));
        TextView mPrice = v.findViewById(R.id.mall_planitem_price);
        mPrice.setTextColor(getResources().getColor(color));
        mPrice.setText(Verifier.existence(price));
        Dashedline dashedline = v.findViewById(R.id.mall_planitem_line);
        dashedline.setColor(color);
        // The line gets the color but stays hidden, as it does in child rows.
        dashedline.setVisibility(View.INVISIBLE);
        priceLayout.addView(v);
    }
}
