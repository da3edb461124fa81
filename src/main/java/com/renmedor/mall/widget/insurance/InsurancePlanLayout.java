/*
 * Builds an insurance-plan picker made of a master checkbox, an optional required item and one
 * selectable row per plan. setEntity must run once after construction to fill mContent: it adds
 * the required item first when the entity names one, then one PlanItemLayout per plan, so
 * layoutList follows the order of entity.getList(). Toggling the master box, by a tap or through
 * setCheckboxChecked, copies its state onto the required item, checks or clears the first plan,
 * and enables or disables every plan checkbox. Row taps uncheck the other plans, so one plan is
 * chosen at a time. Selection changes go out through onCheckBoxChangListenter, where id 0 and an
 * empty name mean no plan.
 */
package com.renmedor.mall.widget.insurance;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.car.installment.InsurancePlanEntity;
import com.renmedor.mall.entity.car.installment.InsurancePlanListEntity;

import java.util.ArrayList;
import java.util.List;

public class InsurancePlanLayout extends LinearLayout {

    private LinearLayout mContent;
    private TextView mTitle;
    private CheckBox mCheckbox;

    private InsurancePlanListEntity entity;

    /**
     * Plan rows in the order they were added, which matches entity.getList(); the master-checkbox
     * code reads both lists by the same index.
     */
    private List<PlanItemLayout> layoutList = new ArrayList<>();

    /**
     * Row for the required item; stays null when the entity has no insur name.
     */
    private PlanRequiredItemLayout itemLayout;

    private onCheckBoxChangListenter onCheckBoxChangListenter;

    /**
     * Only the first call has any effect: once entity is set, later calls return without
     * rebuilding rows. Each row's isEmpty flag is true when the entity has no required item.
     */
    public InsurancePlanLayout setEntity(InsurancePlanListEntity entity, boolean isHave) {
        if (this.entity == null) {
            this.entity = entity;
            onUpView();
            for (int i = 0; i < entity.getList().size(); i++) {
                onAddPlanLayout(entity.getList().get(i), TextUtils.isEmpty(entity.getInsur()));
            }
        }
        return this;
    }

    public InsurancePlanLayout setmTitle(String title) {
        mTitle.setText(Verifier.existence(title));
        return this;
    }

    public InsurancePlanLayout(Context context) {
        this(context, null);
    }

