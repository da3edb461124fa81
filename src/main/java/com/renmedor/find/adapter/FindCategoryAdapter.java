/*
 * Shows each category's name in a text view whose selected state follows the item's valid flag.
 * Setting valid on the chosen category and refreshing the adapter highlights it.
 */
package com.renmedor.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmedor.find.R;
import com.renmedor.find.entity.CategoryEntity;

import java.util.List;

/**
 * The post categories to choose from; the chosen one (valid) is shown selected.
 */
public class FindCategoryAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {
    public FindCategoryAdapter(int layoutResId, @Nullable List<CategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.find_text_type, item.getName());
        // Set on every bind, so a recycled row loses the highlight when valid is false.
        helper.getView(R.id.find_text_type).setSelected(item.isValid());
    }
}
