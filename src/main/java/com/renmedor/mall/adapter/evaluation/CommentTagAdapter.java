/*
 * Shows each StarEntity as a checkbox tag with the entity's name. In clickable mode the user
 * toggles the tag and the result goes into the entity's check flag. In read-only mode every tag is
 * drawn checked and disabled.
 */
package com.renmedor.mall.adapter.evaluation;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renmedor.mall.R;
import com.renmedor.mall.entity.evaluation.StarEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentTagAdapter extends BaseQuickAdapter<StarEntity, BaseViewHolder> {

    private boolean isClick = true;

    public void setClick(boolean click) {
        isClick = click;
    }

    public CommentTagAdapter(@Nullable List<StarEntity> data) {
        super(R.layout.mall_view_evaluation_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StarEntity item) {
        CheckBox checkBox = helper.getView(R.id.mall_commenttag_checkbox);
        // The listener is removed before the checked state is reset, so resetting a recycled row
        // does not write false into the item it showed before.
        checkBox.setOnCheckedChangeListener(null);
        // In clickable mode each bind starts the box unchecked and does not read any flag from the
        // item.
        checkBox.setChecked(false);
        if (isClick) {
            checkBox.setClickable(isClick);
            checkBox.setEnabled(isClick);
        } else {
            checkBox.setClickable(isClick);
            checkBox.setEnabled(isClick);
            // This branch runs only when isClick is false, so !isClick is true and the tag shows
            // as checked.
            checkBox.setChecked(!isClick);
        }
        checkBox.setText(item.getName());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The listener captures this row's item, so a toggle updates only the entity bound
                // most recently to this view.
                item.setCheck(b);
            }
        });

    }

}
