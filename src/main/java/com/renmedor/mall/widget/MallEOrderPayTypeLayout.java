/*
 * Lets the user pick an order payment type from a radio group and, for instalments, narrow the
 * plan through three chained spinners. setLists loads the first-level entries and seeds spinners
 * two and three from entry 0. Each spinner's selection listener then reloads the spinner below it
 * from the chosen entry, so data flows from one to two to three. The three lists and their
 * adapters are shared between setLists and the listeners. The label text and paytypeid follow the
 * third-level entry applied most recently, or are cleared by spinner one. Radio changes are
 * reported through onPayTypeCkeckListenter and show or hide the instalment area.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renmedor.mall.R;
import com.renmedor.mall.adapter.insurance.LastAdapter;
import com.renmedor.mall.adapter.insurance.MallSpinnerAdapter;
import com.renmedor.mall.adapter.insurance.NumAdapter;
import com.renmedor.mall.entity.car.installment.InstallmentEntity;
import com.renmedor.mall.entity.car.installment.LastEntity;
import com.renmedor.mall.entity.car.installment.NumEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * PackageName: com.renmedor.mall.widget
 * FileName:    MallEOrderPayTypeLayout
 */

public class MallEOrderPayTypeLayout extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
    private TextView name;//提示文案
    private RadioGroup radioGroup;
    private RadioButton full, installment;//全款,分期
    private LinearLayout mInstallmentlayout;//分期布局
    /**
     * Spinner one lists first-level entries, spinner two the chosen entry's NumEntity list, and
     * spinner three that entry's LastEntity list.
     */
    private AppCompatSpinner spinnerOne, spinnerTwo, spinnerThree;
    private MallSpinnerAdapter adapterone;
    private NumAdapter mNumAdapter;
    private LastAdapter mLastAdapter;
    /**
     * These lists back the three adapters. They are reassigned rather than modified, and each
     * reassignment is followed by the adapter's setLists and notifyDataSetChanged.
     */
    private List<InstallmentEntity> mlists = new ArrayList<>();
    private List<NumEntity> numlist = new ArrayList<>();
    private List<LastEntity> lastlist = new ArrayList<>();
    /**
     * This is the instalment id of the last-level entry currently shown. setLists and the spinner
     * listeners overwrite it; a first-level entry without second-level entries resets it to 0.
     */
    private int paytypeid;

    public int getPaytypeid() {
        return paytypeid;
    }

    public void setPaytypeid(int paytypeid) {
        this.paytypeid = paytypeid;
    }

    /**
     * A true flag hides the instalment button and its spinner area. False shows the button again,
     * and shows the area only if instalment is still checked. The area uses INVISIBLE rather than
     * GONE, so it keeps its space. Hiding the button does not uncheck it.
     */
    public void setInstallment(boolean flag) {
        if (flag) {
            installment.setVisibility(GONE);
            mInstallmentlayout.setVisibility(INVISIBLE);
        } else {
            installment.setVisibility(VISIBLE);
            if (installment.isChecked()) {
                mInstallmentlayout.setVisibility(VISIBLE);
            } else {
                mInstallmentlayout.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Clearing makes the group report id -1, which onCheckedChanged ignores, so no payment-type
     * callback fires.
     */
    public void onClearCheck() {
        radioGroup.clearCheck();
    }

    /**
     * 分期list
     *
     * @param list
     */
    public void setLists(List<InstallmentEntity> list) {
        // All three adapters first get fresh empty lists. When the new list is empty or entry 0
        // lacks deeper levels, the lower spinners then show nothing rather than the previous data.
        this.mlists = new ArrayList<>();
        this.numlist = new ArrayList<>();
        this.lastlist = new ArrayList<>();
        name.setText("");
        adapterone.setLists(mlists);
        adapterone.notifyDataSetChanged();
        mNumAdapter.setLists(numlist);
        mNumAdapter.notifyDataSetChanged();
        mLastAdapter.setLists(lastlist);
        mLastAdapter.notifyDataSetChanged();
        // The caller's list is kept by reference. A null list throws NullPointerException at the
        // size check below.
        this.mlists = list;
        adapterone.setLists(mlists);
        adapterone.notifyDataSetChanged();
        // Example: entry 0 has one NumEntity holding three LastEntity items. Spinner two shows one
        // item and spinner three shows three, and the label and paytypeid come from the first of
        // the three. If that NumEntity has no LastEntity items, spinner three stays empty and
        // paytypeid keeps its old value.
        if (mlists.size() > 0) {
            numlist = mlists.get(0).getNumList();
            mNumAdapter.setLists(numlist);
            mNumAdapter.notifyDataSetChanged();
            if (numlist.size() > 0) {
                if (numlist.get(0).getLastList().size() > 0) {
                    lastlist = mlists.get(0).getNumList().get(0).getLastList();
                    mLastAdapter.setLists(lastlist);
                    mLastAdapter.notifyDataSetChanged();
                    name.setText(lastlist.get(0).getInstalmentNameMapList().getInstalmentName());
                    paytypeid = lastlist.get(0).getInstalmentNameMapList().getInstalmentId();
                }
            }
        }
    }

    public MallEOrderPayTypeLayout(Context context) {
        this(context, null);
    }

    public MallEOrderPayTypeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallEOrderPayTypeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 添加视图
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_eorder_paytype, this);
        name = (TextView) findViewById(R.id.mall_eorder_paytype_name);
        radioGroup = (RadioGroup) findViewById(R.id.mall_eorder_paytype_radiogroup);
        full = (RadioButton) findViewById(R.id.mall_eorder_paytype_full);
        installment = (RadioButton) findViewById(R.id.mall_eorder_paytype_installment);
        radioGroup.setOnCheckedChangeListener(this);
        mInstallmentlayout = (LinearLayout) findViewById(R.id.mall_eorder_paytype_installmentlayout);
        spinnerOne = (AppCompatSpinner) findViewById(R.id.mall_eorder_paytype_spinner_one);
        adapterone = new MallSpinnerAdapter(mlists, getContext());
        spinnerTwo = (AppCompatSpinner) findViewById(R.id.mall_eorder_paytype_spinner_two);
        mNumAdapter = new NumAdapter(numlist, getContext());
        spinnerThree = (AppCompatSpinner) findViewById(R.id.mall_eorder_paytype_spinner_three);
        mLastAdapter = new LastAdapter(lastlist, getContext());
        spinnerOne.setAdapter(adapterone);
        spinnerTwo.setAdapter(mNumAdapter);
        spinnerThree.setAdapter(mLastAdapter);
        // Position indexes mlists, so the adapter must show that same list; every reassignment of
        // mlists is followed by adapterone.setLists.
        spinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                numlist = mlists.get(position).getNumList();
                mNumAdapter.setLists(numlist);
                mNumAdapter.notifyDataSetChanged();
                // Spinner three is reloaded from the first second-level entry. An empty third
                // level leaves the label and paytypeid as they were.
                if (numlist.size() > 0) {
                    lastlist = numlist.get(0).getLastList();
                    mLastAdapter.setLists(lastlist);
                    mLastAdapter.notifyDataSetChanged();
                    if (lastlist.size() > 0) {
                        name.setText(lastlist.get(0).getInstalmentNameMapList().getInstalmentName());
                        paytypeid = lastlist.get(0).getInstalmentNameMapList().getInstalmentId();
                    }
                } else {
                    // An entry without second-level entries empties spinner three and clears the
                    // name and id, so the previous entry's instalment is not sent.
                    lastlist = new ArrayList<>();
                    mLastAdapter.setLists(lastlist);
                    mLastAdapter.notifyDataSetChanged();
                    name.setText("");
                    paytypeid = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the numlist field last assigned by spinner one or setLists, so position
                // refers to the list spinner two currently shows.
                lastlist = numlist.get(position).getLastList();
                mLastAdapter.setLists(lastlist);
                mLastAdapter.notifyDataSetChanged();
                if (lastlist.size() > 0) {
                    name.setText(lastlist.get(0).getInstalmentNameMapList().getInstalmentName());
                    paytypeid = lastlist.get(0).getInstalmentNameMapList().getInstalmentId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinnerThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Only this listener applies a third-level entry other than index 0.
                name.setText(lastlist.get(position).getInstalmentNameMapList().getInstalmentName());
                paytypeid = lastlist.get(position).getInstalmentNameMapList().getInstalmentId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // -1 means no button is checked, as after clearCheck. Returning avoids looking up a view
        // with that id.
        if (i == -1) {
            return;
        }
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
        if (!radioButton.isChecked()) {
            return;
        }
        // Each case sends an index, a label and a flag: full payment 0 and true, deposit 1 and
        // true, instalment 2 and false. Only instalment shows the spinner area. An id matching
        // none of the three does nothing.
        if (i == R.id.mall_eorder_paytype_full) {//全款
            mInstallmentlayout.setVisibility(INVISIBLE);
            if (onPayTypeCkeckListenter != null) {
                onPayTypeCkeckListenter.onCheck(0, "全款支付", true);
            }
        } else if (i == R.id.mall_eorder_paytype_deposit) {
            mInstallmentlayout.setVisibility(INVISIBLE);
            if (onPayTypeCkeckListenter != null) {
                onPayTypeCkeckListenter.onCheck(1, "定金支付", true);
            }
        } else if (i == R.id.mall_eorder_paytype_installment) {
            mInstallmentlayout.setVisibility(VISIBLE);
            if (onPayTypeCkeckListenter != null) {
                onPayTypeCkeckListenter.onCheck(2, "分期支付", false);
            }
        }
    }

    /**
     * May be null, and each use checks it first. Only one listener is held, so a later setter call
     * replaces the earlier one.
     */
    public onPayTypeCkeckListenter onPayTypeCkeckListenter;

    public void setOnPayTypeCkeckListenter(MallEOrderPayTypeLayout.onPayTypeCkeckListenter l) {
        this.onPayTypeCkeckListenter = l;
    }

    /**
     * index and name identify the chosen payment type. flag is true for full and deposit and false
     * for instalment.
     */
    public interface onPayTypeCkeckListenter {
        void onCheck(int index, String name, boolean flag);
    }
}
