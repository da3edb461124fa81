/*
 * Shows each function entry as a text label with its icon drawn above the text.
 */
package com.renmedor.car.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.renmedor.car.R;
import com.renmedor.car.entity.FunEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<FunEntity, BaseViewHolder> {


    public FunctionAdapter(@Nullable List<FunEntity> data) {
        super(R.layout.car_item_function,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FunEntity item) {
        TextView name = helper.getView(R.id.car_fun_item);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its intrinsic
        // size first; without this the icon would have empty bounds and would not be drawn.
        Drawable drawable = mContext.getResources().getDrawable(item.getMipmap());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        name.setCompoundDrawables(null, drawable, null, null);
        name.setText(item.getName());

    }
}