    public InsurancePlanLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InsurancePlanLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_insuranceplan, this);
        mTitle = findViewById(R.id.mall_insuranceplan_title);
        mCheckbox = findViewById(R.id.mall_insuranceplan_checkbox);
        mContent = findViewById(R.id.mall_insuranceplan_content);

        // Runs on every state change of the master box. With three plans and b true, the required
        // item is checked, plan 0 is checked and reported through onCheckChile, and all three plan
        // boxes are enabled. With b false, all three are disabled, which also unchecks them.
        mCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (onCheckBoxChangListenter != null) {
                onCheckBoxChangListenter.onChang(b);
            }
            if (itemLayout != null) {
                // The required item's box is made non-clickable, so its state only follows the
                // master box.
                itemLayout.setChooseCheckBox(false);
                itemLayout.setCheckBox(b);
            }
            for (int i = 0; i < layoutList.size(); i++) {
                if (i == 0) {
                    layoutList.get(i).setCheckBox(b);
                    // Read by index from the entity list, so layoutList and entity.getList() must
                    // stay aligned.
                    final InsurancePlanEntity entity1 = entity.getList().get(i);
                    if (b && onCheckBoxChangListenter != null) {
                        onCheckBoxChangListenter.onCheckChile(entity1.getId(), entity1.getType(), entity1.getName());
                    }
                }
                layoutList.get(i).setCheckBoxClickable(b);
            }
        });
    }

    private void onUpView() {
        if (entity != null && !TextUtils.isEmpty(entity.getInsur())) {
            onInitItemLayout(entity.getInsur(), entity.getInsurPrice());
        }
    }

    /**
     * The null check means the required row is created at most once; inserting it at index 0 puts
     * it above every plan row.
     */
    private void onInitItemLayout(String name, Double price) {
        if (itemLayout == null) {
            itemLayout = new PlanRequiredItemLayout(getContext());
            itemLayout.setName(name);
            // The price is formatted by format2Decimals and given the 元 suffix before display.
            itemLayout.setPrice(com.renmedor.baselib.utils.TextUtils.format2Decimals(price.doubleValue()) + "元");
            itemLayout.setChooseCheckBox(false);
            itemLayout.setHint(View.VISIBLE);
            mContent.addView(itemLayout, 0);
        }
    }

    private void onAddPlanLayout(InsurancePlanEntity entity, boolean isEmpty) {
        // The plan id serves both as the tag, which tells rows apart in the listeners, and as the
        // row id that getCheck returns.
        PlanItemLayout layout = new PlanItemLayout(getContext());
        layout.setTag(entity.getId());
        layout.setId(entity.getId());
        layout.setTitle(entity.getName());
        layout.setData(entity.getParentList(), entity.getSalePrice());
        layout.setIsRecommended(entity.getFlag());
        mContent.addView(layout);
        // Handles a tap on the row area. While the master box is on, it clears every other plan,
        // flips this one and reports either this plan or id 0. While the master box is off, it
        // keeps this row unchecked and reports id 0.
        layout.onCheckedChangeListener(view -> {
            if (mCheckbox.isChecked()) {
                // With a single plan and no required item, that plan may not be cleared: the box
                // is forced back on and a toast says a plan must be chosen.
                if (layoutList.size() == 1 && isEmpty) {
                    layout.setCheckBox(true);
                    ToastUtils.showShort("必须选择一个套餐哦");
                    return;
                }
                for (PlanItemLayout layoutValue : layoutList) {
                    if (layoutValue.getTag() != layout.getTag()) {
                        layoutValue.setCheckBox(false);
                    }
                }
                // A row tap does not pass through the checkbox, so the state is flipped here by
                // hand.
                layout.setCheckBox(!layout.getChecoBox());
                if (onCheckBoxChangListenter != null) {
                    if (layout.getChecoBox()) {
                        onCheckBoxChangListenter.onCheckChile(entity.getId(), entity.getType(), entity.getName());
                    } else {
                        onCheckBoxChangListenter.onCheckChile(0, entity.getType(), "");
                    }
                }
            } else {
                layout.setCheckBox(false);
                if (onCheckBoxChangListenter != null) {
                    onCheckBoxChangListenter.onCheckChile(0, entity.getType(), "");
                }
            }
        });

        // Handles a tap on the checkbox itself. CompoundButton toggles its own state before it
        // calls click listeners, so the setCheckBox below keeps that new state instead of flipping
        // it a second time. The rest matches the row listener.
        layout.onCheckedChangeListeners(view -> {
            if (mCheckbox.isChecked()) {
                if (layoutList.size() == 1 && isEmpty) {
                    layout.setCheckBox(true);
                    ToastUtils.showShort("必须选择一个套餐哦");
                    return;
                }
                for (PlanItemLayout layoutValue : layoutList) {
                    if (layoutValue.getTag() != layout.getTag()) {
                        layoutValue.setCheckBox(false);
                    }
                }
                layout.setCheckBox(layout.getChecoBox());
                if (onCheckBoxChangListenter != null) {
                    if (layout.getChecoBox()) {
                        onCheckBoxChangListenter.onCheckChile(entity.getId(), entity.getType(), entity.getName());
                    } else {
                        onCheckBoxChangListenter.onCheckChile(0, entity.getType(), "");
                    }
                }
            } else {
                layout.setCheckBox(false);
                if (onCheckBoxChangListenter != null) {
                    onCheckBoxChangListenter.onCheckChile(0, entity.getType(), "");
                }
            }
        });
        layoutList.add(layout);
    }

    /**
     * Runs from code the same sequence as the master-box listener: copy the state to the required
     * item, set the first plan, and enable or disable every plan box.
     */
    public InsurancePlanLayout setCheckboxChecked(boolean b) {
        mCheckbox.setChecked(b);
        if (onCheckBoxChangListenter != null) {
            onCheckBoxChangListenter.onChang(b);
        }
        if (itemLayout != null) {
            itemLayout.setChooseCheckBox(false);
            itemLayout.setCheckBox(b);
        }
        for (int i = 0; i < layoutList.size(); i++) {
            if (i == 0) {
                layoutList.get(i).setCheckBox(b);
                final InsurancePlanEntity entity1 = entity.getList().get(i);
                if (b && onCheckBoxChangListenter != null) {
                    onCheckBoxChangListenter.onCheckChile(entity1.getId(), entity1.getType(), entity1.getName());
                }
            }
            layoutList.get(i).setCheckBoxClickable(b);
        }
        return this;
    }


    /**
     * Returns the id of the first checked plan row, or 0 when none is checked. Because the
     * listeners clear the other rows on each selection, this is the chosen plan.
     */
    public int getCheck() {
        for (int i = 0; i < layoutList.size(); i++) {
            if (layoutList.get(i).getChecoBox()) {
                return layoutList.get(i).getId();
            }
        }
        return 0;
    }

    public InsurancePlanLayout setOnCheckBoxChangListenter(InsurancePlanLayout.onCheckBoxChangListenter onCheckBoxChangListenter) {
        this.onCheckBoxChangListenter = onCheckBoxChangListenter;
        return this;
    }

    /**
     * onChang receives the master box state. onCheckChile receives the chosen plan's id, type and
     * name, or id 0 and an empty name when the plan is cleared.
     */
    public interface onCheckBoxChangListenter {

        void onChang(boolean isChecked);

        void onCheckChile(int id, int type, String name);
    }
}
