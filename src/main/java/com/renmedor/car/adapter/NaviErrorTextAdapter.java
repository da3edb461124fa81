/*
 * Lists navigation error labels as checkboxes. Each checked state is kept on its label item, so
 * choices survive row recycling and can be read back from the data.
 */
package com.renmedor.car.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renmedor.car.R;
import com.renmedor.car.entity.equipment.ErrorTextEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NaviErrorTextAdapter extends BaseQuickAdapter<ErrorTextEntity.LabelsBean, BaseViewHolder> {

    public NaviErrorTextAdapter(@Nullable List<ErrorTextEntity.LabelsBean> data) {
        super(R.layout.car_item_navierrortext,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ErrorTextEntity.LabelsBean item) {
        CheckBox checkBox = helper.getView(R.id.car_item_navierror_checkbox);
        checkBox.setText(item.getLabel_content());
        // The old listener is removed before setChecked. Otherwise a recycled row's listener,
        // still tied to another item, would write this item's state into that other item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
            }
        });
    }
}
